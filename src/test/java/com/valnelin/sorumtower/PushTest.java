/*
 * Checks push handling through Robolectric shadows. The menu's registration posts an encrypted id
 * the server can match. A received push goes to GCMIntentService, which posts one notification and
 * a toast and lets go of its wake lock. NotificationService posts reminders as the main looper's
 * clock moves on. The reminder tests build the service from the intent the menu queued, then
 * advance time with idleFor.
 */
package com.valnelin.sorumtower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valnelin.sorumtower.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Push messages and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppDriver {
	/**
	 * Exactly one notification must exist before it is returned, so the caller's test fails on
	 * none or on extras.
	 */
	Notification onlyNotification() {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		return shadowOf(manager).getAllNotifications().get(0);
	}

	@Test
	public void theMenuRegistersAndPostsTheIdToTheServer() throws Exception {
		MainActivity main = launch();
		awaitRegistration(main);
		String id = main.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
				.getString(MainActivity.PROPERTY_REG_ID, "");
		// The server keeps the ids as posted. At least one must decrypt with CommonUtil to the id
		// stored in the menu's preferences.
		assertTrue(server.registrationIds().stream().anyMatch(posted -> id.equals(CommonUtil.getDecryptString(posted))));
	}

	@Test
	public void aPushMessageBecomesANotification() {
		Application app = RuntimeEnvironment.getApplication();
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("msg",
				"{\"title\":\"Tower\",\"message\":\"A new floor!\",\"content\":\"Floor 51 is open\",\"link_url\":\"https://game.example/\"}");
		// The receiver only starts GCMIntentService. The test builds that service from the started
		// intent and calls onHandleIntent itself.
		new GCMBroadcastReceiver().onReceive(app, push);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildIntentService(GCMIntentService.class, started).create().get().onHandleIntent(started);

		// The notification's text comes from the message's "content" field, and the toast shows
		// its "message" field.
		assertEquals("Floor 51 is open", shadowOf(onlyNotification()).getContentText());
		assertEquals("A new floor!", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/** Two launches in the morning: one reminder comes by 20:00 that day. */
	@Test
	public void aMorningStartBringsOneReminderThatEvening() {
		TimeZone zone = TimeZone.getDefault();
		// the service reads the machine's clock: a zone where it is 10:00 now
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The offset makes local time 10:00 now. At 14:30 UTC it is 10 - 14.5 = -4.5 hours. At
		// 23:00 UTC it would be -13 hours, so the next line adds a day to get +11 hours, still
		// 10:00 local.
		int hour = 3600 * 1000, offset = 10 * hour - (utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE)) * 60 * 1000;
		TimeZone.setDefault(new SimpleTimeZone(offset > 12 * hour ? offset - 24 * hour : offset <= -12 * hour ? offset + 24 * hour : offset, "morning"));
		try {
			MainActivity main = launch();
			ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class,
					shadowOf(main.getApplication()).getNextStartedService()).create().startCommand(0, 1);
			launch();
			service.startCommand(0, 2);
			NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
			int reminders = 0;
			// Ten hours in one-minute steps reaches 20:00 local. Counting and then cancelling each
			// minute counts every reminder once.
			for (int minute = 0; minute < 10 * 60; minute++) {
				idleFor(Duration.ofMinutes(1));
				reminders += shadowOf(manager).size();
				manager.cancelAll();
			}
			assertEquals(1, reminders);
		} finally {
			// The default zone is restored even on failure, so later tests read the real clock.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void theReminderComesDailyWhileItsSwitchIsOn() {
		MainActivity main = launch();
		Intent reminder = shadowOf(main.getApplication()).getNextStartedService();
		assertEquals(NotificationService.class.getName(), reminder.getComponent().getClassName());
		Robolectric.buildService(NotificationService.class, reminder).create().startCommand(0, 1);
		// After two days exactly one notification is present, and it carries the reminder text.
		idleFor(Duration.ofDays(2));
		assertEquals(main.getString(R.string.message_notification), shadowOf(onlyNotification()).getContentText());

		main.findViewById(R.id.btn_info).performClick();
		// Turning the notification switch off in options stops NotificationService.
		follow(main, InfoActivity.class).findViewById(R.id.btn_notification).performClick();
		assertEquals(NotificationService.class.getName(),
				shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
