/*
 * Stand-in for the KakaoLink SDK's message builder (the SDK can't be had here): it builds the
 * kakaolink address that KakaoTalk takes, with the text and the app button.
 */
package com.kakao;

import android.net.Uri;

import org.json.JSONException;

public class KakaoTalkLinkMessageBuilder {
	private final String appKey;
	private final StringBuilder text = new StringBuilder();
	private String buttonText;
	private AppAction buttonAction;

	KakaoTalkLinkMessageBuilder(String appKey) {
		this.appKey = appKey;
	}

	public KakaoTalkLinkMessageBuilder addText(String text) {
		this.text.append(text);
		return this;
	}

	public KakaoTalkLinkMessageBuilder addAppButton(String text, AppAction action) {
		this.buttonText = text;
		this.buttonAction = action;
		return this;
	}

	public String build() throws JSONException {
		StringBuilder link = new StringBuilder("kakaolink://send?appkey=").append(Uri.encode(appKey));
		link.append("&text=").append(Uri.encode(text.toString()));
		if (buttonText != null) {
			link.append("&button=").append(Uri.encode(buttonText));
			link.append("&action=").append(Uri.encode(buttonAction.toJson().toString()));
		}
		return link.toString();
	}
}
