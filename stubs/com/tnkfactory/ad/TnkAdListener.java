// Stand-in for the Tnk (tnkfactory) SDK's interstitial listener: the callbacks AdViewTNK implements.
package com.tnkfactory.ad;

public interface TnkAdListener {
	void onLoad();
	void onShow();
	void onFailure(int errCode);
	void onClose(int type);
}
