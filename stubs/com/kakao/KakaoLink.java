/*
 * Stand-in for the KakaoLink SDK (the SDK can't be had here): sendMessage starts the view intent
 * of the built kakaolink address, which KakaoTalk takes.
 */
package com.kakao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class KakaoLink {
	private final Context context;

	private KakaoLink(Context context) {
		this.context = context;
	}

	public static KakaoLink getKakaoLink(Context context) {
		return new KakaoLink(context);
	}

	public KakaoTalkLinkMessageBuilder createKakaoTalkLinkMessageBuilder() {
		return new KakaoTalkLinkMessageBuilder(context.getPackageName());
	}

	public void sendMessage(String linkMessage, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkMessage));
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
