/*
 * Clears the signed-in state on logout. It drops the saved user, resets enrollment and token
 * preferences, and broadcasts logout on EventBus and RxEventBus. It then zeroes the stored ids and
 * token and finally clears the push alias.
 */
package com.brideza.mydagong.mywork.util;

import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;

import org.greenrobot.eventbus.EventBus;

public class LogoutHelper {
	public static void logout() {
		PersistenceUtil.saveUserInfo((UserInfoEntity) null);

		PrefsUtil.putInt("ENROLL_INDEX", 0);
		PrefsUtil.putString("BARCODE", "");
		PrefsUtil.putInt("ENROLL_SIZE", 0);
		PrefsUtil.putString("ENROLL_DATA", "");

		EventBus.getDefault().post(new MessageEvent(2));
		// The PushAliasManager builds its Handler on the calling thread, so logout must run on a
		// thread with a Looper.
		PushAliasManager helper = new PushAliasManager(WodedagongApp.getInstance().getApplicationContext());
		RxEventBus.getInstance().post(90012, 1);

		PrefsUtil.putString("RECOMMEND_TOKEN", "");
		PrefsUtil.putString("SUBSIDY_TOKEN", "");
		PrefsUtil.putLong("RECOMMEND_UID", 0L);
		PrefsUtil.putLong("RECOMMEND_UUID", 0L);
		PrefsUtil.putLong("SUBSIDY_UID", 0L);
		PrefsUtil.putLong("SUBSIDY_UUID", 0L);

		PersistenceUtil.saveBrokerInfo(new BrokerDisInfo());
		PersistenceUtil.saveBuid(0L);
		PersistenceUtil.saveUid(0L);
		PersistenceUtil.saveToken("");
		PersistenceUtil.hideInput();
		helper.clearAlias();
	}
}
