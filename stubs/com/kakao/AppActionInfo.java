/*
 * Stand-in for the KakaoLink SDK's AppActionInfo (the SDK can't be had here): how the app is run
 * from a message on one platform.
 */
package com.kakao;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActionInfo {
	final String os;
	final AppActionBuilder.DEVICE_TYPE deviceType;
	final String executeParam;
	final String marketParam;

	AppActionInfo(String os, AppActionBuilder.DEVICE_TYPE deviceType, String executeParam, String marketParam) {
		this.os = os;
		this.deviceType = deviceType;
		this.executeParam = executeParam;
		this.marketParam = marketParam;
	}

	JSONObject toJson() throws JSONException {
		JSONObject js = new JSONObject().put("os", os).put("execparam", executeParam);
		if (deviceType != null)
			js.put("devicetype", deviceType.name().toLowerCase());
		if (marketParam != null)
			js.put("marketparam", marketParam);
		return js;
	}
}
