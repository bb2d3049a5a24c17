// Stand-in for the Unity Ads SDK's listener: the six callbacks the game implements.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onHide();
	void onShow();
	void onVideoStarted();
	void onVideoCompleted(String rewardItemKey, boolean skipped);
	void onFetchCompleted();
	void onFetchFailed();
}
