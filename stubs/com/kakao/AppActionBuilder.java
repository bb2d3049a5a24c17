/*
 * Stand-in for the KakaoLink SDK's AppActionBuilder (the SDK can't be had here).
 */
package com.kakao;

import java.util.ArrayList;
import java.util.List;

public class AppActionBuilder {
	public enum DEVICE_TYPE {
		PHONE, PAD
	}

	private final List<AppActionInfo> infos = new ArrayList<AppActionInfo>();

	public AppActionBuilder addActionInfo(AppActionInfo info) {
		infos.add(info);
		return this;
	}

	public AppAction build() {
		return new AppAction(infos);
	}
}
