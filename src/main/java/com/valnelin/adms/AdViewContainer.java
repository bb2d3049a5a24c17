/*
 * A FrameLayout that builds one ad view per network id from the manager's policy lists and shows
 * one of them at a time, re-selecting a network on a repeating timer. The child views report back
 * through the shared AdmsHandler, which calls handleMessageWeak on this container. That method
 * forwards request, impression and click events to the manager, and on a failure drops the failed
 * view and selects another network. requestAd is the single entry point for selection: it cancels
 * the pending refresh, rebuilds the views if the policy changed, shows the chosen view and queues
 * the next refresh.
 */
package com.valnelin.adms;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Iterator;

public class AdViewContainer extends FrameLayout implements AdmsHandlerMessage {
	private AdmsManager manager;
	private Handler handler;
	
	/**
	 * Holds every built ad view keyed by network id, while adView is the one currently shown and
	 * wired to the handler.
	 */
	private HashMap<String,AdViewCore> adViews = new HashMap<String,AdViewCore>();
	private AdViewCore adView = null;
	/**
	 * Counts failures since the last impression and is reset by an impression or by passing
	 * MAX_REQUEST_FAIL.
	 */
	private int request_fail_count = 0;
	private static final int MAX_REQUEST_FAIL = 50;
	public static final int WHAT_REFRESH_AD = 101;
	public static final int WHAT_REQUEST_AD = 102;
	public static final int WHAT_REQUEST_FAIL = 103;
	public static final int WHAT_IMPRESSION_AD = 104;
	public static final int WHAT_CLICK_AD = 105;
	
    /**
     * isTop and align are accepted but ignored, so each of these constructor forms ends up in the
     * two-argument one.
     */
    public AdViewContainer(Context context, AttributeSet attrs, boolean isTop, String align) {
        this(context, attrs);
    }
    
    public AdViewContainer(Context context, AttributeSet attrs) {
    	super(context, attrs);
        manager = AdmsManager.getInstance(context);
        handler = new AdmsHandler(this);
        
    	setAds();
    }
    
    public AdViewContainer(Context context) {
        this(context,null);
    }
	
	public AdViewContainer(Context context,boolean isTop) {
		this(context, null, isTop, "top");
	}
	
	public AdViewContainer(Context context,boolean isTop, String align) {
		this(context, null, isTop, align);
	}
	
	public void onCreate() {
		AdmsManager.logMessage("AdViewContainer::onCreate");
	}
	
	public void onResume() {
		AdmsManager.logMessage("AdViewContainer::onResume");
		// The first resume selects a network at once, while later resumes keep the current view
		// and wait half the normal interval.
		if(adView == null) {
			requestAd();
		}else{
			setRequestOnResume();
		}
	}

	public void onPause() {
		AdmsManager.logMessage("AdViewContainer::onPause");
		manager.sendRefresh("1");
		manager.sendRefresh("2");
		// Cancelling the queued refresh keeps the timer from selecting ads while paused, and
		// onResume schedules a new one.
		handler.removeMessages(WHAT_REFRESH_AD);
	}

	public void onDestroy() {
		AdmsManager.logMessage("AdViewContainer::onDestroy");
	}
	
