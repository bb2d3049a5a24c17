/*
 * Bridges Unity Ads into the adapter set for interstitials only: the banner side reports failure
 * when constructed and on each query, and requestAd always returns false. One static listener
 * serves every interstitial request. It forwards show and hide events to whichever Handler the
 * latest loadInterstitial call stored. initInterstitial registers that listener with the SDK.
 * loadInterstitial shows an ad when the SDK says it can; otherwise it reports failure and calls
 * initInterstitial again, so a later attempt may succeed.
 */
package com.valnelin.adms;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class AdViewUnityads extends AdViewCore {
	
	private static final String ADN_ID = "unityads";
	static String bannerId = "38847";
	static String interstitialId = "38847";

	protected boolean bGotAd = false;
	
	/**
	 * Overwrites the static keys shared by all instances, which the two-argument loadInterstitial
	 * reads.
	 */
	public AdViewUnityads(Context context, AttributeSet attrs, String bad_key, String fad_key) {
		super(context, attrs);
		bannerId = bad_key;
		interstitialId = fad_key;
	    
		initBannerView();
	}
	
	public AdViewUnityads(Context context) {
		this(context, null, bannerId, interstitialId);
	}
	
	public AdViewUnityads(Context context, AttributeSet attrs) {
		this(context, attrs, bannerId, interstitialId);
	}
	
	public AdViewUnityads(Context context, String bad_key, String fad_key) {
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
	
	public static void loadInterstitial(Context ctx, Handler h) {
		loadInterstitial(ctx, h, interstitialId);
	}
	
	/**
	 * Shared across calls. It reads interstitialHandler when each event arrives, not when it was
	 * registered, so an event after a newer loadInterstitial goes to the newer handler. Fetch
	 * results are only logged and never trigger a show.
	 */
	private static IUnityAdsListener interstitialListener = new IUnityAdsListener(){
	    @Override
	    public void onShow(){
	    	if(interstitialHandler != null) interstitialHandler.sendMessage(Message.obtain(interstitialHandler, AdmsInterstitialAd.WHAT_IMPRESSION_AD, ADN_ID));
	    }
	    @Override
	    public void onHide(){
	    	if(interstitialHandler != null) interstitialHandler.sendMessage(Message.obtain(interstitialHandler, AdmsInterstitialAd.WHAT_CLOSED_AD, ADN_ID));
	    }
	    @Override
	    public void onVideoCompleted(String rewardItemKey, boolean skipped){}
	    @Override
	    public void onVideoStarted(){}
	    @Override
	    public void onFetchCompleted(){
	      // 광고 가져오기가 완료되었을 때 실행할 작업
	      AdmsManager.logMessage("AdViewUnityads::IUnityAdsListener::onFetchCompleted");
	    }
	    @Override
	    public void onFetchFailed(){
	      // 광고 가져오기가 실패했을 때 실행할 작업
	      AdmsManager.logMessage("AdViewUnityads::IUnityAdsListener::onFetchFailed");
	    }
	};
	
	private static Activity activity = null;
	private static Handler interstitialHandler = null;
	
	public static void loadInterstitial(Context ctx, final Handler h, String fad_key) {
		
		// Stored before the show so the listener's onShow and onHide reach this caller's handler.
		interstitialHandler = h;
		activity = (Activity) ctx;
		
		//활성화 체크
		if (UnityAds.canShow() && UnityAds.canShowAds()) {
			UnityAds.show();
		} else {
			// Failure is reported before initialisation starts, so this request does not wait for
			// the fetch.
			if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_REQUEST_FAIL, ADN_ID));
			initInterstitial(ctx, fad_key);
		}
	}
	
	public static void initInterstitial(Context ctx, String fad_key) {
		
		AdmsManager.logMessage("AdViewUnityads::UnityAds.init");
		
		UnityAds.init((Activity) ctx, fad_key, interstitialListener);
		UnityAds.setListener(interstitialListener);
	}

	@Override
	public String getAdn_id() {
		return ADN_ID;
	}

}
