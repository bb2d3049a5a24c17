// Stand-in for the T ad (SK planet) SDK's banner view: a placeholder marked "AD". loadAd reports
// it loaded to the listener (posted to the main looper) and a tap on it reports a click.
package com.skplanet.tad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
	public enum AnimationType { NONE }

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	private final Runnable loaded = new Runnable() {
		public void run() {
			if(listener != null) listener.onAdLoaded();
		}
	};

	public AdView(Activity activity) {
		super(activity);
		setText("AD");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setGravity(Gravity.CENTER);
		setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(listener != null) listener.onAdClicked();
			}
		});
	}

	// The placeholder is the same for every client, slot and setting.
	public void setClientId(String clientId) {}
	public void setSlotNo(int slotNo) {}
	public void setAnimationType(AnimationType type) {}
	public void setRefreshInterval(long interval) {}
	public void setUseBackFill(boolean useBackFill) {}
	public void setTestMode(boolean testMode) {}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		handler.post(loaded);
	}

	public void destroyAd() {
		handler.removeCallbacks(loaded);
		listener = null;
	}
}
