/*
 * Toolbar built in code: all constructors lead to init, which reads the cus_toolbar attributes and
 * then calls initView to create the children. The children are a left ImageButton, a centred
 * title, a right ImageButton and a right TextView. Each gets a resource id that later layout rules
 * and onClick rely on. The right side shows either the icon or the text, chosen only by whether
 * rightButtonRes is non-zero. Clicks go through the single onClick to
 * OnIncludeToolbarClickListener.
 */
package frame.havery.com.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import frame.havery.com.ui.utils.DisplayUtils;

/**
 * 公共的toolbar。
 * 1.背景色可修改。
 * 2.左右两侧可以自定义图片，图片可修改。
 * 3.添加点击事件时在Activity中实现toolbar的onClickListener接口即可
 * 4.中间标题可以修改为文字、或者自定义view
 */
public class IncludeToolbar extends RelativeLayout implements View.OnClickListener {

	private ImageButton include_toolbar_left_button;
	private TextView include_toolbar_title;
	private ImageButton include_toolbar_right_button;
	private TextView include_toolbar_right_tv;
	private int bg_color;
	/**
	 * Drawable id from attributes, where 0 means no left icon. setLeftButtonRes does not update
	 * it.
	 */
	private int leftButtonRes;
	private String title;
	/**
	 * Non-zero makes the right icon win over the right text in isRightTvOrButton.
	 */
	private int rightButtonRes;
	private String right_tv;
	private RelativeLayout.LayoutParams titleParam;
	private RelativeLayout.LayoutParams leftButtonParam;
	private RelativeLayout.LayoutParams rightButtonParam;
	private RelativeLayout.LayoutParams rightTextParam;
	/**
	 * Layout params that every custom view gets. setRihtButtonRes adds a rule to this same object.
	 */
	private RelativeLayout.LayoutParams customParam;
	private View customView;
	private RelativeLayout.LayoutParams topParam;
	private TextView topView;

	public IncludeToolbar(Context context) {
		this(context, null);
	}

