package com.valnelin.adms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The shared policy: which network a request goes to, and the keys it holds. */
@RunWith(RobolectricTestRunner.class)
public class AdmsManagerTest {
	AdmsManager manager;

	/** The manager is one per process: each test starts as a new process would. */
	static AdmsManager newProcess(Context context) throws Exception {
		Field instance = AdmsManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return AdmsManager.getInstance(context);
	}

	/** The messages the mediation logged that start with prefix, in order. */
	static List<String> logged(String prefix) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("adms"))
			if (item.msg.startsWith(prefix))
				messages.add(item.msg);
		return messages;
	}

	@Before
	public void start() throws Exception {
		manager = newProcess(RuntimeEnvironment.getApplication());
	}

	@Test
	public void selectionPassesOverTheFailedNetworkInPolicyOrder() {
		manager.setDefaultAdKey("1", "tad", "T1");
		manager.setDefaultAdKey("1", "inmobi", "I1");
		manager.setDefaultAdKey("1", "cauly", "C1");
		assertEquals("tad", manager.selectBAdn_id(""));
		assertEquals("tad", manager.selectBAdn_id(null));
		assertEquals("inmobi", manager.selectBAdn_id("tad"));
		assertEquals("cauly", manager.selectBAdn_id("inmobi"));
		// after the last it goes round to the first
		assertEquals("tad", manager.selectBAdn_id("cauly"));

		// none left: the slot has no network, or only the one that failed
		assertNull(manager.selectFAdn_id(""));
		manager.setDefaultAdKey("2", "tad", "T2");
		assertNull(manager.selectFAdn_id("tad"));
		assertEquals("tad", manager.selectFAdn_id(null));
	}

	@Test
	public void settingAKeyAgainReplacesItInPlace() {
		manager.setDefaultAdKey("2", "tad", "T2");
		manager.setDefaultAdKey("2", "cauly", "C2");
		assertTrue(manager.isChange_policy());
		manager.changed_policy();

		// the app sets its keys on every start of a screen: the same keys change nothing
		manager.setDefaultAdKey("2", "tad", "T2");
		assertFalse(manager.isChange_policy());

		manager.setDefaultAdKey("2", "tad", "NEW");
		assertTrue(manager.isChange_policy());
		assertEquals(2, manager.getFads().size());
		assertEquals("tad", manager.selectFAdn_id(""));
		assertEquals("NEW", manager.getFAd_key("tad"));
	}

	@Test
	public void fullScreenKeyIsNeverNull() {
		manager.setDefaultAdKey("1", "inmobi", "I1");
		manager.setDefaultAdKey("2", "tad", "T2");
		assertEquals("T2", manager.getFAd_key("tad"));
		// a banner-only network, one not in the policy, and no network at all
		assertEquals("", manager.getFAd_key("inmobi"));
		assertEquals("", manager.getFAd_key("unityads"));
		assertEquals("", manager.getFAd_key(null));
	}
}
