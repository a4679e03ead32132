/*
 * Shows a swipeable guide of three full-screen images with a row of indicator dots, and a start
 * button that opens the main screen and closes the guide. onCreate wires the button first, then
 * builds the pager pages, then builds one dot per page; this order matters because the dots are
 * counted from the page list. On each swipe, onPageSelected fills the current page's dot and
 * empties the rest. On the last page it hides the dot row and shows the start button in its place.
 */
package com.brideza.mydagong.mywork.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.GuidePageAdapter;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class GuideActivity extends AppCompatActivity implements
		ViewPager.OnPageChangeListener {

	private int[] guideImages; // 引导页图片
	private ViewPager viewPager;
	private List<View> pageViews; // 引导页面视图
	private ImageView[] pointViews; // 底部小圆点
	private ImageView pointView; // 指示点
	private ViewGroup pointContainer; // 指示点的容器
	private TextView startButton; // 开始按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.BaseTheme);
		setContentView(R.layout.activity_guide);
		// Must run before setStartClick, which dereferences startButton.
		findStartButton(); // 查找“开始”按钮
		setStartClick();
		// Must come before initPoints, which sizes the dot array from pageViews.
		initViewPager(); // 查找ViewPager，并设置适配器
		initPoints(); // 动态添加指示点
	}

	/**
	 * 添加监听到开始按钮
	 */
	private void setStartClick() {
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, MainActivity.class));
				// Finishing drops the guide from the back stack, so Back from the main screen does
				// not return here.
				finish();
			}
		});
	}

	/**
	 * 查找“开始”按钮
	 */
	private void findStartButton() {
		startButton = (TextView) findViewById(R.id.guide_ib_start);
	}

	/**
	 * 动态添加导航栏点
	 */
	private void initPoints() {
		pointContainer = (ViewGroup) findViewById(R.id.guide_ll_point);
		// One dot per page: three guide images give three dots.
		pointViews = new ImageView[pageViews.size()];
		// 添加指示点
		for (int i = 0; i < pageViews.size(); i++) {
			pointView = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only dots after the first get a 10dp left margin, so each gap sits between two dots
			// and there is none before the first.
			if (i != 0) {
				lp.leftMargin = DensityUtils.dip2px(this, 10.0F);
			}
			pointView.setLayoutParams(lp);
			pointViews[i] = pointView;
			// The pager opens on page 0, so only the first dot starts filled.
			if (i == 0) {
				pointView.setBackgroundResource(R.mipmap.full_holo);
			} else {
				pointView.setBackgroundResource(R.mipmap.empty_holo);
			}
			pointContainer.addView(pointViews[i]);
		}
	}

	/**
	 * 初始化视图分页
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.guide_vp);
		// 图片源
		guideImages = new int[] { R.mipmap.guidance1, R.mipmap.guidance2, R.mipmap.guidance3 };
		// 装载引导页面
		pageViews = new ArrayList<>();
		// 初始化引导页面图片
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Each image becomes one page in array order, so adding an image here also adds a page and
		// a dot.
		for (int guideImage : guideImages) {
			ImageView imageView = new ImageView(GuideActivity.this);
			imageView.setLayoutParams(params);
			imageView.setBackgroundResource(guideImage);
			pageViews.add(imageView);
		}
		// 配置适配器
		viewPager.setAdapter(new GuidePageAdapter(pageViews));
		// Registers this activity so that onPageSelected runs on each page change.
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// 切换导航点的图片背景，以区分当前图片
		for (int i = 0; i < guideImages.length; i++) {
			// Example with three pages and position 1: dot 1 gets the full image, and dots 0 and 2
			// get the empty one.
			pointViews[position]
					.setBackgroundResource(R.mipmap.full_holo);
			if (position != i) {
				pointViews[i].setBackgroundResource(
						R.mipmap.empty_holo);
			}
		}
		// 判断是否是最后一页，若是则显示“开始”按钮。
		if (position == guideImages.length - 1) {
			// On the last page (index 2 of 3), the start button replaces the dot row. Swiping back
			// to an earlier page swaps them again.
			startButton.setVisibility(View.VISIBLE);
			pointContainer.setVisibility(View.GONE);
		} else {
			pointContainer.setVisibility(View.VISIBLE);
			startButton.setVisibility(View.GONE);
		}
	}
}
