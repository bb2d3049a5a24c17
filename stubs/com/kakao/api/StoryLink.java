/*
 * Stand-in for the KakaoStory link API (the SDK can't be had here): it tells whether KakaoStory
 * is installed and starts the posting intent that KakaoStory takes.
 */
package com.kakao.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class StoryLink {
	private static final String STORY_PACKAGE = "com.kakao.story";
	private final Context context;

	private StoryLink(Context context) {
		this.context = context;
	}

	public static StoryLink getLink(Context context) {
		return new StoryLink(context);
	}

	public boolean isAvailableIntent() {
		return context.getPackageManager().getLaunchIntentForPackage(STORY_PACKAGE) != null;
	}

	public void openKakaoLink(Activity activity, String post, String appId, String appVer, String appName,
			String encoding, Map<String, Object> urlInfo) {
		JSONObject info = new JSONObject();
		for (Map.Entry<String, Object> entry : urlInfo.entrySet()) {
			try {
				Object value = entry.getValue();
				info.put(entry.getKey(), value instanceof String[] ? new JSONArray(value) : value);
			} catch (Exception e) {
				throw new IllegalArgumentException(entry.getKey(), e);
			}
		}
		Uri uri = Uri.parse("storylink://posting?post=" + Uri.encode(post) + "&appid=" + Uri.encode(appId)
				+ "&appver=" + Uri.encode(appVer) + "&appname=" + Uri.encode(appName) + "&encoding="
				+ Uri.encode(encoding) + "&urlinfo=" + Uri.encode(info.toString()));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
