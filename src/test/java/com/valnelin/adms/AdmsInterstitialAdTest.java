/*
 * Robolectric tests of the full-screen ad waterfall. Each test starts a fresh AdmsManager and
 * loads through one AdmsInterstitialAd whose listener calls are recorded in heard. The main looper
 * is run until the waterfall settles. The tests then check heard, the adms log and the latest
 * dialog.
 */
package com.valnelin.adms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.valnelin.sorumtower.game.AdmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The full-screen ad: a waterfall over the slot's networks until one shows its ad. */
@RunWith(RobolectricTestRunner.class)
public class AdmsInterstitialAdTest {
	Activity activity;
	AdmsManager manager;
	AdmsInterstitialAd interstitialAd;
	/**
	 * Listener calls in order: "received", "failed" or "closed", followed by the network id or
	 * message.
	 */
	final List<String> heard = new ArrayList<String>();

	@Before
	public void start() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		manager = AdmsManagerTest.newProcess(activity);
	}

	/** As AdmsActivity.showInterstitialView: one interstitial, this test as its listener. */
	void showInterstitial() {
		// The ad and its listener are made once, so a second call reloads the same object and
		// keeps adding to heard.
		if (interstitialAd == null) {
			interstitialAd = new AdmsInterstitialAd(activity);
			interstitialAd.setListener(new InterstitialAdListener() {
				public void onInterstitialAdReceived(String adn_id) {
					heard.add("received " + adn_id);
				}

				public void onInterstitialAdFailedToReceive(String message) {
					heard.add("failed " + message);
				}

				public void onInterstitialAdClosed(String adn_id) {
					heard.add("closed " + adn_id);
				}
			});
		}
		interstitialAd.loadAd();
		// Runs each queued request and callback, so the outcome of loadAd is settled before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gameShowsAFullScreenAdAndHearsItClosed() {
		AdmsActivity.initAmds(activity, "ko");
		showInterstitial();
		assertEquals(Arrays.asList("received tad"), heard);
		// The shown ad is a Dialog; dismissing it must yield exactly one closed for tad.
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());

		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("received tad", "closed tad"), heard);
	}

	@Test
	public void eachFailureTurnsToTheNextNetworkUntilOneFills() {
		manager.setDefaultAdKey("2", "inmobi", "I");
		manager.setDefaultAdKey("2", "admixer", "X");
		manager.setDefaultAdKey("2", "tad", "T");
		manager.setDefaultAdKey("2", "admob", "M");
		showInterstitial();
		// inmobi and admixer fail, and tad fills and shows, so admob, which comes after it, is
		// never asked.
		assertEquals(Arrays.asList("received tad"), heard);
		assertEquals(Arrays.asList("InterstitialAd::REQUEST_FAIL : inmobi", "InterstitialAd::REQUEST_FAIL : admixer"),
				AdmsManagerTest.logged("InterstitialAd::REQUEST_FAIL"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theCapStopsAWaterfallThatNeverFills() {
		manager.setDefaultAdKey("2", "adam", "A");
		manager.setDefaultAdKey("2", "cauly", "C");
		showInterstitial();
		// With only adam and cauly, both failing here, the load ends in a single failed callback
		// carrying ERROR_MAX_REQUEST.
		assertEquals(Arrays.asList("failed " + AdmsInterstitialAd.ERROR_MAX_REQUEST), heard);
		// MAX_REQUEST + 1 requests, taking turns
		assertEquals(26, AdmsManagerTest.logged("InterstitialAd::REQUEST_FAIL : adam").size());
		// 26 plus 25 makes 51, and adam, set first, gets the odd extra turn.
		assertEquals(25, AdmsManagerTest.logged("InterstitialAd::REQUEST_FAIL : cauly").size());

		// the next load counts afresh
		showInterstitial();
		// One more failure is heard, and each count doubles to 52 and 50, a second run of 51
		// requests.
		assertEquals(2, heard.size());
		assertEquals(52, AdmsManagerTest.logged("InterstitialAd::REQUEST_FAIL : adam").size());
		assertEquals(50, AdmsManagerTest.logged("InterstitialAd::REQUEST_FAIL : cauly").size());
	}

	@Test
	public void noNetworkOrNoKeyEndsAtTheCapToo() {
		// With no key at all for slot 2, the load still runs to the cap and fails.
		showInterstitial();
		manager.setDefaultAdKey("2", "tad", "");
		// An empty key for tad fails the same way, and no dialog is ever shown.
		showInterstitial();
		assertEquals(Arrays.asList("failed " + AdmsInterstitialAd.ERROR_MAX_REQUEST, "failed " + AdmsInterstitialAd.ERROR_MAX_REQUEST), heard);
		assertNull(ShadowDialog.getLatestDialog());
	}
}
