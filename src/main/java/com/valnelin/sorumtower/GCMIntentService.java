/*
 * Handles push intents from Google Cloud Messaging on the IntentService worker thread.
 * onHandleIntent sorts each intent by message type: send errors and server deletions are only
 * logged, while a normal message has its "msg" extra parsed as JSON by generateNotification into a
 * notification that opens the message's link, plus a toast when the JSON has a non-empty message
 * field. After whichever branch runs, the intent is passed to
 * GCMBroadcastReceiver.completeWakefulIntent. The constructor also hands LogModel a LogDatabase
 * built on this service.
 */
package com.valnelin.sorumtower;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.valnelin.sorumtower.model.base.LogDatabase;
import com.valnelin.sorumtower.model.base.LogModel;
import com.valnelin.sorumtower.util.CommonUtil;

import org.json.JSONObject;

public class GCMIntentService extends IntentService {
	private static final String TITLE = "title";
	private static final String MESSAGE = "message";
	private static final String CONTENT = "content";
	private static final String LINK_URL = "link_url";

    public GCMIntentService() {
        super("GCMIntentService");

        setLocalDB();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                CommonUtil.logMessage("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                CommonUtil.logMessage("Deleted messages on server: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                generateNotification(this,  intent.getStringExtra("msg"));
            }
        }
        // Runs for empty extras and unknown message types too, so each intent that reaches this
        // point is completed.
        GCMBroadcastReceiver.completeWakefulIntent(intent);
    }
    
    public void setLocalDB() {
        // Any exception while building the database is swallowed, so the service is still created
        // and LogModel.setDatabase is simply not called.
        try {
            LogModel.setDatabase(new LogDatabase(this));
        } catch (Exception e) {
        }
    }
    
    @TargetApi(16)
    @SuppressWarnings("deprecation")
	private void generateNotification(Context context, String msg) {
        CommonUtil.logMessage("GCMIntentService::onMessage");

        try {
        	CommonUtil.logMessage("GCMIntentService::generateNotification:" + msg);
        	
        	JSONObject record = new JSONObject(msg);
			String title = CommonUtil.getJsonString(record, TITLE);
			String message = CommonUtil.getJsonString(record, MESSAGE);
			String content = CommonUtil.getJsonString(record, CONTENT);
			String link_url = CommonUtil.getJsonString(record, LINK_URL);
			
	        int licon = R.drawable.ic_launcher;
	        int sicon = R.drawable.ic_notification;
	        long when = System.currentTimeMillis();
	        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	        
	        Notification notification = null;
			// The link_url field becomes the data of a view intent, which needs a new task because
			// it is started from a service rather than an activity.
			Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_url));
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent pIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

			// Before Honeycomb the deprecated constructor is used, with content as the ticker text
			// and no title set; from Honeycomb the builder fills title, text and icons, and
			// getNotification stands in for build below API 16.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				notification = new Notification(licon, content, when);
				
				notification.contentIntent = pIntent;
			}
			else {
				Notification.Builder builder = new Notification.Builder(context)
				.setContentTitle(title)
				.setContentText(content)
				.setContentIntent(pIntent)
				.setSmallIcon(sicon)
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), licon))
				.setWhen(when);
				
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					notification = builder.getNotification();
				}
				else {
					notification = builder.build();
				}
			}
			
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
	
			// Fixed id NotificationService.NOTIFICATION_ID, so each push replaces the previous one,
			// including the daily reminder that uses the same id.
			notificationManager.notify(NotificationService.NOTIFICATION_ID, notification);
			
            if(message.length() > 0) {
            	Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
    }
}
