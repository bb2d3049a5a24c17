/*
 * Stand-in for Google Cloud Messaging's client (the push service can't be had here). register
 * gives the app a registration id for its sender and keeps it, so a later register gives the
 * same one; getMessageType reads the push intent's message_type, a plain message when it has
 * none.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class GoogleCloudMessaging {
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context.getApplicationContext();
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) {
		SharedPreferences prefs = context.getSharedPreferences("gcm_registrations", Context.MODE_PRIVATE);
		String key = context.getPackageName() + ":" + String.join(",", senderIds);
		String id = prefs.getString(key, "");
		if (id.length() == 0) {
			id = "APA91" + UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(key, id).commit();
		}
		return id;
	}

	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? MESSAGE_TYPE_MESSAGE : type;
	}
}
