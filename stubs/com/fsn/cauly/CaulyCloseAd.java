/*
 * Stand-in for the Cauly ad SDK's close ad (the SDK and its ad server can't be had here). resume
 * loads a placeholder ad; show puts it in a plain dialog with the description and the two
 * buttons, and uses it up, so the next one loads on the next resume. The listener hears each step.
 */
package com.fsn.cauly;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class CaulyCloseAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String leftText = "", rightText = "", description = "";
	private CaulyAdInfo adInfo;
	private CaulyCloseAdListener listener;
	private boolean loading, loaded;
	private AlertDialog dialog;

	public void setButtonText(String left, String right) {
		leftText = left;
		rightText = right;
	}

	public void setDescriptionText(String text) {
		description = text;
	}

	public void setAdInfo(CaulyAdInfo adInfo) {
		this.adInfo = adInfo;
	}

	public void setCloseAdListener(CaulyCloseAdListener listener) {
		this.listener = listener;
	}

	public boolean isModuleLoaded() {
		return loaded;
	}

	public void resume(Activity activity) {
		if (loaded || loading)
			return;
		loading = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				loading = false;
				loaded = true;
				if (listener != null)
					listener.onReceiveCloseAd(CaulyCloseAd.this, false);
			}
		});
	}

	public void show(Activity activity) {
		if (!loaded)
			return;
		loaded = false;
		TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(0x30, 0x30, 0x90));
		ad.setHeight(240);
		ad.setOnClickListener(v -> {
			if (listener != null)
				listener.onLeaveCloseAd(this);
		});
		dialog = new AlertDialog.Builder(activity).setTitle(description).setView(ad)
				.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (listener != null)
							listener.onLeftClicked(CaulyCloseAd.this);
					}
				}).setPositiveButton(rightText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (listener != null)
							listener.onRightClicked(CaulyCloseAd.this);
					}
				}).create();
		dialog.show();
		if (listener != null)
			listener.onShowedCloseAd(this, false);
	}

	public void cancel() {
		if (dialog != null)
			dialog.dismiss();
		dialog = null;
	}
}
