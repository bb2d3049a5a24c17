// Stand-in for the T ad (SK planet) SDK's interstitial: loadAd reports it loaded (posted to the
// main looper, so a listener set after loadAd hears it), then isReady is true and showAd shows a
// full-screen placeholder dialog marked "AD"; its dismissal reports the ad dismissed.
package com.skplanet.tad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdInterstitial {
	private final Activity activity;
	private AdInterstitialListener listener;
	private boolean ready = false;

	public AdInterstitial(Activity activity) {
		this.activity = activity;
	}

	// The placeholder is the same for every client, slot and setting.
	public void setClientId(String clientId) {}
	public void setSlotNo(int slotNo) {}
	public void setTestMode(boolean testMode) {}
	public void setAutoCloseWhenNoInteraction(boolean autoClose) {}
	public void setAutoCloseAfterLeaveApplication(boolean autoClose) {}

	public void setListener(AdInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ready = true;
				if(listener != null) listener.onAdLoaded();
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd() {
		if(!ready) return;
		ready = false;

		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.DKGRAY);
		TextView text = new TextView(activity);
		text.setText("AD");
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		layout.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		Button close = new Button(activity);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if(listener != null) listener.onAdDismissScreen();
			}
		});
		dialog.show();
		if(listener != null) listener.onAdPresentScreen();
	}
}
