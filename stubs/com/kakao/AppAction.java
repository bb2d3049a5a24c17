/*
 * Stand-in for the KakaoLink SDK's AppAction (the SDK can't be had here): the app button's
 * actions, one a platform.
 */
package com.kakao;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public class AppAction {
	final List<AppActionInfo> infos;

	AppAction(List<AppActionInfo> infos) {
		this.infos = infos;
	}

	JSONArray toJson() throws JSONException {
		JSONArray array = new JSONArray();
		for (AppActionInfo info : infos)
			array.put(info.toJson());
		return array;
	}
}
