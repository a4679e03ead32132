/*
 * Shows a list of pictures full-screen in a dialog, one per ViewPager page, with previous and next
 * buttons and tap-to-dismiss. show skips an empty or null list and otherwise builds the dialog
 * with the list, date and starting index set directly on its fields. onCreateView builds a pager
 * whose adapter creates an ItemFragment per picture, each given a listener that dismisses the
 * dialog. Each ItemFragment loads its picture from a local file path and titles it with the date,
 * the city and a suffix chosen by page count.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.YPicInfo;
import com.brideza.mydagong.mywork.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 放大预览图片; 左右滑动分页
 */
public class YellowImageDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Shared with the pager adapter, which reads it for both page count and page content.
     */
    private List<YPicInfo> picList;
    private String date;
    /**
     * Starting page on open; onClick refreshes it from the pager before stepping, since swipes
     * move the pager without updating this field.
     */
    private int currentIndex;
    private ViewPager viewPager;
    private ImageView prevView;
    private ImageView nextView;

    /**
     * Does nothing for a null or empty list, so the dialog never opens with no pages.
     */
    public static void show(FragmentManager manager, Rect rect, List<YPicInfo> picList, String date, int index) {
        if (picList == null || picList.size() == 0) {
            return;
        }
        YellowImageDialogFragment dialog = newInstance(rect, picList, date, index);
        dialog.show(manager, "ypic");
    }

    private static YellowImageDialogFragment newInstance(Rect rect, List<YPicInfo> picList, String date, int index) {
        YellowImageDialogFragment instance = new YellowImageDialogFragment();
        instance.picList = picList;
        instance.currentIndex = index;
        instance.date = date;
        ArrayList<ImageBean> imageList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            ImageBean imageBean = new ImageBean();
            imageList.add(imageBean);
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title bar and applies the YellowImageDialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.YellowImageDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ypic, container, false);
        prevView = view.findViewById(R.id.prevView);
        nextView = view.findViewById(R.id.nextView);
        viewPager = view.findViewById(R.id.viewPager);
        prevView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        // The root view also routes clicks to onClick, where the rootLayout and imageViewAdd ids
        // dismiss the dialog.
        view.setOnClickListener(this);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The dismiss listener reaches each page's root and image, so tapping a picture
                // closes the dialog.
                return ItemFragment.newInstance(picList.get(position), date, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            public int getCount() {
                return picList == null ? 0 : picList.size();
            }
        });
        // Jumps without animation; ViewPager clamps an index past the ends, so with 3 pictures an
        // index of 5 opens the third.
        viewPager.setCurrentItem(currentIndex, false);
        return view;
    }

    @Override
    public void onClick(View v) {
        currentIndex = viewPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.prevView:
                // Stops at the first page: from index 0 it stays 0.
                currentIndex = currentIndex > 0 ? currentIndex - 1 : 0;
                viewPager.setCurrentItem(currentIndex);
                break;
            case R.id.nextView:
                // Stops at the last page: with 3 pictures, index 2 stays 2 and index 1 becomes 2.
                currentIndex += (currentIndex < picList.size() - 1 ? +1 : 0);
                viewPager.setCurrentItem(currentIndex);
                break;
            case R.id.imageViewAdd:
            case R.id.rootLayout:
                dismiss();
                break;
        }
    }

    private static class ImageBean {
    }

    /**
     * One page of the pager, showing a single picture with a title line above it.
     */
    public static class ItemFragment extends Fragment {
        private YPicInfo picInfo;
        private String date;
        private ImageView imageView;
        private View.OnClickListener clickListener;
        private TextView titleView;

        /**
         * Fields are set directly rather than through arguments, and bindData reads them when the
         * view is created.
         */
        public static ItemFragment newInstance(YPicInfo info, String date, View.OnClickListener listener) {
            ItemFragment fragment = new ItemFragment();
            fragment.picInfo = info;
            fragment.date = date;
            fragment.clickListener = listener;
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_ypic, container, false);
            titleView = view.findViewById(R.id.textViewTitle);
            ScrollView scrollView = view.findViewById(R.id.scrollView);
            imageView = view.findViewById(R.id.imageViewAdd);
            // Runs after the title and image views are found, because bindData writes into both.
            bindData();
            // Both the page root and the image forward clicks to the same listener, and a null
            // listener makes taps do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            return view;
        }

        /**
         * Leaves the view blank when there is no picture info or its path is empty.
         */
        public void bindData() {
            if (picInfo == null) {
                return;
            }
            String url=picInfo.getPath ();
            String city=picInfo.getCity ();
            if (TextUtils.isEmpty (url)){
                return;
            }
            // FIT_START scales the image to fit and aligns it to the top-left of the view.
            imageView.setScaleType (ImageView.ScaleType.FIT_START);
            // The path is treated as a local file, not a URL.
            File file = new File(url);
            ImageLoader.load(getContext(),file, imageView);
            // Five spaces separate the date from the city.
            String title = date+"     "+city;
            // Suffix example: with no city the title ends in 每日招聘; with totalPages 3 and index 0
            // it ends in 招聘-1; with one page it ends in 招聘.
            if (TextUtils.isEmpty(city)) {
                title += "每日招聘";
            } else if (picInfo.getTotalPages() > 1) {
                title += "招聘-" + (picInfo.getIndex() + 1);
            } else {
                title += "招聘";
            }
            titleView.setText(title);
        }
    }
}
