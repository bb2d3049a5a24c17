package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.unity3d.ads.android.UnityAds;
import com.valnelin.sorumtower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The full-screen ad of the game with ads: once on an even floor, the video when it can show. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
	/** As in a new process: no video fetched, none showing. */
	@Before
	public void noVideoYet() throws Exception {
		for (String name : new String[] { "fetched", "showing" }) {
			Field field = UnityAds.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, false);
		}
	}

	@Test
	public void anEvenFloorShowsTheInterstitialOnceWhenNoVideoIsReady() {
		GameDriver odd = new GameDriver(GameActivityWithAD.class, 1, 5).frames(30);
		assertEquals(null, ShadowDialog.getLatestDialog());

		GameDriver d = new GameDriver(GameActivityWithAD.class, 1, 4).frames(1);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		ad.dismiss();
		d.frames(30);
		assertSame(ad, ShadowDialog.getLatestDialog());
		assertFalse(odd.game.isFinishing());
	}

	@Test
	public void aSkippedVideoAsksAgain() {
		GameDriver d = new GameDriver(GameActivityWithAD.class, 1, 6);
		// the menu readies the video; the game takes it over when it comes back to the front
		AdmsActivity.initUnityAds(d.game);
		d.idle();
		d.controller.pause().resume();
		d.game.onSurfaceCreated(GameDriver.NO_GL, null);
		d.frames(1);

		Dialog video = ShadowDialog.getLatestDialog();
		assertTrue(video.isShowing());
		video.dismiss();
		d.idle();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(d.game.getString(R.string.message_skipped_video_ads), shadowOf(ask).getMessage().toString());

		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.idle();
		Dialog again = ShadowDialog.getLatestDialog();
		assertNotSame(video, again);
		assertTrue(again.isShowing());
		// watched to its end, the video asks nothing
		d.seconds(6);
		again.dismiss();
		d.idle();
		assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());

		d.game.showFullAD();
		ShadowDialog.getLatestDialog().dismiss();
		d.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		d.idle();
		assertTrue(d.game.isFinishing());
	}
}
