/*
 * Sets or clears the push-service alias and tags by posting messages to a Handler, which calls
 * JPushInterface.setAliasAndTags with the matching callback. Each callback logs the result. On
 * code 6002 with a connected network, it reposts the same alias or tags after 60 seconds. Retries
 * therefore repeat until a result other than a timeout arrives or the network is down.
 */
package com.brideza.mydagong.mywork.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushAliasManager {

	private Context appContext;

	/**
	 * Keeps only the application context, not the context passed in.
	 */
	public PushAliasManager(Context applicationContext) {
		this.appContext = applicationContext.getApplicationContext();
	}

	private final TagAliasCallback aliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
				case 0:
					// An empty alias means a clear request, as sent by clearAlias.
					logs = TextUtils.isEmpty(alias) ? "Clear alias success" : "Set tag and alias success: " + alias;
					AppLogger.logError("JPUSH", logs);
					break;
				case 6002:
					logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
					Log.e("JPUSH", logs);
					if (isNetworkAvailable(appContext)) {
						// The delay is 1000 * 60 ms, that is 60 seconds; the retry goes back
						// through MSG_SET_ALIAS with the same alias.
						handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
					} else {
						logs = "No network";
						AppLogger.logError("JPUSH", logs);
					}
					break;
				default:
					logs = "Failed with errorCode = " + code;
					AppLogger.logError("JPUSH", logs);
			}
		}
	};


	private final TagAliasCallback tagCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
				case 0:
					logs = "Set tag and alias success";
					AppLogger.logInfo("JPUSH", logs);
					break;
				case 6002:
					logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
					AppLogger.logInfo("JPUSH", logs);
					if (isNetworkAvailable(appContext)) {
						handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_TAG, tags), 1000 * 60);
					} else {
						AppLogger.logInfo("JPUSH", "No network");
					}
					break;
				default:
					logs = "Failed with errorCode = " + code;
					AppLogger.logError("JPUSH", logs);
			}
		}
	};

	private static final int MSG_SET_ALIAS = 1001;

	private static final int MSG_SET_TAG = 1002;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SET_ALIAS:
					AppLogger.logDebug("JPUSH", "Set alias in handler.");
					JPushInterface.setAliasAndTags(appContext, (String) msg.obj, null, aliasCallback);
					break;
				case MSG_SET_TAG:
					AppLogger.logDebug("JPUSH", "Set tags in handler.");
					// Tags are sent with a null alias here, while the alias path sends null tags.
					JPushInterface.setAliasAndTags(appContext, null, (Set<String>) msg.obj, tagCallback);
					break;
				default:
					AppLogger.logInfo("JPUSH", "Unhandled msg - " + msg.what);
			}
		}
	};

	/**
	 * @param alias alias to set; must match the allowed alias pattern
	 */
	public void setAlias(String alias) {
		// An empty alias, or one the pattern rejects, is logged and dropped before any message is
		// sent.
		if (TextUtils.isEmpty(alias)) {
			AppLogger.logError("JPUSH", "alias is empty");
			return;
		}
		if (!isValidAlias(alias)) {
			AppLogger.logError("JPUSH", "alias is invalid");
			return;
		}
		handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alias));
	}

	public void clearAlias() {
		// The empty alias bypasses setAlias's checks, and aliasCallback reports it as a clear.
		handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, ""));
	}

	public static boolean isValidAlias(String alias) {
		// Accepts one or more common CJK ideographs, ASCII letters, digits and the listed symbols;
		// anything else, including spaces, fails.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$"); // 设置 alias 的正则表达式
		Matcher m = p.matcher(alias);
		return m.matches();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.
				getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connectivity.
		NetworkInfo net = manager.getActiveNetworkInfo();
		return net != null && net.isConnected();
	}// end method isNetworkAvailable
}
