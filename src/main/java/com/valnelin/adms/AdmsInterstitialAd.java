/*
 * Runs a waterfall of interstitial requests across several ad networks. requestAd asks AdmsManager
 * for a network id and its key, then calls that network's static loadInterstitial with the shared
 * handler. requestAd and the network adapters post WHAT_ codes to that handler. handleMessageWeak
 * turns each code into a manager report, a listener call or the next attempt. After a failure, the
 * next request passes the failed id to selectFAdn_id. This repeats until request_cnt exceeds
 * MAX_REQUEST, and an impression resets the count.
 */
package com.valnelin.adms;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class AdmsInterstitialAd implements AdmsHandlerMessage {
	
	// 네트워크별 전면 광고 요청 시작 메세지
	public static final int WHAT_REQUEST_AD = 302;
	// 네트워크별 전면 광고 요청 실패 메세지
	public static final int WHAT_REQUEST_FAIL = 303;
	// 네트워크별 전면 광고 송출 메세지
	public static final int WHAT_IMPRESSION_AD = 304;
	// 네트워크별 전면 클릭 메세지
	public static final int WHAT_CLICK_AD = 305;
	// 네트워크별 전면 광고 닫기 메세지
	public static final int WHAT_CLOSED_AD = 306;
	
	/**
	 * Counts attempts in the current chain. requestAd increments it, and it returns to 0 on an
	 * impression or when the limit is hit.
	 */
	private int request_cnt; 
	public static final int MAX_REQUEST = 50; //무한반복 방지용
	public static final String ERROR_MAX_REQUEST = "Maximum request exceeded";
	
	private Context context;
	private AdmsManager manager;
	private Handler handler;
	private InterstitialAdListener listener;
	
	public AdmsInterstitialAd(Context context) {
		AdmsManager.logMessage("InterstitialAd::Constructor");
		request_cnt = 0;
		
		this.context = context;
		this.manager = AdmsManager.getInstance(context);
		this.handler = new AdmsHandler(this);
		
		// Starts Unity Ads initialisation as soon as a non-empty unityads key exists, so the SDK
		// can be ready when the waterfall reaches it.
		String unityads_fad_key = this.manager.getFAd_key("unityads");
		if(unityads_fad_key.length() > 0) AdViewUnityads.initInterstitial(context, unityads_fad_key);
	}
	
	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * setListener must be called first, because the handler calls listener methods without a null
	 * check.
	 */
	public void loadAd() {
		AdmsManager.logMessage("InterstitialAd::loadAd");
		
		requestAd("");
		
		manager.sendRefresh("2");
    }
	
	private void requestAd(String except) {
		request_cnt++;
		
		String adn_id = manager.selectFAdn_id(except);
    	String fad_key = manager.getFAd_key(adn_id);
		AdmsManager.logMessage("InterstitialAd::requestAd: " + adn_id + " : " + fad_key);
		
		// A missing id or key is posted as a failure message instead of retrying directly. The
		// message is handled later from the queue, so a chain of retries does not grow the call
		// stack.
		if(adn_id == null || fad_key == null || fad_key.length() == 0) {
			handler.sendMessage(Message.obtain(handler, AdmsInterstitialAd.WHAT_REQUEST_FAIL, adn_id));
		} else {
			boolean send = false;
			try {
				if("adam".equals(adn_id)) {
					AdViewAdam.loadInterstitial(context, handler, fad_key);
					send = true;
				} else if("admob".equals(adn_id)) {
					AdViewAdmob.loadInterstitial(context, handler, fad_key);
					send = true;
				} else if("amazon".equals(adn_id)) {
					AdViewAmazon.loadInterstitial(context, handler, fad_key);
				} else if("cauly".equals(adn_id)) {
					AdViewCauly.loadInterstitial(context, handler, fad_key);
					send = true;
				} else if("inmobi".equals(adn_id)) {
					AdViewInmobi.loadInterstitial(context, handler, fad_key);
					send = true;
				} else if("tad".equals(adn_id)) {
					AdViewTad.loadInterstitial(context, handler, fad_key);
					send = true;
				} else if("admixer".equals(adn_id)) {
					AdViewAdMixer.loadInterstitial(context, handler, fad_key);
					send = true;
				} else if("tnk".equals(adn_id)) {
					AdViewTNK.loadInterstitial(context, handler, fad_key);
					send = true;
				} else if("unityads".equals(adn_id)) {
					AdViewUnityads.loadInterstitial(context, handler, fad_key);
					send = true;
				} else {
					handler.sendMessage(Message.obtain(handler, AdmsInterstitialAd.WHAT_REQUEST_FAIL, adn_id));
				}
				
				// REQUEST_AD is posted only for branches that set send, after the network call
				// returned without throwing.
				if(send && handler != null) handler.sendMessage(Message.obtain(handler, AdmsInterstitialAd.WHAT_REQUEST_AD, adn_id));
			} catch(Exception e) {
				AdmsManager.logPrintStackTrace(e);
				handler.sendMessage(Message.obtain(handler, AdmsInterstitialAd.WHAT_REQUEST_FAIL, adn_id));
			}
		}
	}
	
	@Override
	public void handleMessageWeak(Message msg) {
		String adn_id;
		switch(msg.what) {
			case WHAT_REQUEST_AD:
				adn_id = (String) msg.obj;
				manager.sendRequest("2", adn_id);
				AdmsManager.logMessage("InterstitialAd::REQUEST_AD : " + adn_id);
				break;
			case WHAT_REQUEST_FAIL:
				adn_id = (String) msg.obj;
				AdmsManager.logMessage("InterstitialAd::REQUEST_FAIL : " + adn_id);
				
				// Example: MAX_REQUEST is 50, and requestAd increments the count before its result
				// arrives. The failure of the 51st attempt in a chain therefore sees 51 > 50,
				// resets the count and reports ERROR_MAX_REQUEST.
				if(request_cnt > MAX_REQUEST) {
					request_cnt = 0;
					AdmsManager.logMessage("InterstitialAd::REQUEST_FAIL : " + ERROR_MAX_REQUEST);
					listener.onInterstitialAdFailedToReceive(ERROR_MAX_REQUEST);
				} else {
					requestAd(adn_id);
				}
				break;
			case WHAT_IMPRESSION_AD:
				request_cnt = 0;
				adn_id = (String) msg.obj;
				manager.sendImpression("2", adn_id);
				AdmsManager.logMessage("InterstitialAd::IMPRESSION_AD : " + adn_id);
				
				listener.onInterstitialAdReceived(adn_id);
				break;
			case WHAT_CLICK_AD:
				adn_id = (String) msg.obj;
				manager.sendClick("2", adn_id);
				AdmsManager.logMessage("InterstitialAd::CLICK_AD : " + adn_id);
				break;
			case WHAT_CLOSED_AD:
				adn_id = (String) msg.obj;
				listener.onInterstitialAdClosed(adn_id);
				break;
		}
	}
	
}
