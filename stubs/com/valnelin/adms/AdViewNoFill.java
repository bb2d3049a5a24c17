// Stand-in base for the game's network wrappers whose SDKs can't be had: a network with no ads,
// whose banner request and interstitial request each report failure at once, so the mediation
// moves on.
package com.valnelin.adms;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

abstract class AdViewNoFill extends AdViewCore {

	AdViewNoFill(Context context) {
		super(context);
	}

	@Override
	public void query() {
		failed();
	}

	static void loadInterstitial(Handler h, String adn_id) {
		if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_REQUEST_FAIL, adn_id));
	}

}