	/**
	 * Merges the two policy lists by adn_id into one key pair per network. For example, bads
	 * [adam:k1] and fads [adam:k2, cauly:k3] give adam with bad_key k1 and fad_key k2, plus a
	 * cauly entry that only had setFad_key called.
	 */
	private void setAds() {
		HashMap<String,AdnDTO> adns = new HashMap<String,AdnDTO>();
		AdnDTO adnDTO;
		Iterator iterator = manager.getBads().iterator();
		while(iterator.hasNext()) {
			PolicyDTO dto = (PolicyDTO) iterator.next();
			if(adns.containsKey(dto.getAdn_id())) {
				adnDTO = adns.get(dto.getAdn_id());
			}else{
				adnDTO = new AdnDTO();
				adns.put(dto.getAdn_id(), adnDTO);
			}
			adnDTO.setBad_key(dto.getAd_key());
		}
		iterator = manager.getFads().iterator();
		while(iterator.hasNext()) {
			PolicyDTO dto = (PolicyDTO) iterator.next();
			if(adns.containsKey(dto.getAdn_id())) {
				adnDTO = adns.get(dto.getAdn_id());
			}else{
				adnDTO = new AdnDTO();
				adns.put(dto.getAdn_id(), adnDTO);
			}
			adnDTO.setFad_key(dto.getAd_key());
		}

		for(String adn_id : adns.keySet()) {
			adnDTO = adns.get(adn_id);
			addAd(adn_id,adnDTO.getBad_key(),adnDTO.getFad_key());
		}
	}
	
	private void addAd(String adn_id,String bad_key,String fad_key) {
		// An id matching none of the branches adds no view, so selecting it later shows nothing
		// until the next refresh.
		if(adViews.containsKey(adn_id)) {
			adViews.remove(adn_id);
		}
		
		if("adam".equals(adn_id)) {
			adViews.put(adn_id, new AdViewAdam(getContext(),bad_key,fad_key));
		}else if("admob".equals(adn_id)) {
			adViews.put(adn_id, new AdViewAdmob(getContext(),bad_key,fad_key));
		}else if("amazon".equals(adn_id)) {
			adViews.put(adn_id, new AdViewAmazon(getContext(),bad_key,fad_key));
		}else if("cauly".equals(adn_id)) {
			adViews.put(adn_id, new AdViewCauly(getContext(),bad_key,fad_key));
		}else if("inmobi".equals(adn_id)) {
			adViews.put(adn_id, new AdViewInmobi(getContext(),bad_key,fad_key));
		}else if("tad".equals(adn_id)) {
			adViews.put(adn_id, new AdViewTad(getContext(),bad_key,fad_key));
		}else if("admixer".equals(adn_id)) {
			adViews.put(adn_id, new AdViewAdMixer(getContext(),bad_key,fad_key));
		}
	}
	
	private void requestAd() {
		requestAd("");
	}
	
	private void requestAd(String except) {
		// Clears any queued refresh so that the setRequest at the end leaves exactly one queued
		// from this path.
		handler.removeMessages(WHAT_REFRESH_AD);
		if(manager.isChange_policy()) {
			AdmsManager.logMessage("AdViewContainer::requestAd::Change_policy");
			removeAllAdViews();
			setAds();
			manager.changed_policy();
		}
		
		String adn_id = manager.selectBAdn_id(except);
		// If the same network is picked again it is only re-queried, and the view hierarchy is
		// left as it is.
		if(adn_id != null && adView != null && adn_id.equals(adView.getAdn_id())) {
			AdmsManager.logMessage("AdViewContainer::requestAd::same : " + adn_id);
			adView.query();
		} else {
			AdmsManager.logMessage("AdViewContainer::requestAd::diff : " + adn_id);
			// Detaching the old view's handler drops any late callbacks from the network that is
			// no longer shown.
			if(adView != null) adView.removeHandler();
			if(adViews.containsKey(adn_id)) {
				adView = adViews.get(adn_id);
				adView.setHandler(handler);
				adView.query();
				try{
					// Removing before adding avoids attaching a view that is already a child,
					// because addView throws if the view has a parent.
					removeView(adView);
					addView(adView);
					adView.bringToFront();
				}catch(Exception e) {
					AdmsManager.logPrintStackTrace(e);
					AdmsManager.logMessage("AdViewContainer::removeAllViews after addView : " + adn_id);
					// removeOnly keeps the adView reference, but clearAdView has just nulled its
					// handler, so the handler is attached again before retrying.
					removeAllAdViews(true);
					adView.setHandler(handler);
					try{
						addView(adView);
					}catch(Exception ex) {
						AdmsManager.logPrintStackTrace(ex);
					}
				}
			}
		}
        // The refresh is queued on every path, including when adn_id is null or has no view.
        setRequest();
	}
	
