/*
 * Full-screen image preview that pages through a list of images passed in the Intent and lets the
 * user upload a camera or album picture for a correction screen. initData builds one PhotoFragment
 * per image, and initViews puts those fragments into a ViewPager and keeps the caption and either
 * a dot banner or an "n/total" counter in step with the selected page. After the first layout the
 * start page's photo animates in, and back animates the current photo out before finishing. The
 * upload button checks the camera permission and then offers camera or album. Either picture is
 * compressed with Luban and sent to ErrorCorrectActivity together with session recruit data and
 * mainType, which a bus subscription held between onStart and onStop can replace.
 */
package com.brideza.mydagong.mywork.findjob.detail;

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
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.previewlibrary.wight.BezierBannerView;
import com.previewlibrary.wight.PhotoViewPager;
import com.previewlibrary.wight.SmoothImageView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.ErrorBus;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.findjob.error.ErrorCorrectActivity;
import com.brideza.mydagong.mywork.fragment.PhotoFragment;
import com.brideza.mydagong.mywork.imagepreview.GPreviewBuilder;
import com.brideza.mydagong.mywork.imagepreview.ImagePreviewManager;
import com.brideza.mydagong.mywork.utils.AvatarPicker;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.RotateTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Album picks arrive through onPhotoPicked from AvatarPicker, while camera shots come back through
 * onActivityResult with request code 1.
 */
public class GPreviewActivity extends FragmentActivity implements AvatarPicker.PhotoPickListener {
    /**
     * Created in initViews, so it stays null when onCreate returns early because no images were
     * passed.
     */
    private AvatarPicker pickerHelper;

    private PhotoViewPager viewPager;

    private TextView pageCounter;

    private TextView descText;

    private BezierBannerView bannerView;//显示小圆点的小控件

    /**
     * Dot selects the bezier banner; any other value, including null when the extra is absent,
     * selects the text page counter.
     */
    private GPreviewBuilder.IndicatorType indicatorType;

    /**
     * Set on the first exitPreview call, so further back presses during the out-animation start no
     * second transform.
     */
    private boolean isExiting = false;

    private ArrayList<String> titles = new ArrayList<>();
    /**
     * One fragment per imageInfos entry in the same order, so a pager index is also an index here.
     */
    private List<PhotoFragment> fragments = new ArrayList<>();
    private List<com.previewlibrary.enitity.ThumbViewInfo> imageInfos;

    private RelativeLayout redLayout;
    private RotateTextView nameView;
    /**
     * Read as a list parallel to titles: the caption for page i uses titles.get(i) and
     * names.get(i).
     */
    private ArrayList<String> names = new ArrayList<>();

    /**
     * Start page from the Intent, or -1 when absent; in counter mode it follows each selected
     * page, and onGlobalLayout uses it to pick the fragment to animate in.
     */
    private int position;

    private String mainType = "厂区";
    private Button uploadButton;
    private Subscription busSubscription;

    /**
     * initData must run before initViews because the views read titles, position and fragments.
     * When imageInfos is null, initData has already called finish, so view setup is skipped.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutResId() == 0) {
            setContentView(R.layout.activity_image_preview_photo);
        } else {
            setContentView(getLayoutResId());
        }
        initData();
        if (this.imageInfos == null) {
            return;
        }
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart subscribes to bus event 1995 until onStop; each event's string replaces
        // mainType, which is later sent as the MainType extra.
        busSubscription = RxBus2.getInstance().toObservable(1995).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onErrorBus((ErrorBus) o);
            }

            public void onErrorBus(ErrorBus errorBus) {
                mainType = errorBus.getS();
            }
        });
    }

    /**
     * Paired with onStart so at most one bus subscription is live; nulling it makes a second
     * onStop harmless.
     */
    @Override
    protected void onStop() {
        if (busSubscription != null) {
            busSubscription.unsubscribe();
            busSubscription = null;
        }
        super.onStop();
    }

    /**
     * Detaching the adapter and listeners before dropping the lists keeps the pager from calling
     * back into the lists after they are cleared; getCount then reports 0.
     */
    protected void onDestroy() {
        ImagePreviewManager.getInstance().getLoader().clearMemory(this);
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (imageInfos != null) {
            imageInfos.clear();
            imageInfos = null;
        }
        super.onDestroy();
    }

    /**
     * Each fragment gets its image URL, the thumbnail start bounds and the shared isSingleFling
     * flag. is_trans_photo is true only for the fragment at the start position, so only that photo
     * plays the enter transition. For example, position 2 with four images flags only fragment 2,
     * and position -1 flags none.
     */
    private void initData() {
        this.imageInfos = this.getIntent().getParcelableArrayListExtra("imagePaths");
        this.position = this.getIntent().getIntExtra("position", -1);
        this.indicatorType = (GPreviewBuilder.IndicatorType) this.getIntent().getSerializableExtra("type");

        this.titles = this.getIntent().getStringArrayListExtra("titles");
        this.names = this.getIntent().getStringArrayListExtra("name");
        Log.i("GPreviewActivity", "Tyranny.initData: " + (this.names == null ? 0 : this.names.size()));
        if (this.imageInfos != null) {
            for (int i = 0; i < this.imageInfos.size(); i++) {
                PhotoFragment fragment = PhotoFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_path", this.imageInfos.get(i).getUrl());
                bundle.putParcelable("startBounds", this.imageInfos.get(i).getBounds());
                bundle.putBoolean("is_trans_photo", this.position == i);
                bundle.putBoolean("isSingleFling", this.getIntent().getBooleanExtra("isSingleFling", false));
                fragment.setArguments(bundle);
                this.fragments.add(fragment);
            }
        } else {
            this.finish();
        }
    }

