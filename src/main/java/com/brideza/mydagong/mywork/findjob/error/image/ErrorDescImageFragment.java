/*
 * Lets a user report an error about a workplace by picking one of four photo categories, attaching
 * a photo from the camera or the album, writing a short description and submitting it. A captured
 * or picked image is shown at once and compressed with Luban in the background, and the compressed
 * file's path becomes imagePath. On submit the presenter uploads imagePath first and then calls
 * back into submitDesc, which sends the description, category and upload result. The presenter's
 * success or failure callback resets the form or re-enables the submit and reload controls that
 * were disabled for the upload.
 */
package com.brideza.mydagong.mywork.findjob.error.image;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.common.ImgDetailActivity;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.findjob.contract.ErrorDescPresenter;
import com.brideza.mydagong.mywork.findjob.contract.ErrorDescView;
import com.brideza.mydagong.mywork.findjob.error.ErrorDescModule;
import com.brideza.mydagong.mywork.fragment.LoveAnimHandler;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.AvatarPicker;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.Love;

import java.io.File;

public class ErrorDescImageFragment
    extends BaseNoPagerFragment<ErrorDescPresenter> implements View.OnClickListener,
    ErrorDescView, AvatarPicker.PhotoPickListener {


  private Button submitButton;
  private ImageView imageView;
  private RadioButton factoryRadio;
  private RadioButton eatRadio;
  private RadioButton accommodationRadio;
  private RadioButton payrollRadio;
  private EditText descEditText;
  /**
   * File the camera was told to write to, or the file last opened after a capture; the compression
   * error callback falls back to its path.
   */
  private File imageFile;
  private TextView countTextView;
  private RelativeLayout showImageLayout;
  private Love leftLoveView;
  private Love rightLoveView;
  private TextView reloadTextView;
  /**
   * Path that a submit uploads; it starts from the "IMGPATH" argument, is replaced by the
   * compressed file once Luban reports back, and is cleared to "" after a successful submit.
   */
  private String imagePath;
  private int errorId;
  private String mainType;
  private LoveAnimHandler uiHandler;
  private View moreView;
  /**
   * Bumped after every capture or album pick so the next cameraOutputPath differs even within the
   * same millisecond.
   */
  private int imageCounter;
  private AvatarPicker imagePicker;
  private String mimeType = "image/*";
  public static final String externalStoragePath =
      Environment.getExternalStorageDirectory().getAbsolutePath();

  /**
   * Built from the storage root, the current time in milliseconds and the counter digits, so
   * counter 3 makes the name end in "3.jpg"; at field initialization the counter is still 0.
   */
  String cameraOutputPath =
      externalStoragePath + "/download/" + System.currentTimeMillis() + imageCounter + ".jpg";

  /**
   * Restores the pending camera path so that, if the fragment is recreated while the camera app
   * runs, onActivityResult still opens the file the camera wrote to.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      cameraOutputPath = savedInstanceState.getString("cameraOutputPath", cameraOutputPath);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("cameraOutputPath", cameraOutputPath);
  }

  @Override protected void initData() {

  }

  /**
   * Builds the Dagger component, passing this fragment twice to ErrorDescModule, and injects the
   * presenter; returning true reports that injection was done.
   */
  @Override protected boolean initInjector(ActivityModule activityModule) {
    com.brideza.mydagong.mywork.findjob.error.desc.DaggerErrorDescPresenterComponent.builder()
        .activityModule(activityModule)
        .errorDescModule(new ErrorDescModule(this, this))
        .build()
        .inject(this);
    return true;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_error_img;
  }

  @Override protected void initView(View mRoot) {
    reloadTextView = (TextView) mRoot.findViewById(R.id.tv_re_load);
    leftLoveView = (Love) mRoot.findViewById(R.id.love_left);
    rightLoveView = (Love) mRoot.findViewById(R.id.love_right);
    showImageLayout = (RelativeLayout) mRoot.findViewById(R.id.rl_show_img);

    imagePicker = new AvatarPicker(this, 1);
    countTextView = (TextView) mRoot.findViewById(R.id.tv_size);
    imageView = (ImageView) mRoot.findViewById(R.id.img_content);
    factoryRadio = (RadioButton) mRoot.findViewById(R.id.factory);
    eatRadio = (RadioButton) mRoot.findViewById(R.id.eat);
    accommodationRadio = (RadioButton) mRoot.findViewById(R.id.accommodation);
    payrollRadio = (RadioButton) mRoot.findViewById(R.id.payroll);
    descEditText = (EditText) mRoot.findViewById(R.id.ed_input_you_desc);
    submitButton = (Button) mRoot.findViewById(R.id.btn_submit_content);
    factoryRadio.setOnClickListener(this);
    eatRadio.setOnClickListener(this);
    accommodationRadio.setOnClickListener(this);
    payrollRadio.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    moreView = mRoot.findViewById(R.id.more);

    // Shows the current description length against 140; afterTextChanged keeps it updated.
    countTextView.setText(String.format("%s/140", String.valueOf(0)));

    reloadTextView.setOnClickListener(new SafeClickListener() {
      @Override public void onSafeClick(View v) {
        // Runtime camera permission exists only from API 23; on older versions it is granted at
        // install, so the picker opens directly. Request code 222 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
            ErrorDescImageFragment.this.requestPermissions(new String[] {
                Manifest.permission.CAMERA }, 222);
          } else {
            showImagePickerDialog();
          }
        } else {
          showImagePickerDialog();
        }
      }
    });

    if (getArguments() != null) {
      // getInt returns 0 when "ErrorId" is absent.
      errorId = this.getArguments().getInt("ErrorId");
      imagePath = this.getArguments().getString("IMGPATH");
      if (!TextUtils.isEmpty(imagePath)) {
        Glide.with(this).load(imagePath).centerCrop().skipMemoryCache(true).into(imageView);
      }

      String itemsType = this.getArguments().getString("MainType");

      // A "MainType" value matching none of the four labels leaves no category checked and
      // mainType null, so a submit then shows the choose-type toast.
      if (!TextUtils.isEmpty(itemsType)) {
        switch (itemsType) {
          case "厂区":
            mainType = "企业环境图片";
            selectCategory(1);
            break;
          case "吃饭":
            mainType = "食堂图片";
            selectCategory(2);
            break;
          case "住宿":
            mainType = "住宿图片";
            selectCategory(3);

            break;
          case "工资条":
            mainType = "工资条图片";
            selectCategory(4);

            break;
          default:
            break;
        }
      }
    } else {
      // Without arguments the first category is preselected.
      selectCategory(1);
    }
  }

  @Override protected void initListener() {

    descEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {

        countTextView.setText(String.format("%s/140", String.valueOf(s.length())));
      }
    });

    // Each heart view reports its animation through sendLoveMessage, 1 for the left view and 2 for
    // the right.
    leftLoveView.setLoveAnimObserver(() -> sendLoveMessage(1));

    rightLoveView.setLoveAnimObserver(() -> sendLoveMessage(2));
    // Tapping the preview opens the full-screen viewer with the current imagePath, which may still
    // be the uncompressed file's older path or empty.
    showImageLayout.setOnClickListener(view -> {
      Intent intent = new Intent(getActivity(), ImgDetailActivity.class);
      intent.putExtra("IMG_URL", imagePath);
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one,
          R.anim.anim_translate_alpha_two);
    });
  }

  @Override public void onResume() {
    super.onResume();
    // Paired with onPageEnd in onPause so the analytics page time covers only the visible period.
    MobclickAgent.onPageStart("图片UGC");
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("图片UGC");
  }

  /**
   * Checks exactly one radio button and colours it as selected, keeping the single-choice look by
   * hand; a type outside 1 to 4 unchecks all four and leaves mainType unchanged.
   */
  private void selectCategory(int type) {
    factoryRadio.setChecked(type == 1);
    eatRadio.setChecked(type == 2);
    accommodationRadio.setChecked(type == 3);
    payrollRadio.setChecked(type == 4);
    int idle = ContextCompat.getColor(getActivity(), R.color.blue_left);
    int select = ContextCompat.getColor(getActivity(), R.color.white);

    factoryRadio.setTextColor(type == 1 ? select : idle);
    eatRadio.setTextColor(type == 2 ? select : idle);
    accommodationRadio.setTextColor(type == 3 ? select : idle);
    payrollRadio.setTextColor(type == 4 ? select : idle);
    switch (type) {
      case 1:
        mainType = "企业环境图片";

        break;
      case 2:
        mainType = "食堂图片";
        break;
      case 3:
        mainType = "住宿图片";
        break;

      case 4:
        mainType = "工资条图片";

        break;
      default:
        break;
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.factory:
        selectCategory(1);
        break;
      case R.id.eat:
        selectCategory(2);

        break;
      case R.id.accommodation:
        selectCategory(3);
        break;
      case R.id.payroll:
        selectCategory(4);
        break;
      case R.id.btn_submit_content:
        // Checks run in order network, login, category, image, and only the first failing one is
        // reported; an unsigned user is sent to the login screen instead of a toast.
        if (NetworkUtils.isConnected(getActivity())) {
          if (LoginManager.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(mainType)) {

              if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.show("请选择图片");
              } else {
                showLoading();
                // Both the submit and reload controls stay disabled until onSubmitSuccess or
                // onSubmitFailed, blocking a second upload or a new image mid-submit.
                submitButton.setEnabled(false);
                reloadTextView.setEnabled(false);
                // Upload the image first; submitDesc sends the description afterwards
                presenter.uploadImage(imagePath);
              }
            } else {
              ToastUtils.show("请选择类型");
            }
          } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
          }
        } else {
          ToastUtils.show("网络异常");
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 222:
        // An empty grantResults array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showImagePickerDialog();
        } else {
          ToastUtils.show("很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。");
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  /**
   * Any other request code or a non-OK result, such as a cancelled capture, is ignored by this
   * method.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 1331: photo taken by the camera into cameraOutputPath
    if (requestCode == 1331 && resultCode == Activity.RESULT_OK) {
      imageFile = new File(cameraOutputPath);
      Log.i("ErrorDescImageFragment", "Marlow.onActivityResult: " + imageFile.length());
      imageView.setImageResource(0);

      Uri uriForFile = Uri.fromFile(imageFile);
      imageView.setImageURI(uriForFile);

      // The camera may report success without writing the file, so existence is checked before
      // compressing.
      if (imageFile.exists()) {
        Glide.with(this).clear(imageView);
        Glide.with(this).load(imageFile).centerCrop().skipMemoryCache(true).into(imageView);

        // The counter and a fresh timestamp give the next capture a new file name, so the photo
        // just taken is not overwritten while Luban still holds it.
        imageCounter++;
        cameraOutputPath =
            externalStoragePath + "/download/" + System.currentTimeMillis() + imageCounter + ".jpg";

        Luban.with(getActivity())
            .load(imageFile)
            .setCompressListener(new OnCompressListener() {
              @Override public void onStart() {

              }

              // imagePath changes only when compression reports back; until then a submit uses the
              // previous imagePath.
              @Override public void onSuccess(File file) {
                Log.i("ErrorDescImageFragment", "Marlow.onSuccess: " + file.length());
                imagePath = file.getAbsolutePath();
              }

              @Override public void onError(Throwable e) {
                // On compression failure the uncompressed capture is uploaded instead.
                imagePath = imageFile.getAbsolutePath();
              }
            })
            .launch();
      } else {
        ToastUtils.show("图片文件不存在");
      }
    }
  }

  private void showImagePickerDialog() {
    String[] items = new String[] { "拍照", "相册" };

    // Position 0 of items is the camera and position 1 the album, matching the switch in the item
    // listener.
    ActionSheetDialog listDialog = new ActionSheetDialog(getActivity(), items, null);
    listDialog.title("图片上传")
        .a(DensityUtils.dp2px(getActivity(), 15.0F))
        .b(10.0F)
        .show();
    listDialog.setOnOperItemClickL((parent, view, position, id) -> {
      switch (position) {
        case 0:
          Intent intent01 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          imageFile = new File(cameraOutputPath);
          // The capture target's folder may not exist yet, and the camera app cannot create it.
          imageFile.getParentFile().mkdirs();
          // FileProvider issues a content URI only if this authority matches a provider declared
          // for the app; the read-grant flag lets the camera app open it.
          Uri uriForFile = FileProvider.getUriForFile(getActivity(),
              "com.brideza.mydagong.mywork.fileprovider", imageFile);
          intent01.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent01.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
          // Request code 1331 is the one onActivityResult checks for a finished capture.
          startActivityForResult(intent01, 1331);
          break;
        case 1:
          // The album result comes back through onPhotoPicked.
          imagePicker.openAlbum();
          break;
        default:
          break;
      }
      listDialog.dismiss();
    });

    listDialog.show();
  }

  /**
   * Album picks follow the same path as captures: show the image, advance the counter and camera
   * path, then compress, with the original picked path as the fallback on error.
   */
  @Override public void onPhotoPicked(String image) {
    Glide.with(this).clear(imageView);
    Glide.with(this).load(image).centerCrop().skipMemoryCache(true).into(imageView);
    imageCounter++;
    cameraOutputPath =
        externalStoragePath + "/download/" + System.currentTimeMillis() + imageCounter + ".jpg";
    Luban.with(getActivity()).load(image).setCompressListener(new OnCompressListener() {
      @Override public void onStart() {
      }

      @Override public void onSuccess(File file) {
        imagePath = file.getAbsolutePath();
        Log.i("ErrorDescImageFragment", "Marlow.onSuccess:pic " + file.length());
      }

      @Override public void onError(Throwable e) {
        imagePath = image;
      }
    }).launch();
  }

  /**
   * what is 1 for the left heart view and 2 for the right; uiHandler is first assigned in
   * onSubmitSuccess.
   */
  private void sendLoveMessage(int pos) {
    Message message = Message.obtain();
    message.what = pos;
    uiHandler.sendMessage(message);
  }

  @Override public void onSubmitSuccess() {
    hideLoading();
    Glide.with(this).clear(imageView);
    // Clearing the path makes the next submit require a new image before it can upload again.
    imagePath = "";
    uiHandler = new LoveAnimHandler(getActivity());
    // The toast, the six hearts added to each side, the text reset and the re-enabling of both
    // controls run through runOnUiThread.
    getActivity().runOnUiThread(() -> {
      ToastUtils.show("感谢宝宝的反馈，信息被采纳会有小心心哦~");
      for (int i = 0; i < 6; i++) {
        leftLoveView.addLove();
        rightLoveView.addLove();
      }
      descEditText.setText("");
      submitButton.setEnabled(true);
      reloadTextView.setEnabled(true);
    });
  }

  @Override public void onSubmitFailed() {
    submitButton.setEnabled(true);
    reloadTextView.setEnabled(true);
  }

  /**
   * Called by the presenter after the image upload, with its result as mInfo; sends the error id,
   * an empty second field, the trimmed description, the selected category and a fixed section
   * label.
   */
  @Override public void submitDesc(String mInfo) {
    presenter.submitError(errorId, "", descEditText.getText().toString().trim(), mainType, mInfo,
        "企业信息");
  }
}
