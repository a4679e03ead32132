/*
 * Collects a feedback message made of a category picked from a single-select grid, text counted
 * out of 300, and local images in a grid that ends in an empty-string placeholder for the add
 * tile. Picked images come back through onActivityResult and are merged into picPaths, keeping the
 * placeholder last while there are fewer than six entries. Submitting is handled by
 * SubmitClickListener, which either submits the text directly or uploads images first. The
 * presenter reports back through showPicUploadResult and showSubmitResult; the latter re-enables
 * the button on failure or clears the form on success. Bus events and resetForm clear the form
 * from outside.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.basetool.PhotoLoacalAdapter;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.entity.result.FeedBackListRsp;
import com.brideza.mydagong.mywork.function.findjob.feedback.FeedHisActivity;
import com.brideza.mydagong.mywork.function.findjob.feedback.FeedPresenter;
import com.brideza.mydagong.mywork.function.findjob.feedback.FeedPresenterImpl;
import com.brideza.mydagong.mywork.function.findjob.feedback.FeedView;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.picker.Picker6Activity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.TextWatcherAdapter;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.view.SpacesItemDecoration;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedBackFragment extends DgzsBaseFragment<FeedPresenter> implements FeedView {

    private PhotoLoacalAdapter photoAdapter;


    private RecyclerView imageRecyclerView;
    private RecyclerView modeRecyclerView;
    EditText contentEditText;
    private TextView wordCountView;
    private TextView historyView;
    private Button submitButton;


    /**
     * Image paths shown by photoAdapter; an empty string stands for the add tile and is kept only
     * while the list has fewer than six entries. SubmitClickListener reads this field directly.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Image list sent along when submitting without pictures.
     */
    ArrayList<String> ossUrls = new ArrayList<>();

    /**
     * Category labels; the field outlives the view, so it is filled only once.
     */
    private ArrayList<FindJobLabel> feedModes = new ArrayList<>();

    private FindJobLabelAdapter modeAdapter;

    /**
     * Id of the chosen category; 1 matches the label that is created already selected.
     */
    int selectedMode = 1;

    public FeedBackFragment() {
        new ArrayList<>();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);


        imageRecyclerView = view.findViewById(R.id.img_recycler);
        modeRecyclerView = view.findViewById(R.id.mode_recycler);
        contentEditText = view.findViewById(R.id.feed_content_et);
        historyView = view.findViewById(R.id.tv_history);
        submitButton = view.findViewById(R.id.btn_submit);
        wordCountView = view.findViewById(R.id.word_count_tv);

        // Submit starts disabled until some text is typed.
        updateSubmitButton(R.drawable.no_commit, R.color.search_et_hint, false);

        // Five columns for images, three for categories.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(WodedagongApp.getInstance(), 5));
        imageRecyclerView.setNestedScrollingEnabled(false);

        modeRecyclerView.setLayoutManager(new GridLayoutManager(WodedagongApp.getInstance(), 3));
        // Guarded so that a recreated view does not append the five labels a second time.
        if (feedModes.isEmpty()) {
            // Only id 1 is created with 1 as its third argument, the same 1/0 used by setSelected,
            // so it is the starting selection.
            feedModes.add(new FindJobLabel(1, "意见和建议", 1));
            feedModes.add(new FindJobLabel(2, "产品功能", 0));
            feedModes.add(new FindJobLabel(3, "经纪人问题", 0));
            feedModes.add(new FindJobLabel(4, "吐槽和投诉", 0));
            feedModes.add(new FindJobLabel(5, "其他", 0));
        }
        modeAdapter = new FindJobLabelAdapter(WodedagongApp.getInstance(), feedModes);
        modeRecyclerView.setAdapter(modeAdapter);

        // Adds the add tile on first display: an empty string is appended when there are fewer
        // than six entries and no placeholder yet.
        if (picPaths.size() < 6 && !picPaths.contains("")) {
            picPaths.add("");
        }
        photoAdapter = new PhotoLoacalAdapter(getActivity(), picPaths);
        imageRecyclerView.setAdapter(photoAdapter);

        // 12 dp of spacing, converted to pixels, for the category grid.
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil2.dp2px(WodedagongApp.getInstance(), 12f), 3);
        modeRecyclerView.addItemDecoration(decoration);
        return view;
    }

    @Override
    public void initData() {
        contentEditText.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterChanged(Editable s) {

                // Empty text disables submit and hides the counter, and any text enables both. The
                // counter text is updated either way. Example: 42 characters shows 42/300.
                if (s.length() == 0) {
                    updateSubmitButton(R.drawable.no_commit, R.color.search_et_hint, false);
                    wordCountView.setVisibility(View.GONE);
                } else {
                    updateSubmitButton(R.drawable.selector_btn_blue, R.color.color_4c91ff_80, true);
                    wordCountView.setVisibility(View.VISIBLE);
                }
                wordCountView.setText(MessageFormat.format("{0}/300", s.length()));

            }
        });


        modeAdapter.setListener(new FindJobLabelAdapter.FindJobLabelListener() {
            @Override
            public void onLabelClick(FindJobLabel entity, int position) {
                // Marks only the tapped position as selected and clears the rest, then records the
                // label's id rather than its position.
                for (int i = 0; i < feedModes.size(); i++) {
                    if (i == position) {
                        feedModes.get(i).setSelected(1);
                    } else {
                        feedModes.get(i).setSelected(0);
                    }
                }

                modeAdapter.notifyDataSetChanged();
                selectedMode = entity.getId();
            }
        });

        // SubmitClickListener gets a debounce of 500 and reads this fragment's picPaths, ossUrls,
        // selectedMode, contentEditText and presenter directly.
        submitButton.setOnClickListener(new SubmitClickListener(this, 500));


        historyView.setOnClickListener(new DebouncedClickListener(200) {
            @Override
            protected void onNoDoubleClick(View v) {
                // When presenter.checkNetwork() passes, the history screen opens; otherwise the
                // one-key login flow starts, with the SMS login screen as the other outcome.
                if (presenter.checkNetwork()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.feedbackHistory, null);
                    startActivity(new Intent(WodedagongApp.getInstance(), FeedHisActivity.class));
                } else {
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String errMsg) {
                            showToast(errMsg);
                        }
                    });
                }
            }
        });


        // Event 90022 only reveals the history entry.
        addViewSubscription(RxEventBus.getInstance().observe(90022)
                .subscribe(o -> {
                    historyView.setVisibility(View.VISIBLE);
                }, throwable -> {
                }));

        // Event 90026 reveals the history entry and clears the text and images the same way
        // resetForm does.
        addViewSubscription(RxEventBus.getInstance().observe(90026)
                .subscribe(o -> {
                    historyView.setVisibility(View.VISIBLE);
                    contentEditText.setText("");
                    picPaths.clear();
                    picPaths.add("");
                    photoAdapter.notifyDataSetChanged();
                }, throwable -> {
                }));


        photoAdapter.setUploadListener(new PhotoLoacalAdapter.UploadListener() {
            @Override
            public void onAddClick() {
                // Limit check before the picker opens; the picker is also told how many real
                // images there already are.
                if (picPaths.size() > 6) {
                    showToast("已达到图片上传限制");
                } else {
                    openPicker();
                }

            }

            @Override
            public void onItemClick(int position) {
                // The tapped path is removed by value, so the first entry equal to it goes; the
                // placeholder is then restored if the list has fallen below six entries.
                String pickedImg = picPaths.get(position);
                if (picPaths.contains(pickedImg)) {
                    picPaths.remove(pickedImg);
                }

                if (picPaths.size() < 6 && !picPaths.contains("")) {
                    picPaths.add("");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void initPresenter() {
        presenter = new FeedPresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initListener() {

    }


    /**
     * Counts only the non-empty paths, leaving out the add tile, and passes that count to the
     * picker with request code 911, which onActivityResult matches.
     */
    private void openPicker() {
        //序列号
        int repairSerial = picPaths.size();

        //去除掉+号
        ArrayList<String> filterList = new ArrayList<>();
        for (String path : picPaths) {
            if (!TextUtils.isEmpty(path)) {
                filterList.add(path);
            }
        }
        Picker6Activity.startPicker(this, 911, filterList.size());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 911 is handled, and the result code is not checked; a null intent is
        // ignored in onPicturesPicked.
        if (requestCode == 911) {
            onPicturesPicked(requestCode, data);
        }
    }

    /**
     * Merges the picked paths into picPaths. Example: [a, ""] with picked [b, c] becomes [b, c, a,
     * ""]. Picking six into [""] first drops the placeholder, which leaves six images and no add
     * tile.
     */
    public void onPicturesPicked(int requestCode, Intent data) {
        if (data == null) return;
        List<String> paths = data.getStringArrayListExtra("pic_paths");
        // The placeholder is dropped up front when either list already has exactly six entries.
        if (picPaths.size() == 6 || (paths != null && paths.size() == 6)) {
            if (picPaths.contains("")) {
                picPaths.remove("");
            }
        }

        if (paths != null && paths.size() > 0) {
            Log.i("FeedBackFragment", "Alder.onPictureSel 242: " + Arrays.toString(paths.toArray()));
            for (int i = 0; i < paths.size(); i++) {
                // Inserting at index i puts the new paths first, in picked order, ahead of older
                // images and the placeholder.
                picPaths.add(i, paths.get(i));
            }

        }
        // Final pass: the placeholder is present below six entries and absent at six or more.
        // Example: [p1..p5, a, ""] has seven entries, so the placeholder is removed and six
        // remain.
        if (picPaths.size() < 6) {
            if (!picPaths.contains("")) {
                picPaths.add("");
            }
        } else {
            if (picPaths.contains("")) {
                picPaths.remove("");

            }
        }

        photoAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Either result of checkNetwork shows the history entry whenever the fragment becomes
        // visible.
        if (isVisibleToUser) {
            if (presenter.checkNetwork()) {
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Background, text colour and the clickable, focusable and enabled states are set together, so
     * the button's look matches whether it accepts taps.
     */
    void updateSubmitButton(int drb, int color, boolean clickable) {
        submitButton.setBackground(ContextCompat.getDrawable(WodedagongApp.getInstance(), drb));
        submitButton.setTextColor(ContextCompat.getColor(WodedagongApp.getInstance(), color));
        submitButton.setClickable(clickable);
        submitButton.setFocusable(clickable);
        submitButton.setEnabled(clickable);
    }

    @Override
    public void showSubmitResult(boolean success, String errMsg, int errCode) {
        // On failure, the button that SubmitClickListener disabled before sending is enabled
        // again.
        hideLoading();
        if (!success) {
            showToast(errMsg);
            updateSubmitButton(R.drawable.selector_btn_blue, R.color.color_4c91ff_80, true);
            return;
        }
        // On success, clearing the text makes the watcher disable the button again, and the images
        // go back to just the add tile.
        contentEditText.setText("");
        picPaths.clear();
        picPaths.add("");
        photoAdapter.notifyDataSetChanged();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("反馈提交成功")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // An AlertDialog's buttons exist only after show(), so the colour is set afterwards.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_grey));


    }

    @Override
    public void showFeedList(boolean success, ArrayList<FeedBackListRsp.RecordListBean> colleagueArgEntities) {

    }

    @Override
    public void showPicUploadResult(boolean success, int errCode, String errMsg, ArrayList<String> ossFileUrls) {
        // An upload failure goes through the submit failure path, which shows the message and
        // re-enables the button.
        if (!success) {
            showSubmitResult(false, errMsg, errCode);
            return;
        }
        // After upload, the returned file URLs are submitted in place of the local paths, with the
        // chosen category and the trimmed text.
        presenter.submitFeed(selectedMode, contentEditText.getText().toString().trim(), ossFileUrls, 1);
    }

    public boolean hasContent() {
        // Returns false before the view is created, since the field is still null then.
        if (contentEditText != null) {
            return !TextUtils.isEmpty(contentEditText.getText().toString().trim());

        } else {
            return false;
        }

    }

    /**
     * Same reset as after a successful submit, leaving only the add tile; other classes call it to
     * clear the form.
     */
    public void resetForm() {

        contentEditText.setText("");
        picPaths.clear();
        picPaths.add("");
        photoAdapter.notifyDataSetChanged();

    }
}
