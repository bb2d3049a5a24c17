/*
 * Posts a daily reminder notification at a random minute of the 19:00 hour. onStartCommand drops
 * any pending reminder message and schedules one after getDelayMillis; when the message arrives,
 * handleMessageWeak calls showNotification, which posts the notification and schedules the next
 * message, so the reminder repeats until onDestroy removes the pending message. The notification
 * opens MainActivity and uses the shared NOTIFICATION_ID, so it replaces any earlier one with that
 * id.
 */
package com.valnelin.sorumtower;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;

import com.valnelin.framework.impl.HandlerMessageForWeakReference;
import com.valnelin.framework.impl.ReferenceHandlerForWeakReference;

import java.util.Calendar;
import java.util.Random;

public class NotificationService extends Service implements HandlerMessageForWeakReference {
    public static final int NOTIFICATION_ID = 0;
    private static final int WHAT_NOTIFICATION = 1;
	private static final long SECOND = 1000L;
	private static final long MINUTE = 60 * SECOND;
    private static final int take_hour = 19;
    /**
     * Overwritten by getDelayMillis on every call before it is read, so its starting value of 30
     * is never used.
     */
    private int take_min = 30;
	private ReferenceHandlerForWeakReference mHandlerWeak;
	private NotificationManager mNotificationManager;
	private static final Random rnd = new Random();
	
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void onCreate() {        
    	mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    	
        super.onCreate();
        
        mHandlerWeak = new ReferenceHandlerForWeakReference(this);
    }

    public void onDestroy() {        
        super.onDestroy();
        mHandlerWeak.removeMessages(WHAT_NOTIFICATION);
    }

    public int onStartCommand (Intent intent, int flags, int startId) {
        super.onStartCommand(intent,flags,startId);
        
        // Every start command replaces any pending message, so only one cycle runs.
        mHandlerWeak.removeMessages(WHAT_NOTIFICATION);
        mHandlerWeak.sendEmptyMessageDelayed(WHAT_NOTIFICATION, getDelayMillis());
        
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read, so a restart with no intent still schedules a reminder.
        return START_STICKY;
    }
    
	/**
	 * The target is today at 19:take_min before the 19:00 hour, else the next calendar day, with
	 * seconds left as now, so they cancel. At 10:00 with minute 30, the delay is 9h30m; at 20:15,
	 * it is 23h15m.
	 */
	private long getDelayMillis() {
        // A new random minute from 0 to 59 is drawn for each scheduling, so the reminder time
        // moves within the hour from day to day.
        take_min = rnd.nextInt(60);
		Calendar now = Calendar.getInstance();
		Calendar target = Calendar.getInstance();
		target.set(Calendar.HOUR_OF_DAY, take_hour);
		target.set(Calendar.MINUTE, take_min);
		if(now.get(Calendar.HOUR_OF_DAY) >= take_hour) {
			target.add(Calendar.DATE, 1);
		}
		return target.getTimeInMillis() - now.getTimeInMillis();
	}

	/**
	 * Callback that receives the handler's messages; only WHAT_NOTIFICATION is acted on.
	 */
	public void handleMessageWeak(Message msg) {
		switch(msg.what) {
		case WHAT_NOTIFICATION:
			showNotification();
			break;
		}
	}
	
	@SuppressLint("NewApi")
	private void showNotification() {
    	
        int licon = R.drawable.ic_launcher;
        int sicon = R.drawable.ic_notification;
        CharSequence title = getString(R.string.app_name);
        CharSequence message = getString(R.string.message_notification);
        long when = System.currentTimeMillis();
        
        Notification notification = null;
		Intent notificationIntent = new Intent(this, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, closing activities above it,
		// instead of starting a second copy.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			notification = new Notification(licon, title, when);
			
			notification.contentIntent = pIntent;
		}
		else {
			Notification.Builder builder = new Notification.Builder(this)
			.setContentTitle(title)
			.setContentText(message)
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
        
        mNotificationManager.notify(NOTIFICATION_ID, notification);
		
		// This runs during the 19:00 hour, so getDelayMillis picks the next day: fired at 19:42
		// with a new minute of 5, the delay is 23h23m.
		mHandlerWeak.sendEmptyMessageDelayed(WHAT_NOTIFICATION, getDelayMillis());
	}
}
