// Stand-in for the T ad (SK planet) SDK's banner listener: the callbacks AdViewTad implements.
package com.skplanet.tad;

public interface AdListener {
	void onAdWillLoad();
	void onAdLoaded();
	void onAdFailed(AdRequest.ErrorCode errorCode);
	void onAdClicked();
	void onAdExpanded();
	void onAdExpandClosed();
	void onAdResized();
	void onAdResizeClosed();
	void onAdLeaveApplication();
	void onAdPresentScreen();
	void onAdDismissScreen();
}
