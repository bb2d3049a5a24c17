/*
 * Wraps the com.skplanet.tad AdView inside this AdViewCore container and turns its callbacks into
 * the base class's gotAd, failed and click calls. query builds the view if needed, starts a load
 * and arms a three-second timeout. If no load result has arrived by then, the timeout tears the
 * view down and reports failure. The SDK listener and that timeout share the bGotAd flag. A
 * separate static loadInterstitial path drives the SDK's interstitial and reports to a Handler
 * with the "tad" id.
 */
package com.valnelin.adms;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;

import com.skplanet.tad.AdInterstitial;
import com.skplanet.tad.AdInterstitialListener;
import com.skplanet.tad.AdListener;
import com.skplanet.tad.AdRequest;
import com.skplanet.tad.AdView;

public class AdViewTad extends AdViewCore {
	
	private static final String ADN_ID = "tad";
	static String tAdId = "AX0000684";
	static String tAdInterstitialId = "AX1000684";
	
	protected AdView ad;
	protected boolean bGotAd = false;
	
	/**
	 * Stores both keys in static fields, which every instance and the two-argument
	 * loadInterstitial share, then builds the banner view immediately.
	 */
	public AdViewTad(Context context, AttributeSet attrs, String bad_key, String fad_key) {
		super(context, attrs);
		tAdId = bad_key;
		tAdInterstitialId = fad_key;
        
		initTadView();
	}
	
	public AdViewTad(Context context) {
		this(context, null, tAdId, tAdInterstitialId);
	}

	public AdViewTad(Context context, AttributeSet attrs) {
		this(context, attrs, tAdId, tAdInterstitialId);
	}
	
	public AdViewTad(Context context, String bad_key, String fad_key) {
		this(context, null, bad_key, fad_key);
	}
	
	public void initTadView() {
		// getContext() must be an Activity here, or the cast throws ClassCastException.
		ad = new AdView((Activity) getContext());
		ad.setClientId(tAdId);     // clientId 값 할당
		ad.setSlotNo(2);               // slotNo 값 할당
		ad.setAnimationType(AdView.AnimationType.NONE);
		ad.setRefreshInterval(0L);
		ad.setUseBackFill(true);
		ad.setTestMode(false);         // 테스트 광고를 받을 경우 설정
		ad.setListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// 광고를 정상적으로 받았을때
				bGotAd = true;
				gotAd();
			}
			@Override
			public void onAdFailed(AdRequest.ErrorCode errorCode) {
				// 광고를 정상적으로 받지 못했을때
				bGotAd = true;
				failed();
			}
			@Override
			public void onAdWillLoad() {}
			@Override
			public void onAdClicked() {
				// 광고를 클릭했을때
				click();
			}
			@Override
			public void onAdExpanded() {}
			@Override
			public void onAdExpandClosed() {}
			@Override
			public void onAdResized() {}
			@Override
			public void onAdResizeClosed() {}
			@Override
			public void onAdLeaveApplication() {}
			@Override
			public void onAdPresentScreen() {}
			@Override
			public void onAdDismissScreen() {}
		});

		// 광고배너뷰를 컨테이너뷰에 추가
		this.setGravity(Gravity.CENTER);
		this.addView(ad);
	}

	public void query() {
		bGotAd = false;
		
		// The timeout or clearAdView may have destroyed and nulled the view, so it is rebuilt
		// before loading.
		if(ad == null) initTadView();
		
		queryAd();
		
		try {
			// 배너광고 가져오기를 시작합니다.
			ad.loadAd();
		} catch(Exception e) {e.printStackTrace();}
		
		// new Handler() binds to the calling thread's Looper, so query must run on a thread that
		// has one. Example: if neither onAdLoaded nor onAdFailed fires within 3000 ms, bGotAd is
		// still false. The view is then removed, destroyed and nulled, and failed() is reported
		// once. The flag is read when the timer fires, so a second query inside the window resets
		// it for the earlier timer as well.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if(!bGotAd) {
					if (ad != null) {
						removeView(ad);
						ad.destroyAd();
						ad = null;
					}
					failed();
				}
			}
		}, 3000L);
	}
	
	public void clearAdView() {
		if (ad != null) {
			removeView(ad);
			ad.destroyAd();
			ad = null;
		}
		super.clearAdView();
	}
	
	public void onResume() {
		super.onResume();
	}
	
	public void onPause() {
		super.onPause();
	}
	
	public void onDestroy() {
		if (ad != null) {
			ad.destroyAd();
			ad = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Returns true only when a view exists and loadAd did not throw. After the timeout or
	 * clearAdView has nulled the view, it returns false without loading.
	 */
	public boolean requestAd() {
		boolean b = false;
		
		// 배너광고 가져오기를 시작합니다.				
		if (ad != null) {
			try {
				ad.loadAd();
				b = true;
			} catch(Exception e) {e.printStackTrace();}
		}
		
		return b;
	}
	
	public static void loadInterstitial(Context ctx, final Handler h) {
		loadInterstitial(ctx, h, tAdInterstitialId);
	}
	
	public static void loadInterstitial(Context ctx, final Handler h, String fad_key) {
		
		final AdInterstitial adInterstitial = new AdInterstitial((Activity) ctx);
		adInterstitial.setClientId(fad_key);
		adInterstitial.setSlotNo(3);
		adInterstitial.setTestMode(false);            // 테스트 광고를 받을 경우 설정
		adInterstitial.setAutoCloseWhenNoInteraction(false);
		adInterstitial.setAutoCloseAfterLeaveApplication(false);
	
		try {
			// 전면광고 가져오기를 시작합니다.
			adInterstitial.loadAd();
		} catch(Exception e) {e.printStackTrace();}
	
		// 전면광고에 대한 리스너 처리
		adInterstitial.setListener(new AdInterstitialListener() {
			// The impression message is sent as soon as the ad loads, before isReady is checked
			// and before showAd runs. Any exception from showAd is swallowed.
			@Override
			public void onAdLoaded() {
				// 전면광고를 가져오는데 성공했을때
				if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_IMPRESSION_AD, ADN_ID));
				
				if(adInterstitial.isReady()) {
					try {
						// 전면광고 송출을 시작합니다.
						adInterstitial.showAd();
					} catch (Exception e) { }
				}
			}
			@Override
			public void onAdFailed(AdRequest.ErrorCode errCode) {
				// 전면광고를 가져오는데 실패했을때
				if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_REQUEST_FAIL, ADN_ID));
			}
			@Override
			public void onAdWillLoad() {}
			@Override
			public void onAdDismissScreen() {
				if(h != null) h.sendMessage(Message.obtain(h, AdmsInterstitialAd.WHAT_CLOSED_AD, ADN_ID));
			}
			@Override
			public void onAdPresentScreen() {}
			@Override
			public void onAdLeaveApplication() {}
		});
	}

	@Override
	public String getAdn_id() {
		return ADN_ID;
	}
	
}
