package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.game.episode000.item.Scene;
import com.valnelin.sorumtower.game.episode001.item.WatchdogAttack;
import com.valnelin.sorumtower.game.episode001.item.WatchdogStandby;
import com.valnelin.sorumtower.game.episode002.item.StraitjacketFinish;
import com.valnelin.sorumtower.game.episode003.item.RootManAnimation;
import com.valnelin.sorumtower.game.episode003.item.RootManStandby;
import com.valnelin.sorumtower.game.episode004.item.GirlFinish;
import com.valnelin.sorumtower.game.episode004.item.GirlStandby;
import com.valnelin.sorumtower.game.episode005.item.Monster;
import com.valnelin.sorumtower.game.episode005.item.MonsterEyes;
import com.valnelin.sorumtower.game.episode006.item.CleaningManFinish;
import com.valnelin.sorumtower.game.episode006.item.CleaningManStandby;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Plays each episode (game_type 2) to its end as a player does. Started from the extras, every
 * episode has next_stage -1, so its end is the activity finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayEpisodesTest {
	static final int EPISODE = 2;

	@Test
	public void episode000() {
		GameDriver d = new GameDriver(EPISODE, 0);
		Scene scene6 = field(d.screen(), "scene6");
		// watch the opening (logo, waking up, the CCTV, the hallway, the lift) up to its last scene
		waitFor(d, scene6::isVisible, 40);
		assertFalse(d.game.isFinishing());
		// watch the last scene, after which the opening closes the game
		waitFor(d, d.game::isFinishing, 10);
	}

	@Test
	public void episode001() {
		GameDriver d = new GameDriver(EPISODE, 1);
		WatchdogStandby dog = field(d.screen(), "standby");
		WatchdogAttack attack = field(d.screen(), "attack");
		// wait for the dog to stand
		waitFor(d, dog::isStarted, 3);
		// tap the dog three times: it runs and bites
		tap(d, dog, 3);
		// wait for the bite to play
		waitFor(d, attack::isComplete, 5);
		// tap the bite three times
		tap(d, attack, 3);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode002() {
		GameDriver d = new GameDriver(EPISODE, 2);
		StraitjacketFinish finish = field(d.screen(), "finish");
		// watch the prisoner stand twice 6 s, run closer and hit
		waitFor(d, finish::isVisible, 20);
		// tap the last picture three times
		tap(d, finish, 3);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode003() {
		GameDriver d = new GameDriver(EPISODE, 3);
		RootManStandby man = field(d.screen(), "standby");
		RootManAnimation attack = field(d.screen(), "attack");
		// wait out the 7 s opening
		waitFor(d, () -> d.state() == BaseGameScreen.GAME_RUNNING, 8);
		// tap the man: he comes at you
		tap(d, man, 1);
		// wait for his attack to play
		waitFor(d, attack::isComplete, 5);
		// tap the attack three times
		tap(d, attack, 3);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode004() {
		GameDriver d = new GameDriver(EPISODE, 4);
		GirlStandby girl = field(d.screen(), "standby");
		GirlFinish finish = field(d.screen(), "finish");
		// wait for the girl to stand
		waitFor(d, girl::isStarted, 3);
		// tap the girl three times: she walks up and bites
		tap(d, girl, 3);
		// wait for the bite
		waitFor(d, finish::isVisible, 5);
		// tap the last picture three times
		tap(d, finish, 3);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode005() {
		GameDriver d = new GameDriver(EPISODE, 5);
		Monster monster = field(d.screen(), "monster");
		MonsterEyes eyes = field(d.screen(), "eyes");
		// wait out the 7 s opening
		waitFor(d, () -> d.state() == BaseGameScreen.GAME_RUNNING, 8);
		// tap the monster: its eyes pop out and drop
		tap(d, monster, 1);
		// wait for the eyes to land
		waitFor(d, eyes::isDropped, 10);
		// tap the eyes three times
		tap(d, eyes, 3);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode006() {
		GameDriver d = new GameDriver(EPISODE, 6);
		CleaningManStandby cleaner = field(d.screen(), "standby");
		CleaningManFinish finish = field(d.screen(), "finish");
		// wait for the 1 s opening
		waitFor(d, () -> d.state() == BaseGameScreen.GAME_RUNNING, 2);
		// swipe up, again and again, to scroll down the long picture to its bottom
		for (int i = 0; i < 40 && !cleaner.isVisible(); i++) {
			float y = d.gameScreen().guiCam.position.y;
			d.drag(240, y - 350, 240, y + 350, 10).seconds(1.2f);
		}
		assertTrue(cleaner.isVisible());
		// tap the cleaner: he attacks
		tap(d, cleaner, 1);
		// wait for the attack
		waitFor(d, finish::isVisible, 5);
		// tap the last picture three times
		tap(d, finish, 3);
		assertTrue(d.game.isFinishing());
	}

	/** Taps the middle of an object, as it is now, n times. */
	private static void tap(GameDriver d, GameObject object, int n) {
		for (int i = 0; i < n; i++)
			d.tap(object.bounds.lowerLeft.x + object.bounds.width / 2,
					object.bounds.lowerLeft.y + object.bounds.height / 2);
	}

	/** Frames until done, for at most the given seconds. */
	private static void waitFor(GameDriver d, BooleanSupplier done, float seconds) {
		for (int i = 0; i < seconds * 60 && !done.getAsBoolean(); i++)
			d.frames(1);
		assertTrue(done.getAsBoolean());
	}

	/** A field of the screen, by name. */
	@SuppressWarnings("unchecked")
	private static <T> T field(Object object, String name) {
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
