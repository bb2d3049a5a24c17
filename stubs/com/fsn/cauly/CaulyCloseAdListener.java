/*
 * Stand-in for the Cauly ad SDK's CaulyCloseAdListener (the SDK can't be had here).
 */
package com.fsn.cauly;

public interface CaulyCloseAdListener {
	void onReceiveCloseAd(CaulyCloseAd closeAd, boolean isChargeableAd);

	void onShowedCloseAd(CaulyCloseAd closeAd, boolean isChargeableAd);

	void onFailedToReceiveCloseAd(CaulyCloseAd closeAd, int errorCode, String errorMsg);

	void onLeftClicked(CaulyCloseAd closeAd);

	void onRightClicked(CaulyCloseAd closeAd);

	void onLeaveCloseAd(CaulyCloseAd closeAd);
}