    /**
     * Wires the pager, the indicator chosen by indicatorType, the enter animation and the upload
     * button; this needs initData to have filled fragments first.
     */
    private void initViews() {
        redLayout = findViewById(R.id.rl_red);
        nameView = findViewById(R.id.name);
        pickerHelper = new AvatarPicker(this, 1);
        this.viewPager = findViewById(R.id.viewPager);
        descText = this.findViewById(R.id.txt_desc);
        // The description starts with the title of the start page.
        if (this.titles != null && this.titles.size() > 0) {
            descText.setText(this.titles.get(position));
        }
        uploadButton = findViewById(R.id.btn_my_up_load);
        // The adapter serves the prebuilt fragments from the list instead of creating them in
        // getItem.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(position);
        if (this.indicatorType == GPreviewBuilder.IndicatorType.Dot) {
            if (this.names != null && this.names.size() > 0 && this.titles != null && this.titles.size() > 0) {
                this.showCaption(this.titles.get(0), this.names.get(0));
            }
            this.bannerView = findViewById(R.id.bezierBannerView);
            this.bannerView.setVisibility(View.VISIBLE);
            this.bannerView.attachToViewpager(this.viewPager);
            // In dot mode the listener only refreshes the caption; the position field is not
            // updated, so exitPreview reads the current page from the pager.
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageSelected(int position) {
                    if (GPreviewActivity.this.titles != null && GPreviewActivity.this.titles.size() > 0) {
                        GPreviewActivity.this.showCaption(GPreviewActivity.this.titles.get(position), GPreviewActivity.this.names.get(position));
                    }
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            this.pageCounter = this.findViewById(R.id.ltAddDot);
            this.pageCounter.setVisibility(View.VISIBLE);
            // The counter is 1-based: start position 2 with five images shows "3/5".
            this.pageCounter.setText(this.position + 1 + "/" + this.imageInfos.size());

            if (this.titles != null && this.titles.size() > 0) {
                this.showCaption(this.titles.get(0), this.names.get(0));
            }

            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageSelected(int position) {
                    if (GPreviewActivity.this.pageCounter != null) {
                        GPreviewActivity.this.pageCounter.setText(position + 1 + "/" + GPreviewActivity.this.imageInfos.size());
                    }

                    // Keeps position in step with the selected page, so later reads of the field
                    // match the page on screen.
                    GPreviewActivity.this.position = position;
                    GPreviewActivity.this.viewPager.setCurrentItem(GPreviewActivity.this.position, true);
                    if (GPreviewActivity.this.titles != null && GPreviewActivity.this.titles.size() > 0) {
                        GPreviewActivity.this.showCaption(GPreviewActivity.this.titles.get(position), GPreviewActivity.this.names.get(position));
                    }
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Fires once after the first layout, because the listener removes itself before doing
        // anything. It then starts the enter animation of the start fragment. Any exception is
        // caught and printed, for example an index out of range when position is -1.
        this.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                try {
                    GPreviewActivity.this.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    GPreviewActivity.this.fragments.get(GPreviewActivity.this.position).transformIn();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // On API 23 and up the camera permission is checked at runtime and requested with code
        // 222, which onRequestPermissionsResult handles; below that it is granted at install, so
        // the dialog opens directly.
        uploadButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(GPreviewActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GPreviewActivity.this, new String[]{Manifest.permission.CAMERA}, 222);
                    } else {
                        showPickDialog();
                    }
                } else {
                    showPickDialog();
                }
            }
        });
    }

    /**
     * A non-empty name shows the red badge with the name plus a fixed suffix; a null or empty name
     * hides both views.
     */
    private void showCaption(String text, String name) {
        descText.setText(text);
        if (!TextUtils.isEmpty(name)) {
            redLayout.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(name + "宝宝杰作");
        } else {
            redLayout.setVisibility(View.GONE);
            nameView.setVisibility(View.GONE);
        }
    }

    public void onBackPressed() {
        this.exitPreview();
    }

    /**
     * Animates out only when the current page has a fragment. It hides the counter if one exists,
     * otherwise the banner, because the counter stays null in dot mode. The activity closes when
     * transformOut reports completion, or at once if the current index is beyond the image list.
     */
    public void exitPreview() {
        if (!this.isExiting) {
            this.isExiting = true;
            int currentItem = this.viewPager.getCurrentItem();
            if (currentItem < this.imageInfos.size()) {
                PhotoFragment fragment = this.fragments.get(currentItem);
                if (this.pageCounter != null) {
                    this.pageCounter.setVisibility(View.GONE);
                } else {
                    this.bannerView.setVisibility(View.GONE);
                }
                fragment.changeBackground(0);
                fragment.transformOut(new SmoothImageView.onTransformListener() {
                    @Override
                    public void onTransformCompleted(SmoothImageView.Status mode) {
                        GPreviewActivity.this.closeActivity();
                    }
                });
            } else {
                this.closeActivity();
            }
        }
    }

    /**
     * overridePendingTransition(0, 0) right after finish suppresses the window animation, so only
     * the fragment's own transform is seen.
     */
    private void closeActivity() {
        redLayout.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        this.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Hands out the fragments built in initData; getCount guards against the list being nulled in
     * onDestroy.
     */
    private class PhotoPagerAdapter extends FragmentPagerAdapter {

        PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public int getCount() {
            return GPreviewActivity.this.fragments == null ? 0 : GPreviewActivity.this.fragments.size();
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Returning 0 makes onCreate use the default preview layout; a subclass can override this to
     * supply its own.
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onPhotoPicked(String path) {
        // Compression runs asynchronously; on success the compressed file's path, not the original
        // pick, is sent as IMGPATH along with the current mainType. On failure only a toast is
        // shown.
        Luban.with(GPreviewActivity.this).load(path).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                Intent intent = new Intent(GPreviewActivity.this, ErrorCorrectActivity.class);
                intent.putExtra("ErrorName", UserSession.getInstance().getRecruitName());
                intent.putExtra("RID", UserSession.getInstance().getRecruitId());
                intent.putExtra("MainType", mainType);
                intent.putExtra("IMGPATH", file.getAbsolutePath());
                intent.putExtra("ErrorType", 1331);
                startActivity(intent);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("图片压缩失败");
            }
        }).launch();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 222, the camera request from the upload button, is handled here; other codes
        // go to the superclass.
        switch (requestCode) {
            case 222:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPickDialog();
                } else {
                    ToastUtils.show("很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * Fixed once when the activity object is built and kept when it is recreated, so the camera
     * output path and the path read back in onActivityResult are the same file.
     */
    String imagePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/download/" + System.currentTimeMillis() + ".jpg";

    /**
     * Saving the path lets a recreated instance, whose field initializer picked a new timestamp,
     * read back the file the camera was told to write.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs before onActivityResult on recreation, so the restored path
        // is in place when the result is read; if the key is missing, the default keeps the fresh
        // path.
        imagePath = savedInstanceState.getString("imagePath", imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches the camera request in showPickDialog. The data Intent is not read because
        // the camera wrote straight to imagePath through EXTRA_OUTPUT, and cancelled results are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final File file = new File(imagePath);
            // The camera can report success without writing the file, so its existence is checked
            // before compressing.
            if (file.exists()) {
                Luban.with(GPreviewActivity.this).load(file).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File imgFile) {
                        Log.i("jobdeail", "Tyranny.onSuccess:pic " + imgFile.length());
                        // Same extras and keys as onPhotoPicked, so ErrorCorrectActivity gets
                        // one shape whether the picture came from the camera or the album.
                        Intent intent = new Intent(GPreviewActivity.this, ErrorCorrectActivity.class);
                        intent.putExtra("ErrorName", UserSession.getInstance().getRecruitName());
                        intent.putExtra("RID", UserSession.getInstance().getRecruitId());
                        intent.putExtra("MainType", mainType);
                        intent.putExtra("IMGPATH", imgFile.getAbsolutePath());
                        intent.putExtra("ErrorType", 1331);
                        startActivity(intent);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片压缩失败");
                    }
                }).launch();
            } else {
                ToastUtils.show("图片文件不存在");
            }
        }
    }

    /**
     * Item 0 launches the camera into imagePath and item 1 opens the album through AvatarPicker;
     * the dialog is dismissed after either choice.
     */
    private void showPickDialog() {
        String[] selects = new String[]{"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, selects, null);
        dialog.title("图片上传")
                .a(DensityUtils.dip2px(this, 15.0F))
                .b(10.0F)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    //拍照
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File personFile = new File(imagePath);
                    // Creates the download folder under external storage, since the camera app
                    // does not create missing parent directories for the output file.
                    personFile.getParentFile().mkdirs();
                    // getUriForFile throws IllegalArgumentException when no path declared for this
                    // authority covers the file.
                    Uri uri = FileProvider.getUriForFile(this, "com.brideza.mydagong.mywork.fileprovider", personFile);
                    // Grants the receiving camera app access to the content URI, since the app's
                    // files are not otherwise open to it.
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Request code 1 is what onActivityResult checks before reading the file at
                    // imagePath.
                    startActivityForResult(takePhotoIntent, 1);
                    break;
                case 1:
                    pickerHelper.openAlbum();
                    break;
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Root of external storage, computed once when the class is loaded.
     */
    public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
}
