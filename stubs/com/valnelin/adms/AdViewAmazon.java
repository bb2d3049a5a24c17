// Stand-in for the game's Amazon Mobile Ads wrapper, whose SDK can't be had: a network with no ads
// (see AdViewNoFill).
package com.valnelin.adms;

import android.content.Context;
import android.os.Handler;

public class AdViewAmazon extends AdViewNoFill {

	private static final String ADN_ID = "amazon";

	public AdViewAmazon(Context context, String bad_key, String fad_key) {
		super(context);
	}

	public static void loadInterstitial(Context ctx, Handler h, String fad_key) {
		loadInterstitial(h, ADN_ID);
	}

	@Override
	public String getAdn_id() {
		return ADN_ID;
	}

}
