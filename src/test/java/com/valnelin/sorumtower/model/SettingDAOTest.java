/*
 * Checks, on a database built from Robolectric's application context, that SettingDAO keeps one
 * row per key holding the last value written, and that a deleted key gives back the default passed
 * in.
 */
package com.valnelin.sorumtower.model;

import static org.junit.Assert.assertEquals;

import com.valnelin.sorumtower.model.base.LogDatabase;
import com.valnelin.sorumtower.model.base.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingDAOTest {
	@Test
	public void keysAreSetOnceGotCountedAndDeleted() {
		LogModel.setDatabase(new LogDatabase(RuntimeEnvironment.getApplication()));
		SettingDAO.setValue("sound", "on");
		SettingDAO.setValue("sound", "off");
		SettingDAO.setValue("music", "on");
		// Three writes over two keys must leave two rows, so the second write to sound replaced
		// the first.
		assertEquals(2, SettingDAO.count());
		assertEquals(1, SettingDAO.count("sound"));
		assertEquals("off", SettingDAO.getValue("sound"));

		SettingDAO.delete("sound");
		assertEquals(0, SettingDAO.count("sound"));
		assertEquals("none", SettingDAO.getValue("sound", "none"));
	}
}
