/*
 * Robolectric tests of banner mediation. Each test starts a fresh AdmsManager, puts a banner in a
 * layout and drives the main looper by hand. The adms log lines are counted to see which networks
 * were asked, failed, refreshed or shown.
 */
package com.valnelin.adms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnelin.sorumtower.game.AdmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** The banner: it shows one network's ad, turns to another on a failure and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class AdViewContainerTest {
	Activity activity;
	AdmsManager manager;
	AdViewContainer adView;

	@Before
	public void start() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Clears the singleton, so no policy or keys carry over from another test.
		manager = AdmsManagerTest.newProcess(activity);
	}

	/** The banner in a layout of the screen, as AdmsActivity's onResume resumes it. */
	void addBannerView() {
		LinearLayout layAD = new LinearLayout(activity);
		activity.setContentView(layAD);
		adView = AdmsActivity.addBannerView(activity, layAD);
		// onResume starts the first request; idle then runs what it queued, so the banner is
		// filled before any assertion.
		adView.onResume();
		idle();
	}

	static void idle() {
		// Runs the tasks already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long millis) {
		// Moves the looper clock forward and runs each delayed task that falls due, such as a
		// refresh.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The network whose view the banner shows; it must be the only one. */
	String shown() {
		assertEquals(1, adView.getChildCount());
		// The banner is expected to hold the current network's AdViewCore as its only child.
		return ((AdViewCore) adView.getChildAt(0)).getAdn_id();
	}

	@Test
	public void gameShowsABannerAndATapReportsAClick() {
		AdmsActivity.initAmds(activity, "ko");
		addBannerView();
		assertEquals("tad", shown());
		TextView ad = (TextView) ((AdViewCore) adView.getChildAt(0)).getChildAt(0);
		assertEquals("AD", ad.getText().toString());
		assertTrue(ad.isShown());

		// The tap must log exactly one CLICK_AD, naming tad.
		ad.performClick();
		idle();
		assertEquals(Arrays.asList("AdViewContainer::CLICK_AD : tad"), AdmsManagerTest.logged("AdViewContainer::CLICK_AD"));
	}

	@Test
	public void aFailedNetworkGivesWayToTheNext() {
		manager.setDefaultAdKey("1", "inmobi", "I");
		manager.setDefaultAdKey("1", "admixer", "X");
		manager.setDefaultAdKey("1", "tad", "T");
		manager.setDefaultAdKey("1", "cauly", "C");
		addBannerView();
		// inmobi and admixer fail and tad fills, so exactly those two failures are logged in
		// policy order, and cauly is never asked.
		assertEquals("tad", shown());
		assertEquals(Arrays.asList("AdViewContainer::REQUEST_FAIL : inmobi", "AdViewContainer::REQUEST_FAIL : admixer"),
				AdmsManagerTest.logged("AdViewContainer::REQUEST_FAIL"));
	}

	@Test
	public void theBannerRefreshesEachPeriodButNotWhilePaused() {
		AdmsActivity.initAmds(activity, "ko");
		addBannerView();
		long period = manager.getBad_req_sec();
		// One period gives one refresh, so tad has two impressions: the first fill and the
		// refresh.
		idleFor(period);
		assertEquals(1, AdmsManagerTest.logged("AdViewContainer::REFRESH_AD").size());
		assertEquals(2, AdmsManagerTest.logged("AdViewContainer::IMPRESSION_AD : tad").size());

		adView.onPause();
		// Three periods while paused add no refresh.
		idleFor(3 * period);
		assertEquals(1, AdmsManagerTest.logged("AdViewContainer::REFRESH_AD").size());

		// resumed with an ad shown: the next refresh comes after half the period
		adView.onResume();
		idleFor(period / 2);
		assertEquals(2, AdmsManagerTest.logged("AdViewContainer::REFRESH_AD").size());
		assertEquals("tad", shown());
	}

	@Test
	public void consecutiveFailuresStopAtTheLimitUntilTheNextRefresh() {
		manager.setDefaultAdKey("1", "adam", "A");
		manager.setDefaultAdKey("1", "admob", "M");
		addBannerView();
		// the limit is 50 in a row
		assertEquals(51, AdmsManagerTest.logged("AdViewContainer::REQUEST_FAIL").size());

		// The refresh after one period starts a new run of 51 failures, so the count doubles to
		// 102; the limit counts failures per run, not in total.
		idleFor(manager.getBad_req_sec());
		assertEquals(102, AdmsManagerTest.logged("AdViewContainer::REQUEST_FAIL").size());
	}

	@Test
	public void aChangedPolicyRebuildsTheViewsAtTheNextRequest() {
		AdmsActivity.initAmds(activity, "ko");
		addBannerView();
		AdViewCore before = (AdViewCore) adView.getChildAt(0);
		// Changing a key marks the policy changed; the refresh rebuilds the views, so tad shows
		// again through a new AdViewCore.
		manager.setDefaultAdKey("1", "tad", "NEW_TAD_KEY");
		idleFor(manager.getBad_req_sec());
		assertEquals("tad", shown());
		assertNotSame(before, adView.getChildAt(0));
	}
}
