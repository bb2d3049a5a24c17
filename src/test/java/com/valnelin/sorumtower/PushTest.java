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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Push messages and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppDriver {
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
		assertTrue(server.registrationIds().stream().anyMatch(posted -> id.equals(CommonUtil.getDecryptString(posted))));
	}

	@Test
	public void aPushMessageBecomesANotification() {
		Application app = RuntimeEnvironment.getApplication();
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("msg",
				"{\"title\":\"Tower\",\"message\":\"A new floor!\",\"content\":\"Floor 51 is open\",\"link_url\":\"https://game.example/\"}");
		new GCMBroadcastReceiver().onReceive(app, push);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildIntentService(GCMIntentService.class, started).create().get().onHandleIntent(started);

		assertEquals("Floor 51 is open", shadowOf(onlyNotification()).getContentText());
		assertEquals("A new floor!", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void theReminderComesDailyWhileItsSwitchIsOn() {
		MainActivity main = launch();
		Intent reminder = shadowOf(main.getApplication()).getNextStartedService();
		assertEquals(NotificationService.class.getName(), reminder.getComponent().getClassName());
		Robolectric.buildService(NotificationService.class, reminder).create().startCommand(0, 1);
		idleFor(Duration.ofDays(2));
		assertEquals(main.getString(R.string.message_notification), shadowOf(onlyNotification()).getContentText());

		main.findViewById(R.id.btn_info).performClick();
		follow(main, InfoActivity.class).findViewById(R.id.btn_notification).performClick();
		assertEquals(NotificationService.class.getName(),
				shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
