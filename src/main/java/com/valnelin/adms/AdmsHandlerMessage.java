/*
 * Receives the messages that AdmsHandler passes on while its weak reference still holds the
 * target.
 */
package com.valnelin.adms;

import android.os.Message;

public interface AdmsHandlerMessage {
	public void handleMessageWeak(Message msg);
}
