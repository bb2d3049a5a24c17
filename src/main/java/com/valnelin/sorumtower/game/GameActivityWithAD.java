/*
 * Game activity that adds full-screen ads. Create applies the layout and initializes the ad
 * wrapper with the current language, resume resumes Unity Ads, and destroy stops the custom popup
 * first. showFullAD plays a Unity Ads video when the SDK can show one, and otherwise reinitializes
 * Unity Ads and loads an interstitial. A skipped video opens a dialog that either retries
 * showFullAD or finishes the activity.
 */
package com.valnelin.sorumtower.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.admixer.CustomPopup;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.valnelin.adms.AdmsInterstitialAd;
import com.valnelin.adms.InterstitialAdListener;
import com.valnelin.sorumtower.R;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.util.CommonUtil;

public class GameActivityWithAD extends GameActivity
	implements InterstitialAdListener, IUnityAdsListener
{
	private AdmsInterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setControl(R.layout.activity_game_no_ad);
		
		AdmsActivity.initAmds(this, Settings.lang_cd);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AdmsActivity.resumeUnityAds(this, this);
	}
	
	@Override
	public void onDestroy() {
		CustomPopup.stopCustomPopup();
		super.onDestroy();
	}
	
	@Override
	public void showFullAD() {
		
		// Both checks must pass before a video is shown; if either fails, the interstitial path is
		// taken.
		if (UnityAds.canShow() && UnityAds.canShowAds()) {
			CommonUtil.logMessage("GameActivityWithAD::showFullAD::UnityAds.show()");
			UnityAds.show();
		}
		else { 
			AdmsActivity.initUnityAds(this, this);
			showInterstitialView();
		}
		
	}
	
	private void showInterstitialView() 
	{		
		// The interstitial object and its listener are created once; every later call only loads a
		// new ad.
		if(interstitialAd == null) {
			interstitialAd = new AdmsInterstitialAd(this);
			interstitialAd.setListener(this);
		}
		
		CommonUtil.logMessage("GameActivityWithAD::showInterstitialView()");
		interstitialAd.loadAd();
	}

	
	/**
	 * The interstitial callbacks and the Unity show, hide and start callbacks are left empty, so
	 * nothing here reacts to them.
	 */
	@Override
	public void onInterstitialAdReceived(String adn_id) {
		
	}
	
	@Override
	public void onInterstitialAdFailedToReceive(String message) {
		
	}
	
	@Override
	public void onInterstitialAdClosed(String adn_id) {
		
	}
	
	
	@Override
	public void onHide() {
		
	}
	
	@Override
	public void onShow() {
		
	}
	
	@Override
	public void onVideoStarted() {
		
	}
	
	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// Only a skipped video triggers the dialog; a completed one is just logged.
		if(skipped) {
			CommonUtil.logMessage("AdmsActivity::IUnityAdsListener::onVideoCompleted: Video was skipped!");
			
			skippedAdsMessage();
		}
		else {
			CommonUtil.logMessage("AdmsActivity::IUnityAdsListener::onVideoCompleted: Video was completed!");
		}
	}
	
	@Override
	public void onFetchCompleted() { 
		CommonUtil.logMessage("AdmsActivity::IUnityAdsListener::onFetchCompleted");
	}
	
	@Override
	public void onFetchFailed() { 
		CommonUtil.logMessage("AdmsActivity::IUnityAdsListener::onFetchFailed");
	}
	
	
	private AlertDialog.Builder dlgSkippedAdsMessage;
	/**
	 * The builder is made once and reused, and the message is set before each show. The dialog is
	 * not cancelable, so the user must pick: confirm calls showFullAD again, which can bring the
	 * dialog back if that video is skipped too, and cancel finishes the activity. Exceptions while
	 * building or showing are logged.
	 */
	protected void skippedAdsMessage() {
		try {
			if(dlgSkippedAdsMessage == null) {
				dlgSkippedAdsMessage = new AlertDialog.Builder(GameActivityWithAD.this)
					.setTitle(getString(R.string.error_title))
					.setMessage("\n\n\n")
					.setCancelable(false)
					.setPositiveButton(getString(R.string.button_confirm), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showFullAD();
						}
					})
					.setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			}
			dlgSkippedAdsMessage.setMessage(getString(R.string.message_skipped_video_ads));
			dlgSkippedAdsMessage.show();
		} catch(Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		
	}
	
}
