package com.valnelin.sorumtower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.time.Duration;

import server.GameServer;
import org.robolectric.Robolectric;

/**
 * What the app's tests share: the game's server stand-in, a fresh start, activities as the app
 * starts them, the main looper.
 */
public abstract class AppDriver {
	static GameServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new GameServer(80).start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void freshStart() {
		Settings.mPreferences = null;
		Settings.stage = Settings.curr_stage = Settings.episode = 0;
		Settings.adEnable = true;
	}

	public static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Builds and shows the activity that the given one started last of the given class. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent;
		do {
			intent = shadowOf(from).getNextStartedActivity();
		} while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Waits for the push registration that the menu starts in the background, and for its post. */
	public static void awaitRegistration(MainActivity main) throws InterruptedException {
		SharedPreferences gcm = main.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		for (int i = 0; i < 100 && gcm.getString(MainActivity.PROPERTY_REG_ID, "").isEmpty(); i++)
			Thread.sleep(100);
		awaitHttp(main);
	}

	/** Waits for the activity's last request to the server, then runs what it handed on. */
	public static void awaitHttp(BaseActivity activity) throws InterruptedException {
		activity.mHttp.join(10000);
		idle();
	}
}
