package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		Scene scene6 = d.field("scene6");
		// watch the opening (logo, waking up, the CCTV, the hallway, the lift) up to its last scene
		d.waitFor(scene6::isVisible, 40);
		assertFalse(d.game.isFinishing());
		// watch the last scene, after which the opening closes the game
		d.waitFor(d.game::isFinishing, 10);
	}

	@Test
	public void episode001() {
		GameDriver d = new GameDriver(EPISODE, 1);
		WatchdogStandby dog = d.field("standby");
		WatchdogAttack attack = d.field("attack");
		// wait for the dog to stand
		d.waitFor(dog::isStarted, 3);
		// tap the dog three times: it runs and bites
		d.tap(dog).tap(dog).tap(dog);
		// wait for the bite to play
		d.waitFor(attack::isComplete, 5);
		// tap the bite three times
		d.tap(attack).tap(attack).tap(attack);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode002() {
		GameDriver d = new GameDriver(EPISODE, 2);
		StraitjacketFinish finish = d.field("finish");
		// watch the prisoner stand twice 6 s, run closer and hit
		d.waitFor(finish::isVisible, 20);
		// tap the last picture three times
		d.tap(finish).tap(finish).tap(finish);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode003() {
		GameDriver d = new GameDriver(EPISODE, 3);
		RootManStandby man = d.field("standby");
		RootManAnimation attack = d.field("attack");
		// wait out the 7 s opening
		d.waitFor(() -> d.state() == BaseGameScreen.GAME_RUNNING, 8);
		// tap the man: he comes at you
		d.tap(man);
		// wait for his attack to play
		d.waitFor(attack::isComplete, 5);
		// tap the attack three times
		d.tap(attack).tap(attack).tap(attack);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode004() {
		GameDriver d = new GameDriver(EPISODE, 4);
		GirlStandby girl = d.field("standby");
		GirlFinish finish = d.field("finish");
		// wait for the girl to stand
		d.waitFor(girl::isStarted, 3);
		// tap the girl three times: she walks up and bites
		d.tap(girl).tap(girl).tap(girl);
		// wait for the bite
		d.waitFor(finish::isVisible, 5);
		// tap the last picture three times
		d.tap(finish).tap(finish).tap(finish);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode005() {
		GameDriver d = new GameDriver(EPISODE, 5);
		Monster monster = d.field("monster");
		MonsterEyes eyes = d.field("eyes");
		// wait out the 7 s opening
		d.waitFor(() -> d.state() == BaseGameScreen.GAME_RUNNING, 8);
		// tap the monster: its eyes pop out and drop
		d.tap(monster);
		// wait for the eyes to land
		d.waitFor(eyes::isDropped, 10);
		// tap the eyes three times
		d.tap(eyes).tap(eyes).tap(eyes);
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void episode006() {
		GameDriver d = new GameDriver(EPISODE, 6);
		CleaningManStandby cleaner = d.field("standby");
		CleaningManFinish finish = d.field("finish");
		// wait for the 1 s opening
		d.waitFor(() -> d.state() == BaseGameScreen.GAME_RUNNING, 2);
		// swipe up, again and again, to scroll down the long picture to its bottom
		for (int i = 0; i < 40 && !cleaner.isVisible(); i++) {
			float y = d.gameScreen().guiCam.position.y;
			d.drag(240, y - 350, 240, y + 350, 10).seconds(1.2f);
		}
		assertTrue(cleaner.isVisible());
		// tap the cleaner: he attacks
		d.tap(cleaner);
		// wait for the attack
		d.waitFor(finish::isVisible, 5);
		// tap the last picture three times
		d.tap(finish).tap(finish).tap(finish);
		assertTrue(d.game.isFinishing());
	}
}
