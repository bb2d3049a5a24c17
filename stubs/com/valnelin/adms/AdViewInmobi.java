// Stand-in for the game's InMobi wrapper, whose SDK can't be had: it has no ads, so a banner
// request and an interstitial request each report failure at once and the mediation moves on.
package com.valnelin.adms;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class AdViewInmobi extends AdViewCore {

	private static final String ADN_ID = "inmobi";

	public AdViewInmobi(Context context, String bad_key, String fad_key) {
		super(context);
	}

	@Override
	public void query() {
		failed();
	}

	public static void loadInterstitial(Context ctx, Handler h, String fad_key) {
		if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_REQUEST_FAIL, ADN_ID));
	}

	@Override
	public String getAdn_id() {
		return ADN_ID;
	}

}
