/*
 * Shares a web page link through the WeWork SDK, using one lazily created instance whose
 * constructor creates the API object and registers the app. createContent builds a new
 * WebpageContent on each call and keeps the last one. shareWebpage copies a content's fields into
 * a WWMediaLink, adds fixed package, name, app id and agent id values, and sends it.
 */
package com.brideza.mydagong.mywork.wework;

import android.content.Context;

import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaLink;

public class WeWorkShareHelper {


	private static WeWorkShareHelper instance;
	private String corpAppId;


	private WebpageContent content;

	private WeWorkShareHelper(Context context) {
		api = WWAPIFactory.createWWAPI(context);
		// 将该app注册到企业微信
		api.registerApp("YOUR_WEWORK_SCHEME");
		init(context);

	}

	/**
	 * Created without locking; later calls ignore their context argument.
	 */
	public static WeWorkShareHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WeWorkShareHelper(context);
		}
		return instance;

	}

	public void init(Context context) {
		if (corpAppId == null) {
			corpAppId = "YOUR_WEWORK_APP_ID";
		}

	}

	public IWWAPI api;

	public void shareWebpage(WebpageContent mShareContentWebpage) {
		// 初始化网页分享的消息对象
		WWMediaLink mediaLink = new WWMediaLink();
		// thumbUrl comes from the logo URL passed to createContent.
		mediaLink.thumbUrl = mShareContentWebpage.getThumbUrl();
		mediaLink.webpageUrl = mShareContentWebpage.getWebpageUrl();
		mediaLink.title = mShareContentWebpage.getTitle();
		mediaLink.description = mShareContentWebpage.getDescription();
		mediaLink.appPkg = "com.brideza.mydagong.mywork";
		mediaLink.appName = "示例应用";
		mediaLink.appId="YOUR_WEWORK_APP_ID";
		mediaLink.agentId="YOUR_WEWORK_AGENT_ID";

		api.sendMessage(mediaLink);

	}


	public WebpageContent createContent(
		String mTitle,
		String mDescription, String mWebPageUrl,
		String mLogoUrl) {

		// Unlike the QQ helper, each call replaces the kept content with one built from the new
		// arguments.
		content = new WebpageContent(mTitle, mDescription, mWebPageUrl, mLogoUrl);
		return content;


	}


	private abstract class BaseShareContent {

	}

	public class WebpageContent extends BaseShareContent {
		private String description;
		private String thumbUrl;
		private String title;
		private String webpageUrl;


		public WebpageContent(String title, String description, String webpageUrl, String thumbUrl) {
			this.title = title;
			this.description = description;
			this.webpageUrl = webpageUrl;
			this.thumbUrl = thumbUrl;
		}

		protected String getDescription() {
			return this.description;
		}

		protected String getTitle() {
			return this.title;
		}

		protected String getWebpageUrl() {
			return this.webpageUrl;
		}

		protected String getThumbUrl() {
			return this.thumbUrl;
		}

	}

}
