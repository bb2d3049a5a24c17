/*
 * Implemented by the target that ReferenceHandlerForWeakReference passes main-looper messages to.
 */
package com.valnelin.framework.impl;

import android.os.Message;

public interface HandlerMessageForWeakReference {
	public void handleMessageWeak(Message msg);
}
