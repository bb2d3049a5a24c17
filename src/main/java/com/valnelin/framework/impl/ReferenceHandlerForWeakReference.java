package com.valnelin.framework.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-looper Handler that holds its target weakly, so a pending message keeps no activity or
 * service alive, and hands each message on to it.
 */
public class ReferenceHandlerForWeakReference extends Handler {
	private final WeakReference<HandlerMessageForWeakReference> mTarget;

	public ReferenceHandlerForWeakReference(HandlerMessageForWeakReference target) {
		super(Looper.getMainLooper());
		mTarget = new WeakReference<HandlerMessageForWeakReference>(target);
	}

	@Override
	public void handleMessage(Message msg) {
		HandlerMessageForWeakReference target = mTarget.get();
		if (target != null)
			target.handleMessageWeak(msg);
	}
}
