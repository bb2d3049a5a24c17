/*
 * Gives game activities a banner ad area and ad setup. The static layout helpers split the screen
 * height inside a RelativeLayout: a bottom banner sized from the screen width, and a main view
 * above it. setAdControl registers default ad keys and the app id with AdmsManager, then adds an
 * AdViewContainer into the R.id.lay_ad layout; the content view must be set first so that
 * findViewById finds that layout. The lifecycle overrides forward resume and pause to the banner,
 * an interstitial is created lazily with this activity as its listener, and static helpers start
 * and rebind Unity Ads.
 */
package com.valnelin.sorumtower.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.valnelin.adms.AdViewContainer;
import com.valnelin.adms.AdmsInterstitialAd;
import com.valnelin.adms.AdmsManager;
import com.valnelin.adms.InterstitialAdListener;
import com.valnelin.sorumtower.BaseActivity;
import com.valnelin.sorumtower.R;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.util.CommonUtil;

public abstract class AdmsActivity extends BaseActivity implements InterstitialAdListener{
	protected AdViewContainer adView;
	protected LinearLayout layAD;
	private AdmsInterstitialAd interstitialAd = null;
	/**
	 * Screens 320 and 480 wide get 52 and 78 px. Other widths scale at 78 px per 480 px and
	 * truncate, so 720 gives 117 and 1080 gives 175.
	 */
	public static int getAdViewHeight( int screenWidth){
		int ad_height = 0;
		switch(screenWidth){
		case 320:
			ad_height =52;
			break;
		case 480:
			ad_height = 78;
			break;
		default:
			ad_height = (int)(78f*screenWidth/480f);
			break;
		}
		
		CommonUtil.logMessage("ad_height : "+ad_height);
		return ad_height;
	}
	/**
	 * Height left for the game view, e.g. 800 - 78 = 722 on a 480x800 screen.
	 */
	public static int getMainViewHeight(int screenWidth, int screenHeight){
		return screenHeight-getAdViewHeight(screenWidth);
	}
	/**
	 * The view's parent must be a RelativeLayout for these params to apply. The banner is pinned
	 * to the bottom at full width, while setMainViewLayout pins the main view to the top with the
	 * remaining height, so the two do not overlap.
	 */
	public static void setAdViewLayout(View layAD,int screenWidth){
		RelativeLayout.LayoutParams params_ad = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, getAdViewHeight(screenWidth));
		params_ad.addRule(RelativeLayout.CENTER_IN_PARENT);
		params_ad.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layAD.setLayoutParams(params_ad);
	}
	public static void setMainViewLayout(View layMain,int screenWidth,int screenHeight){
		RelativeLayout.LayoutParams params_main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, getMainViewHeight(screenWidth,screenHeight));
		params_main.addRule(RelativeLayout.CENTER_IN_PARENT);
		params_main.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layMain.setLayoutParams(params_main);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
}

@Override
protected void onResume() {
	super.onResume();

	// adView stays null until setAdControl runs, so an activity without ads skips this.
	if(adView != null){
		adView.onResume();
	}

}
@Override
protected void onPause() {
	super.onPause();
	if(adView != null){
		adView.onPause();
	}
}
@Override
protected void onDestroy() {
	super.onDestroy();
	
}

	/**
	 * Registers default keys for each ad network under two groups, "1" and "2", then registers the
	 * app id with the locale code. It runs again on every setAdControl call.
	 */
	public static void initAmds(Context context,String local_cd){
		AdmsManager.getInstance(context).setDefaultAdKey("1", "tad", "YOUR_TAD_AD_KEY_1");
		AdmsManager.getInstance(context).setDefaultAdKey("1", "inmobi", "YOUR_INMOBI_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("1", "admixer", "YOUR_ADMIXER_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("1", "admob", "YOUR_ADMOB_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("1", "cauly", "YOUR_CAULY_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("1", "amazon", "YOUR_AMAZON_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("2", "tad", "YOUR_TAD_AD_KEY_2");
		AdmsManager.getInstance(context).setDefaultAdKey("2", "inmobi", "YOUR_INMOBI_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("2", "admixer", "YOUR_ADMIXER_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("2", "admob", "YOUR_ADMOB_AD_KEY");
		AdmsManager.getInstance(context).setDefaultAdKey("2", "cauly", "YOUR_CAULY_AD_KEY");

		AdmsManager.getInstance(context).setApp_id("YOUR_ADMS_APP_ID",local_cd);
	}
	protected void setAdControl(boolean isInterstitial){
		initAmds(this,Settings.lang_cd);
		layAD = (LinearLayout)findViewById(R.id.lay_ad);
		adView = addBannerView(this,layAD);
	}
	
	public static AdViewContainer addBannerView(Context context,LinearLayout layAD){
		AdViewContainer adView = new AdViewContainer(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		adView.setLayoutParams(params);
		layAD.addView(adView);
		return adView;
		
	}
	/**
	 * The interstitial is built once per activity and reused, and every call starts a new ad
	 * request. The result arrives through the callbacks below, which do nothing here unless a
	 * subclass overrides them.
	 */
	protected void showInterstitialView(){
		if(interstitialAd == null){
			interstitialAd = new AdmsInterstitialAd(this);
			interstitialAd.setListener(this);
		}
		/* request ad data */
		interstitialAd.loadAd();
	}
				

	@Override
	public void onInterstitialAdReceived(String adn_id) {
		
	}

	@Override
	public void onInterstitialAdFailedToReceive(String message) {
		
	}

	@Override
	public void onInterstitialAdClosed(String adn_id) {
		
	}
	/**
	 * Starts Unity Ads with a listener whose callbacks all do nothing.
	 */
	public static void initUnityAds(Activity activity ){
		AdmsActivity.initUnityAds(activity, new IUnityAdsListener() {

			@Override
			public void onFetchFailed() {
			}

			@Override
			public void onFetchCompleted() {
			}

			@Override
			public void onVideoCompleted(String rewardItemKey, boolean skipped) {
			}

			@Override
			public void onVideoStarted() {
			}

			@Override
			public void onShow() {
				
			}

			@Override
			public void onHide() {
				
			}
		});
	}
	public static void initUnityAds(Activity activity,IUnityAdsListener listener ){
		CommonUtil.logMessage("AdmsActivity::UnityAds.init");
		UnityAds.init(activity, "YOUR_UNITY_ADS_GAME_ID", listener);
	}
	/**
	 * Points Unity Ads at the given activity and listener; it is meant for an activity that takes
	 * over after init has already run.
	 */
	public static void resumeUnityAds(Activity activity,IUnityAdsListener listener){
		UnityAds.changeActivity(activity);
		UnityAds.setListener(listener);
	}
}
