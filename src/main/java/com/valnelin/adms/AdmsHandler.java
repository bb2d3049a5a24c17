package com.valnelin.adms;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-looper Handler that holds its target weakly, so a pending ad message keeps no view or
 * activity alive, and hands each message on to it.
 */
public class AdmsHandler extends Handler {
	private final WeakReference<AdmsHandlerMessage> mTarget;

	public AdmsHandler(AdmsHandlerMessage target) {
		super(Looper.getMainLooper());
		mTarget = new WeakReference<AdmsHandlerMessage>(target);
	}

	@Override
	public void handleMessage(Message msg) {
		AdmsHandlerMessage target = mTarget.get();
		if (target != null)
			target.handleMessageWeak(msg);
	}
}
