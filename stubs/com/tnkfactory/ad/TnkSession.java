// Stand-in for the Tnk (tnkfactory) SDK's session: prepareInterstitialAd loads a placeholder ad
// (reported on the main looper) and showInterstitialAd shows it once loaded, as a full-screen
// dialog marked "AD" whose dismissal reports the close.
package com.tnkfactory.ad;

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

public class TnkSession {
	private static TnkAdListener listener;
	private static boolean loaded = false;
	private static Activity showOn = null;

	public static void prepareInterstitialAd(Activity activity, String logicName, TnkAdListener adListener) {
		listener = adListener;
		loaded = false;
		showOn = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if(listener != null) listener.onLoad();
				if(showOn != null) show(showOn);
			}
		});
	}

	/**
	 * Shows the prepared ad, or as soon as it has loaded.
	 */
	public static void showInterstitialAd(Activity activity) {
		if(loaded) show(activity);
		else showOn = activity;
	}

	private static void show(Activity activity) {
		final TnkAdListener adListener = listener;
		loaded = false;
		showOn = null;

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
				if(adListener != null) adListener.onClose(0);
			}
		});
		dialog.show();
		if(adListener != null) adListener.onShow();
	}
}
