/*
 * Adapts the TNK SDK to the AdViewCore contract for interstitials only: the banner side reports
 * failure when constructed and on every query, and requestAd always returns false. The two key
 * strings are stored in static fields shared by all instances. The two-argument loadInterstitial
 * therefore uses the keys of the most recently constructed view. Interstitial outcomes go back to
 * the caller as Handler messages tagged with the "tnk" id.
 */
package com.valnelin.adms;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class AdViewTNK extends AdViewCore {
	
	private static final String ADN_ID = "tnk";
	static String bannerId = "10e0f080-f071-243d-d342-170f060d0308";
	static String interstitialId = "10e0f080-f071-243d-d342-170f060d0308";

	protected boolean bGotAd = false;
	
	/**
	 * Overwrites the shared static keys. The constructors that take no keys pass the current
	 * static values back in, so they leave the keys unchanged.
	 */
	public AdViewTNK(Context context, AttributeSet attrs, String bad_key, String fad_key) {
		super(context, attrs);
		bannerId = bad_key;
		interstitialId = fad_key;
	    
		initBannerView();
	}
	
	public AdViewTNK(Context context) {
		this(context, null, bannerId, interstitialId);
	}
	
	public AdViewTNK(Context context, AttributeSet attrs) {
		this(context, attrs, bannerId, interstitialId);
	}
	
	public AdViewTNK(Context context, String bad_key, String fad_key) {
		this(context, null, bad_key, fad_key);
	}
	
	public void initBannerView() {
		// Banner ads are not served by this network; report failure right away
		bGotAd = true;
		failed();
	}

	public void query() {
		bGotAd = false;
		initBannerView();
	}
	
	public void clearAdView() {
		super.clearAdView();
	}
	
	public void onResume() {
		super.onResume();
	}
	
	public void onPause() {
		super.onPause();
	}
	
	public void onDestroy() {
		super.onDestroy();
	}
	
	public boolean requestAd() {
		return false;
	}
	
	public static void loadInterstitial(Context ctx, final Handler h) {
		loadInterstitial(ctx, h, interstitialId);
	}
	
	public static void loadInterstitial(Context ctx, final Handler h, String fad_key) {
		// Each SDK callback becomes one message whose obj is ADN_ID, so the receiving handler can
		// tell which network answered. onLoad sends nothing, and showInterstitialAd is called
		// right after preparing rather than from onLoad.
		TnkSession.prepareInterstitialAd((Activity) ctx, "__tnk_cpc__",
				new TnkAdListener() {
					@Override
					public void onLoad() {}
					@Override
					public void onShow() {
						if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_IMPRESSION_AD, ADN_ID));
					}
					@Override
					public void onFailure(int errCode) {
						if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_REQUEST_FAIL, ADN_ID));
					}
					@Override
					public void onClose(int type) {
						if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_CLOSED_AD, ADN_ID));
					}
		
		});
		TnkSession.showInterstitialAd((Activity) ctx);
	}

	@Override
	public String getAdn_id() {
		return ADN_ID;
	}

}
