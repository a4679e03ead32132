/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", then shows a toast
 * confirming the copy; copy reads a TextView and copyStr takes a string.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

public class ClipboardCopyUtils {
	
	private ClipboardCopyUtils(){}
	
	public static void copy(TextView tv, Context context){
		ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Leading and trailing whitespace of the displayed text is trimmed before copying, whereas
		// copyStr copies its argument exactly as given.
		String weChat = tv.getText().toString().trim();
		ClipData data = ClipData.newPlainText("text", weChat);
		cmb.setPrimaryClip(data);
		RunUIToastUtils.setToast("已复制到粘贴板");
	}
	
	public static void copyStr(String str, Context context){
		ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData data = ClipData.newPlainText("text", str);
		cmb.setPrimaryClip(data);
		RunUIToastUtils.setToast("已复制到粘贴板");
	}

}