	private void setRequest() {
        setRequest(manager.getBad_req_sec());
	}
	
	private void setRequestOnResume() {
        // Halves the normal delay, so for example 30000 becomes 15000 ms.
        setRequest(manager.getBad_req_sec()/2L);
	}
	
	private void setRequest(long delayMillis) {
        handler.sendMessageDelayed(Message.obtain(handler,WHAT_REFRESH_AD),delayMillis);
	}

	private void removeAdView(String adn_id) {
		if(adView != null && adView.getAdn_id().equals(adn_id))
			adView = null;
		
		// Walks backwards so that removeViewAt does not shift the indices still to be visited. A
		// child that is not an AdViewCore fails the cast, and the exception is logged.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			try{
				AdViewCore adView = (AdViewCore) getChildAt(i);
				if(adView.getAdn_id().equals(adn_id)) {
					adView.clearAdView();
					removeViewAt(i);
				}
			}catch(Exception e) {
				AdmsManager.logPrintStackTrace(e);
			}
	    }
	}
	
	private void removeAllAdViews() {
		removeAllAdViews(false);
	}
	
	private void removeAllAdViews(boolean removeOnly) {
		if(!removeOnly)
			adView = null;
		for(String adn_id : adViews.keySet()) {
			AdViewCore adView = adViews.get(adn_id);
			adView.clearAdView();
		}
		removeAllViews();
	}
	
	/**
	 * Removes every child except the one for left_id and leaves the adView field untouched.
	 */
	private void removeAllAdViews(String left_id) {
		if(getChildCount() > 0) {
			for (int i = getChildCount() - 1; i >= 0; i--) {
				try{
					AdViewCore adView = (AdViewCore) getChildAt(i);
					if(!adView.getAdn_id().equals(left_id)) {
						adView.clearAdView();
						removeViewAt(i);
					}
				}catch(Exception e) {
					AdmsManager.logPrintStackTrace(e);
				}
			}
		}
	}
	
	@Override
	public void handleMessageWeak(Message msg) {
		String adn_id;
		switch(msg.what) {
		case WHAT_REFRESH_AD:
			requestAd();
			manager.sendRefresh("1");
			AdmsManager.logMessage("AdViewContainer::REFRESH_AD");
			break;
		case WHAT_REQUEST_AD:
			adn_id = (String)msg.obj;
			manager.sendRequest("1",adn_id);
			AdmsManager.logMessage("AdViewContainer::REQUEST_AD : " + adn_id);
			break;
		case WHAT_REQUEST_FAIL:
			adn_id = (String)msg.obj;
			AdmsManager.logMessage("AdViewContainer::REQUEST_FAIL : " + adn_id);
			request_fail_count ++;
			// Too many consecutive failures: reset the counter and stop retrying for now
			if(request_fail_count > MAX_REQUEST_FAIL) {
				AdmsManager.logMessage("AdViewContainer::MAX_REQUEST_FAIL : " + request_fail_count);
				request_fail_count = 0;
				break;
			}
			// Drops the failed network's view, then selects again with that id passed as except.
			removeAdView(adn_id);
			requestAd(adn_id);
			break;
		case WHAT_IMPRESSION_AD:
			adn_id = (String)msg.obj;
			manager.sendImpression("1",adn_id);
			AdmsManager.logMessage("AdViewContainer::IMPRESSION_AD : " + adn_id);
			// A successful impression removes the other networks' leftover children and ends the
			// failure streak.
			removeAllAdViews(adn_id);
			request_fail_count = 0;
			break;
		case WHAT_CLICK_AD:
			adn_id = (String)msg.obj;
			manager.sendClick("1",adn_id);
			AdmsManager.logMessage("AdViewContainer::CLICK_AD : " + adn_id);
			break;
		}
	}
}
