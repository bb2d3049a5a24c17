/*
 * Checks that Settings stores progress in shared preferences as an encrypted JSON record tied to
 * the device id. Saved progress comes back on a new load, a record naming another device is not
 * taken, and the device id is the same on each call. Settings keeps progress and preferences in
 * static fields, so each test clears them and loads again first.
 */
package com.valnelin.sorumtower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.valnelin.sorumtower.util.CommonUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Progress is kept encrypted with the device's id and trusted only on that device. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	Context context;

	@Before
	public void freshStart() {
		context = RuntimeEnvironment.getApplication();
		// With mPreferences cleared, the load begins as on a new launch rather than with an
		// earlier test's preferences object.
		Settings.mPreferences = null;
		Settings.stage = Settings.curr_stage = Settings.episode = 0;
		Settings.load(context);
	}

	@Test
	public void progressIsSavedEncryptedAndLoadedAgain() {
		Settings.stage = 23;
		Settings.curr_stage = 21;
		Settings.episode = 3;
		Settings.saveStages();
		String stored = Settings.mPreferences.getString(Settings.STAGE_INFO, "");
		// The JSON key name does not appear in the stored string, so the record is not kept in
		// plain text.
		assertFalse(stored.contains(Settings.DEVICE_ID));

		Settings.stage = Settings.curr_stage = Settings.episode = 0;
		Settings.mPreferences = null;
		Settings.load(context);
		assertEquals(23, Settings.stage);
		assertEquals(21, Settings.curr_stage);
		assertEquals(3, Settings.episode);
	}

	@Test
	public void recordOfAnotherDeviceIsIgnored() throws Exception {
		// The record is encrypted the same way but names another device. The load keeps stage at 0
		// instead of taking 40.
		JSONObject js = new JSONObject().put(Settings.DEVICE_ID, "another-device").put(Settings.STAGE, 40);
		Settings.setSharedPreferences(Settings.STAGE_INFO, CommonUtil.getEncryptString(js.toString(), false));
		Settings.load(context);
		assertEquals(0, Settings.stage);
	}

	@Test
	public void deviceIdStaysFromLaunchToLaunch() {
		String first = CommonUtil.getDevice_id(context, Settings.mPreferences);
		assertEquals(first, CommonUtil.getDevice_id(context, Settings.mPreferences));
		// Two calls give the same id, and that id is not empty.
		assertNotEquals("", first);
	}
}
