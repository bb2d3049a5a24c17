/*
 * An abstract base for per-network ad views that a container shows. Subclasses supply query and
 * getAdn_id and call queryAd, gotAd, failed or click, which post a message tagged with the network
 * id to the container's handler. When no handler is attached, those calls do nothing. The
 * lifecycle hooks and static interstitial loaders are empty defaults.
 */
package com.valnelin.adms;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public abstract class AdViewCore extends LinearLayout {
    protected Handler handler;
    protected String vAlign = "top";
    public boolean enabled = false;
    /**
     * impl is ignored, and the view is built with no attributes.
     */
    public AdViewCore(Context context,int impl) {
    	super(context,null);
    }
    public AdViewCore(Context context,AttributeSet attrs){
        super(context,attrs);
    }

	public AdViewCore(Context context) {
        this(context,null);
	}

    public final void setHandler(Handler newHandler) {
        this.handler = newHandler;
    }

    public final void removeHandler() {
    	this.handler = null;
    }
    
    /**
     * In this base class clearing only drops the handler, so later callbacks from this view are
     * silently dropped until setHandler is called again.
     */
    public void clearAdView() {
        if(handler != null) { 
        	handler = null;
        }
    }
    
    public void queryAd() {
        if (handler != null) {
        	handler.sendMessage(Message.obtain(handler, AdViewContainer.WHAT_REQUEST_AD, getAdn_id()));
        }
    }

    public void gotAd() {
        if (handler != null) {
        	handler.sendMessage(Message.obtain(handler, AdViewContainer.WHAT_IMPRESSION_AD, getAdn_id()));
        }
    }
    
    public void failed() {
        if (handler != null) {
        	handler.sendMessage(Message.obtain(handler, AdViewContainer.WHAT_REQUEST_FAIL, getAdn_id()));
        }
    }
    
    public void click() {
        if (handler != null) {
        	handler.sendMessage(Message.obtain(handler, AdViewContainer.WHAT_CLICK_AD, getAdn_id()));
        }
    }
    
    public void onCreate() {
	}
	
	public void onResume() {
	}

	public void onDestroy() {
	}
	
	public void onPause() {
	}
	
	/**
	 * Starts a load for this network, and the result is expected to come back through gotAd or
	 * failed.
	 */
	public abstract void query();
	
	/**
	 * The returned id must match the key the container used in adViews, because every message and
	 * removal compares against it.
	 */
	public abstract String getAdn_id();
	
	public void setVAlign(String align) {
    	vAlign = align;
        // Any value other than "bottom" or "center", including "top", leaves the current gravity
        // unchanged.
        if(vAlign.equals("bottom"))
        	setGravity(Gravity.BOTTOM);
        else if(vAlign.equals("center"))
        	setGravity(Gravity.CENTER_VERTICAL);
    }
    
    public static void loadInterstitial(Context context,Handler handler) {
    }
    
    public static void loadInterstitial(Context context,Handler handler,String key) {
    }
    
    public static void loadCloseAD(Context context,Handler handler) {
    }
    
    public static void loadCloseAD(Context context,Handler handler,String key) {
    }
}
