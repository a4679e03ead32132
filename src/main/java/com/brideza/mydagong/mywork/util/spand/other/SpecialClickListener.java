package com.brideza.mydagong.mywork.util.spand.other;

import android.widget.TextView;

/**
 * 类描述：SpecialClickListener
 *
 */
public interface SpecialClickListener {

	/**
	 * 当SpecialString的TextView被按下时将调用此方法
	 * 
	 * @param widget
	 *            所属的TextView
	 * @param specialString
	 *            TextView中被按下Special的文本内容
	 */
	public void onSpecialClick(TextView widget, String specialString);
}