	public IncludeToolbar(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The two shorter constructors end here. init must follow super because it reads the context
	 * and resources.
	 */
	public IncludeToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	/**
	 * The left button is added first because the title and the right button align their top and
	 * bottom to its id.
	 */
	private void initView() {
		setBackgroundColor(bg_color);
		// 48dp converted to pixels, used as the height of the left button, title and right text.
		int height = DisplayUtils.dpToPx(getContext(),48);
		include_toolbar_left_button = new ImageButton(getContext());
		if(leftButtonRes==0) {
			// INVISIBLE, not GONE, keeps the button's 48dp box as an anchor for the title and the
			// right button.
			include_toolbar_left_button.setVisibility(View.INVISIBLE);
		}
		include_toolbar_left_button.setId(R.id.include_toolbar_left_btn);
		include_toolbar_left_button.setPadding(20, 0, 20, 0);
		include_toolbar_left_button.setBackgroundResource(R.drawable.common_click);
		// Tints the icon white whatever its own colours are.
		include_toolbar_left_button.setColorFilter(getResources().getColor(R.color.white));
		leftButtonParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				height);
		leftButtonParam.addRule(RelativeLayout.BELOW,R.id.include_toolbar_top_view);
		addView(include_toolbar_left_button, leftButtonParam);
		include_toolbar_title = new TextView(getContext());

		include_toolbar_title.setId(R.id.include_toolbar_titile);

		include_toolbar_title.setTextColor(getResources().getColor(R.color.white));
		// Size in raw pixels, 32px, so it does not scale with screen density or the user's font
		// setting. The right text uses 28px.
		include_toolbar_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
		include_toolbar_title.setGravity(Gravity.CENTER);
		titleParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				height);
		// Centred across the whole toolbar, not between the side buttons. The align rules give it
		// the left button's vertical band.
		titleParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleParam.addRule(RelativeLayout.ALIGN_TOP, R.id.include_toolbar_left_btn);
		titleParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.include_toolbar_left_btn);
		addView(include_toolbar_title, titleParam);

		customParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		customParam.addRule(RelativeLayout.CENTER_IN_PARENT);

		include_toolbar_right_button = new ImageButton(getContext());
		// Both right children start GONE. The check below reveals at most one of them.
		include_toolbar_right_button.setVisibility(View.GONE);
		include_toolbar_right_button.setBackgroundResource(R.drawable.common_click);
		include_toolbar_right_button.setPadding(20, 0, 20, 0);
		include_toolbar_right_button.setId(R.id.include_toolbar_right_btn);
		rightButtonParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rightButtonParam.addRule(RelativeLayout.ALIGN_TOP,R.id.include_toolbar_left_btn);
		rightButtonParam.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.include_toolbar_left_btn);
		rightButtonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		addView(include_toolbar_right_button, rightButtonParam);

		include_toolbar_right_tv = new TextView(getContext());
		include_toolbar_right_tv.setVisibility(View.GONE);
		include_toolbar_right_tv.setBackgroundResource(R.drawable.common_click);
		include_toolbar_right_tv.setTextColor(getResources().getColor(R.color.white));
		include_toolbar_right_tv.setPadding(20,0,20,0);
		include_toolbar_right_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);
		include_toolbar_right_tv.setGravity(Gravity.CENTER);
		include_toolbar_right_tv.setId(R.id.include_toolbar_right_tv);
		rightTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				height);
		// Only aligned to the parent's right edge, so it sits at the top with the fixed 48dp
		// height.
		rightTextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(include_toolbar_right_tv, rightTextParam);

		include_toolbar_right_button.setImageResource(rightButtonRes);
		include_toolbar_left_button.setImageResource(leftButtonRes);
		include_toolbar_title.setText(title);
		// Example: right icon set and right text null shows the icon and keeps the text GONE. With
		// neither attribute set, both stay hidden.
		if(rightButtonRes!=0 || right_tv!=null) {
			setRightTv(right_tv);
		}

		// All four children share this listener and onClick tells them apart by id. Custom views
		// are not registered.
		include_toolbar_right_button.setOnClickListener(this);
		include_toolbar_left_button.setOnClickListener(this);
		include_toolbar_title.setOnClickListener(this);
		include_toolbar_right_tv.setOnClickListener(this);

	}

	/**
	 * 设置居中文字
	 */
	public void setText(String title) {
		// Hides any custom view first so the title is what shows.
		hideCustomView();
		include_toolbar_title.setVisibility(View.VISIBLE);
		include_toolbar_title.setText(title);
	}

	public void setText(@StringRes int textRes) {
		hideCustomView();
		include_toolbar_title.setVisibility(View.VISIBLE);
		include_toolbar_title.setText(textRes);
	}

	/**
	 * 最右侧是文字
	 */
	public void setRightTv(String right_tv) {
		// Visibility depends on rightButtonRes, not on this text. If a right icon is set, the text
		// is stored but stays GONE.
		isRightTvOrButton();
		include_toolbar_right_tv.setText(right_tv);
	}

	public void setRightTv(@StringRes int right_tvRes) {
		isRightTvOrButton();
		include_toolbar_right_tv.setText(right_tvRes);
	}

	/**
	 * 隐藏自定义view
	 */
	public void hideCustomView() {
		// With no custom view, this only makes the title visible again.
		if(customView!=null) {
			customView.setVisibility(GONE);
		}
		include_toolbar_title.setVisibility(View.VISIBLE);
	}

	/**
	 * 展示自定义view
	 */
	public void showCustomView() {
		if(customView!=null) {
			customView.setVisibility(VISIBLE);
		}
		include_toolbar_title.setVisibility(GONE);
	}

	/**
	 * 添加自定义view
	 */
	public void addCustomView(View customView) {
		// Runs before the new view is stored, so it acts on any earlier custom view, which stays
		// attached. The title ends up GONE either way.
		showCustomView();
		include_toolbar_title.setVisibility(GONE);
		this.customView = customView;
		addView(customView, customParam);
	}

	/**
	 * 设置左侧IMAGEBUTTON
	 */
	public void setLeftButtonRes(@DrawableRes int leftButtonRes) {
		// Shows the button even if it started INVISIBLE because no left icon was set in XML.
		include_toolbar_left_button.setVisibility(View.VISIBLE);
		include_toolbar_left_button.setImageResource(leftButtonRes);
	}

	/**
	 * Keeps exactly one of the right icon and right text visible.
	 */
	private void isRightTvOrButton() {
		if(rightButtonRes==0) {
			include_toolbar_right_button.setVisibility(View.GONE);
			include_toolbar_right_tv.setVisibility(View.VISIBLE);
		} else {
			include_toolbar_right_button.setVisibility(View.VISIBLE);
			include_toolbar_right_tv.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置右侧IMAGEBUTTON
	 */
	public void setRihtButtonRes(@DrawableRes int rightButtonRes) {
		// Stored before the visibility check so that check picks the icon.
		this.rightButtonRes = rightButtonRes;
		isRightTvOrButton();
		// Adds LEFT_OF to the shared customParam so a custom view stays left of the right icon.
		customParam.addRule(RelativeLayout.LEFT_OF,R.id.include_toolbar_right_btn);
		include_toolbar_right_button.setImageResource(rightButtonRes);
	}

	private void init(AttributeSet attrs) {
		// Missing attributes read as 0 or null. The background falls back to R.color.primary.
		TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.cus_toolbar);
		leftButtonRes = ta.getResourceId(R.styleable.cus_toolbar_toolbar_left_button,0);
		title = ta.getString(R.styleable.cus_toolbar_toolbar_title);
		rightButtonRes = ta.getResourceId(R.styleable.cus_toolbar_toolbar_right_button,0);
		right_tv = ta.getString(R.styleable.cus_toolbar_toolbar_right_tv);
		bg_color = ta.getColor(R.styleable.cus_toolbar_toolbar_bg_color,getResources().getColor(R.color.primary));
		// Recycled before initView because all values are already copied into fields.
		ta.recycle();
		initView();
	}

	/**
	 * Both the right icon and the right text report through rightClick.
	 */
	public interface OnIncludeToolbarClickListener {
		void leftBtnClick();
		void titleClick();
		void rightClick();
	}

	private OnIncludeToolbarClickListener onIncludeToolbarClickListener;

	public void setOnIncludeToolbarClickListener(OnIncludeToolbarClickListener onIncludeToolbarClickListener) {
		this.onIncludeToolbarClickListener = onIncludeToolbarClickListener;
	}

	@Override
	public void onClick(View v) {
		// Ids come from the setId calls in initView. Without a listener set, clicks are ignored.
		int id = v.getId();
		if(id==R.id.include_toolbar_left_btn) {
			if(onIncludeToolbarClickListener!=null) {
				onIncludeToolbarClickListener.leftBtnClick();
			}
		} else if(id==R.id.include_toolbar_titile) {
			if(onIncludeToolbarClickListener!=null) {
				onIncludeToolbarClickListener.titleClick();
			}
		} else if(id==R.id.include_toolbar_right_btn) {
			if(onIncludeToolbarClickListener!=null) {
				onIncludeToolbarClickListener.rightClick();
			}
		} else if(id==R.id.include_toolbar_right_tv) {
			if(onIncludeToolbarClickListener!=null) {
				onIncludeToolbarClickListener.rightClick();
			}
		}
	}
}
