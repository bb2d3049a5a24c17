/*
 * Forwards the received intent to GCMIntentService and holds a partial wake lock for it. The lock
 * is stored under an id that goes into the intent as an extra. The service hands the same intent
 * to completeWakefulIntent, which finds the lock by that id and releases it. Otherwise the lock's
 * timeout ends it.
 */
package com.valnelin.sorumtower;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Receives the push intent and hands it on to GCMIntentService under a wake lock, which
 * completeWakefulIntent releases once the service is done with it.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {
	private static final String EXTRA_WAKE_LOCK_ID = "com.valnelin.sorumtower.wakelockid";
	/**
	 * 60 000 ms; the lock lapses by itself if no completion arrives in that time.
	 */
	private static final long WAKE_LOCK_TIMEOUT = 60 * 1000;
	private static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<PowerManager.WakeLock>();
	private static int nextId = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName service = new ComponentName(context.getPackageName(), GCMIntentService.class.getName());
		Intent serviceIntent = intent.setComponent(service);
		// The monitor is held from startService to put, so a completeWakefulIntent for this id
		// waits until its lock is in the map.
		synchronized (wakeLocks) {
			int id = nextId++;
			serviceIntent.putExtra(EXTRA_WAKE_LOCK_ID, id);
			// No lock is taken when the service could not be started.
			if (context.startService(serviceIntent) == null)
				return;
			PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sorumtower:gcm");
			wakeLock.setReferenceCounted(false);
			wakeLock.acquire(WAKE_LOCK_TIMEOUT);
			wakeLocks.put(id, wakeLock);
		}
	}

	public static boolean completeWakefulIntent(Intent intent) {
		int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
		// nextId starts at 1, so 0 means the intent carries no id.
		if (id == 0)
			return false;
		synchronized (wakeLocks) {
			PowerManager.WakeLock wakeLock = wakeLocks.get(id);
			if (wakeLock == null)
				return false;
			wakeLock.release();
			wakeLocks.remove(id);
			return true;
		}
	}
}
