/*
 * Drives MainActivity and reads the intents each button starts. Covered are the opening episode on
 * first start, share buttons by language, the start button with and without ads, the continue
 * screen's floor and episode grids, and the options switches. Settings keeps its values in static
 * fields, so each test sets them directly before the click that reads them, on top of the reset
 * the base class makes before every test.
 */
package com.valnelin.sorumtower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnelin.sorumtower.game.GameActivityNoAD;
import com.valnelin.sorumtower.game.GameActivityWithAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu and the screens it opens: the game, continue and options. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppDriver {
	@Test
	public void firstStartPlaysTheOpeningThenTheMenuStays() {
		MainActivity main = launch();
		// On first start the menu hides its loading layer and starts GameActivityNoAD with game
		// type 2, the type the continue screen gives episodes.
		assertEquals(View.GONE, main.findViewById(R.id.lay_loading).getVisibility());
		Intent opening = shadowOf(main).getNextStartedActivity();
		assertEquals(GameActivityNoAD.class.getName(), opening.getComponent().getClassName());
		assertEquals(2, opening.getIntExtra(BaseActivity.GAME_TYPE, -1));

		// Once skipIntro is saved, a new launch starts no activity at all.
		Settings.skipIntro = true;
		Settings.saveSkipIntro();
		assertNull(shadowOf(launch()).getNextStartedActivity());
	}

	@Test
	public void shareButtonsFollowTheLanguage() {
		String[] languages = { "en", "ko", "ja" };
		// Each row gives the visibility of the katalk, line and tumbler buttons for one language.
		// English shows only tumbler, Korean shows katalk and line, and Japanese shows line and
		// tumbler.
		int[][] shown = { { View.GONE, View.GONE, View.VISIBLE }, { View.VISIBLE, View.VISIBLE, View.GONE },
				{ View.GONE, View.VISIBLE, View.VISIBLE } };
		for (int i = 0; i < languages.length; i++) {
			// The locale is set before launch, and the launch copies its language code into
			// Settings.lang_cd.
			RuntimeEnvironment.setQualifiers(languages[i]);
			MainActivity main = launch();
			assertEquals(languages[i], Settings.lang_cd);
			assertEquals(shown[i][0], main.findViewById(R.id.btn_send_katalk).getVisibility());
			assertEquals(shown[i][1], main.findViewById(R.id.btn_send_line).getVisibility());
			assertEquals(shown[i][2], main.findViewById(R.id.btn_send_tumbler).getVisibility());
		}
	}

	@Test
	public void startPlaysTheSavedFloor() {
		MainActivity main = launch();
		// This discards the opening's intent from the first start, so the next read gets the game
		// the start button opens.
		shadowOf(main).getNextStartedActivity();
		Settings.curr_stage = 7;
		main.findViewById(R.id.btn_start).performClick();
		Intent game = shadowOf(main).getNextStartedActivity();
		assertEquals(GameActivityWithAD.class.getName(), game.getComponent().getClassName());
		// The start button plays game type 1 at the floor held in curr_stage, here 7.
		assertEquals(1, game.getIntExtra(BaseActivity.GAME_TYPE, -1));
		assertEquals(7, game.getIntExtra(BaseActivity.GAME_STAGE, -1));

		// With ads turned off the same button picks the activity without ads.
		Settings.adEnable = false;
		main.findViewById(R.id.btn_start).performClick();
		assertEquals(GameActivityNoAD.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	Button floorButton(LinearLayout rows, int n) {
		// Buttons sit in rows of three. Button 12 is row 4, column 0, and button 7 is row 2,
		// column 1.
		return (Button) ((LinearLayout) rows.getChildAt(n / 3)).getChildAt(n % 3);
	}

	@Test
	public void continueEnablesWhatWasReached() {
		MainActivity main = launch();
		Settings.stage = 12;
		Settings.episode = 2;
		Settings.saveStages();
		Settings.idCard = true;
		Settings.saveIdCard();
		main.findViewById(R.id.btn_continue).performClick();
		ContinueActivity screen = follow(main, ContinueActivity.class);

		LinearLayout floors = screen.findViewById(R.id.lay_stages);
		LinearLayout episodes = screen.findViewById(R.id.lay_episodes);
		// There are 17 rows of three floor buttons.
		assertEquals(17, floors.getChildCount());
		// With stage 12 reached, button 12 is enabled and has the current-floor background, while
		// 13 is disabled. With episode 2 reached, episode button 2 is enabled and 3 is not.
		assertTrue(floorButton(floors, 12).isEnabled());
		assertFalse(floorButton(floors, 13).isEnabled());
		assertEquals(R.drawable.butt_floor_current, shadowOf(floorButton(floors, 12).getBackground()).getCreatedFromResId());
		assertTrue(floorButton(episodes, 2).isEnabled());
		assertFalse(floorButton(episodes, 3).isEnabled());
		// Slot 7 of the episode grid is invisible rather than disabled.
		assertEquals(View.INVISIBLE, floorButton(episodes, 7).getVisibility());
		// The id card shows here because idCard is set and the stage is 12. The next test shows it
		// stays hidden at stage 2.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.img_idcard).getVisibility());

		floorButton(floors, 7).performClick();
		Intent game = shadowOf(screen).getNextStartedActivity();
		// A floor button starts type 1 with its index as the stage. An episode button starts type
		// 2 with its index.
		assertEquals(1, game.getIntExtra(BaseActivity.GAME_TYPE, -1));
		assertEquals(7, game.getIntExtra(BaseActivity.GAME_STAGE, -1));
		floorButton(episodes, 1).performClick();
		game = shadowOf(screen).getNextStartedActivity();
		assertEquals(2, game.getIntExtra(BaseActivity.GAME_TYPE, -1));
		assertEquals(1, game.getIntExtra(BaseActivity.GAME_STAGE, -1));
	}

	@Test
	public void theIdCardShowsOnlyPastFloorTwo() {
		MainActivity main = launch();
		Settings.idCard = true;
		Settings.saveIdCard();
		Settings.stage = 2;
		Settings.saveStages();
		main.findViewById(R.id.btn_continue).performClick();
		assertEquals(View.GONE, follow(main, ContinueActivity.class).findViewById(R.id.img_idcard).getVisibility());
	}

	@Test
	public void optionsSwitchesAreSaved() {
		MainActivity main = launch();
		main.findViewById(R.id.btn_info).performClick();
		InfoActivity options = follow(main, InfoActivity.class);
		// One tap turns sound off and saves it. Setting the static field back to true and
		// reloading reads the saved false, while music stays on.
		options.findViewById(R.id.btn_sound).performClick();
		assertEquals(R.drawable.butt_option_switch_off,
				shadowOf(options.findViewById(R.id.btn_sound).getBackground()).getCreatedFromResId());
		Settings.soundEnable = true;
		Settings.load(options);
		assertFalse(Settings.soundEnable);
		assertTrue(Settings.musicEnable);

		options.findViewById(R.id.btn_contect).performClick();
		// The contact button starts a send intent with the contact address as its first recipient.
		Intent mail = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@game.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
