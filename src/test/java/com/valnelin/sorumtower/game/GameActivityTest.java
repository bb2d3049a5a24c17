/*
 * Drives game activities through GameDriver, which takes a game type and a number, with type 1 for
 * floors and type 2 for episodes as the asserts show. Covered are the loading layer, the back
 * dialog, when music stops, game over with retry and return, and saving a finished floor and
 * moving up. Screens are read with d.screen() and d.gameScreen(), and frames and taps are fed
 * through the driver.
 */
package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;

import com.valnelin.framework.impl.AndroidMusic;
import com.valnelin.sorumtower.R;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.episode000.Episode000Screen;
import com.valnelin.sorumtower.game.episode001.Episode001Screen;
import com.valnelin.sorumtower.game.episode005.item.Monster;
import com.valnelin.sorumtower.game.episode006.Episode006Screen;
import com.valnelin.sorumtower.game.stage012.GameStage012Screen;
import com.valnelin.sorumtower.game.stage013.GameStage013Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The game activity around its screens: loading, leaving, game over and the way up the tower. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	View loadingLayer(GameDriver d) {
		return d.game.findViewById(R.id.lay_loading);
	}

	@Test
	public void openingLoadsBehindItsLogoUntilTheFirstFrame() {
		// Episode 0 is the opening. Its loading layer shows the logo until the first frame is
		// drawn, while a floor uses the plain loading image.
		GameDriver d = new GameDriver(2, 0);
		assertTrue(d.screen() instanceof Episode000Screen);
		assertEquals(View.VISIBLE, loadingLayer(d).getVisibility());
		assertEquals(R.drawable.opening_logo, shadowOf(loadingLayer(d).getBackground()).getCreatedFromResId());
		d.frames(1);
		assertEquals(View.GONE, loadingLayer(d).getVisibility());

		GameDriver floor = new GameDriver(1, 12);
		assertEquals(R.drawable.loading, shadowOf(loadingLayer(floor).getBackground()).getCreatedFromResId());
	}

	@Test
	public void backAsksBeforeLeaving() {
		GameDriver d = new GameDriver(1, 12);
		d.game.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(d.game.getString(R.string.title_game_finish), shadowOf(dialog).getTitle());
		// The negative button keeps the game running. The positive button, below, finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		d.idle();
		assertFalse(d.game.isFinishing());

		d.game.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.idle();
		assertTrue(d.game.isFinishing());
	}

	/** Whether the music that the game played last plays now. */
	static boolean musicPlaying() throws ReflectiveOperationException {
		// AndroidMusic keeps its player private, so it is read by reflection from Assets.bgm, the
		// music the game loaded last.
		Field player = AndroidMusic.class.getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		return ((MediaPlayer) player.get(Assets.bgm)).isPlaying();
	}

	@Test
	public void musicStopsWhenTheGameIsLeftAndAfterTheMonsterIsTapped() throws Exception {
		GameDriver floor = new GameDriver(1, 12);
		// music on, sound effects off
		Settings.soundEnable = false;
		assertTrue(musicPlaying());
		floor.controller.pause();
		assertFalse(musicPlaying());

		GameDriver d = new GameDriver(2, 5);
		// The driver waits, with 8 as its limit, until the screen is running before tapping.
		d.waitFor(() -> d.state() == BaseGameScreen.GAME_RUNNING, 8);
		// After the monster is tapped the music stays off, even through pause, resume and a new
		// surface.
		d.tap(d.<Monster>field("monster"));
		assertFalse(musicPlaying());
		d.controller.pause().resume();
		d.game.onSurfaceCreated(GameDriver.NO_GL, null);
		assertFalse(musicPlaying());
	}

	/** A tap starts floor 12, which is lost when its time runs out. */
	void playUntilGameOver(GameDriver d) {
		// The tap at (400, 790) starts the floor. The loop stops at game over or after 7200
		// frames.
		d.tap(400, 790);
		assertEquals(BaseGameScreen.GAME_RUNNING, d.state());
		for (int i = 0; i < 120 * 60 && d.state() != BaseGameScreen.GAME_OVER; i++)
			d.frames(1);
		assertEquals(BaseGameScreen.GAME_OVER, d.state());
	}

	@Test
	public void gameOverOffersRetryAndReturn() {
		GameDriver d = new GameDriver(1, 12);
		BaseGameScreen first = d.gameScreen();
		playUntilGameOver(d);
		// Retry builds a new GameStage012Screen instead of reusing the lost one.
		d.tap(first.retryButton.position.x, first.retryButton.position.y);
		assertTrue(d.screen() instanceof GameStage012Screen);
		assertNotSame(first, d.screen());

		playUntilGameOver(d);
		d.tap(d.gameScreen().returnButton.position.x, d.gameScreen().returnButton.position.y);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void aFinishedFloorIsSavedAndLeadsUpTheTower() {
		GameDriver d = new GameDriver(1, 12);
		// Saving floor 12 records stage 13, which a new load reads back. nextStage then opens
		// floor 13.
		d.gameScreen().saveStage(12);
		Settings.stage = 0;
		Settings.mPreferences = null;
		Settings.load(d.game);
		assertEquals(13, Settings.stage);
		d.gameScreen().nextStage();
		assertTrue(d.screen() instanceof GameStage013Screen);

		// after floor 10 the first episode, which goes on to floor 11
		d = new GameDriver(1, 10);
		d.gameScreen().saveStage(10);
		d.gameScreen().nextStage();
		assertTrue(d.screen() instanceof Episode001Screen);
		assertEquals(11, d.gameScreen().next_stage);

		// after the last floor the last episode, which ends the game
		d = new GameDriver(1, 50);
		// Saving the last floor keeps stage at 50. The episode after it is followed by no further
		// screen, and the activity finishes.
		d.gameScreen().saveStage(50);
		assertEquals(50, Settings.stage);
		d.gameScreen().nextStage();
		assertTrue(d.screen() instanceof Episode006Screen);
		d.gameScreen().nextStage();
		assertTrue(d.game.isFinishing());
	}
}
