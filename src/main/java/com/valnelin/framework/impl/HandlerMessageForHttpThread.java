/*
 * Implemented by the target that ReferenceHandlerForHttpThread passes main-looper messages to.
 */
package com.valnelin.framework.impl;

import android.os.Message;

public interface HandlerMessageForHttpThread {
	public void handleMessageHttp(Message msg);
}
