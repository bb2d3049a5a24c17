// Stand-in for the Unity Ads SDK: init "fetches" a placeholder video at once (reported on the
// main looper), after which canShow and canShowAds are true; show plays it as a full-screen
// dialog marked "AD" that ends after a few seconds, when its "Skip" button turns to "Close".
// Closing it before the end (the button or back) skips the video.
package com.unity3d.ads.android;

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

public class UnityAds {
	private static final long VIDEO_MILLIS = 5000L;
	private static final String REWARD_ITEM_KEY = "default";

	private static Activity activity;
	private static IUnityAdsListener listener;
	private static boolean fetched = false;
	private static boolean showing = false;

	public static void init(Activity currentActivity, String gameId, IUnityAdsListener adsListener) {
		activity = currentActivity;
		listener = adsListener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				fetched = true;
				if(listener != null) listener.onFetchCompleted();
			}
		});
	}

	public static boolean canShow() {
		return fetched && !showing;
	}

	public static boolean canShowAds() {
		return fetched;
	}

	public static void changeActivity(Activity currentActivity) {
		activity = currentActivity;
	}

	public static void setListener(IUnityAdsListener adsListener) {
		listener = adsListener;
	}

	public static void show() {
		if(!canShow() || activity == null) return;
		showing = true;

		final Handler handler = new Handler(Looper.getMainLooper());
		final boolean[] ended = { false };
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.BLACK);
		TextView text = new TextView(activity);
		text.setText("AD");
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		layout.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		final Button button = new Button(activity);
		button.setText("Skip");
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.addView(button);
		dialog.setContentView(layout);

		final Runnable end = new Runnable() {
			public void run() {
				ended[0] = true;
				button.setText("Close");
				if(listener != null) listener.onVideoCompleted(REWARD_ITEM_KEY, false);
			}
		};
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				handler.removeCallbacks(end);
				showing = false;
				if(!ended[0] && listener != null) listener.onVideoCompleted(REWARD_ITEM_KEY, true);
				if(listener != null) listener.onHide();
			}
		});
		dialog.show();
		if(listener != null) listener.onShow();
		if(listener != null) listener.onVideoStarted();
		handler.postDelayed(end, VIDEO_MILLIS);
	}
}
