// Stand-in for the T ad (SK planet) SDK's interstitial listener: the callbacks AdViewTad implements.
package com.skplanet.tad;

public interface AdInterstitialListener {
	void onAdWillLoad();
	void onAdLoaded();
	void onAdFailed(AdRequest.ErrorCode errorCode);
	void onAdPresentScreen();
	void onAdDismissScreen();
	void onAdLeaveApplication();
}
