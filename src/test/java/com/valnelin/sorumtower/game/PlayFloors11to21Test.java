package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.valnelin.sorumtower.game.episode002.Episode002Screen;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.stage011.item.Hammer;
import com.valnelin.sorumtower.game.stage011.item.Wall;
import com.valnelin.sorumtower.game.stage012.GameStage012Screen;
import com.valnelin.sorumtower.game.stage012.item.Rope;
import com.valnelin.sorumtower.game.stage013.GameStage013Screen;
import com.valnelin.sorumtower.game.stage013.item.HandprintLeft;
import com.valnelin.sorumtower.game.stage013.item.HandprintRight;
import com.valnelin.sorumtower.game.stage014.GameStage014Screen;
import com.valnelin.sorumtower.game.stage014.item.MonsterFace;
import com.valnelin.sorumtower.game.stage014.item.MonsterHand;
import com.valnelin.sorumtower.game.stage015.GameStage015Screen;
import com.valnelin.sorumtower.game.stage015.item.DownButton;
import com.valnelin.sorumtower.game.stage015.item.SafeBarLeft;
import com.valnelin.sorumtower.game.stage015.item.UpButton;
import com.valnelin.sorumtower.game.stage015.item.UpDownButton;
import com.valnelin.sorumtower.game.stage016.GameStage016Screen;
import com.valnelin.sorumtower.game.stage016.item.Wheel;
import com.valnelin.sorumtower.game.stage017.GameStage017Screen;
import com.valnelin.sorumtower.game.stage017.item.RUpDownButton;
import com.valnelin.sorumtower.game.stage018.GameStage018Screen;
import com.valnelin.sorumtower.game.stage018.item.Elcb;
import com.valnelin.sorumtower.game.stage018.item.MainSwitch;
import com.valnelin.sorumtower.game.stage018.item.SubSwitch;
import com.valnelin.sorumtower.game.stage019.GameStage019Screen;
import com.valnelin.sorumtower.game.stage019.item.Finger;
import com.valnelin.sorumtower.game.stage019.item.FingerScan;
import com.valnelin.sorumtower.game.stage020.GameStage020Screen;
import com.valnelin.sorumtower.game.stage021.GameStage021Screen;
import com.valnelin.sorumtower.game.stage021.item.Ball;
import com.valnelin.sorumtower.game.stage021.item.Eye;
import com.valnelin.sorumtower.game.stage022.GameStage022Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Plays floors 11 to 21 to their end as a player would: taps, swipes, tilts and turns of the
 * device, through GameDriver.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors11to21Test {
	static final int FLOOR = 1;
	/** A height near the top of the screen, for swiping the view sideways. */
	static final float PAN_Y = 720;

	@Test
	public void floor011() {
		GameDriver d = new GameDriver(FLOOR, 11).frames(1);
		List<Wall> walls = d.field("walls");
		// swipe left to look at the right side, pick up the hammer and take it in hand
		d.panRight(PAN_Y);
		d.tap(Hammer.INI_X, Hammer.INI_Y);
		d.selectItem(0);
		// knock down the two walls on the right, swipe right, knock down the three on the left
		knockDown(d, walls.get(3));
		knockDown(d, walls.get(4));
		d.panLeft(PAN_Y);
		knockDown(d, walls.get(0));
		knockDown(d, walls.get(1));
		knockDown(d, walls.get(2));
		// swipe back, open the keypad and enter the code
		d.panRight(PAN_Y);
		d.tap(d.field("keypad"));
		d.enterCode(d.field("PASSWORD"));
		// the elevator comes and its doors open
		d.levelEnd(3);
		d.pressNext(GameStage012Screen.class);
	}

	@Test
	public void floor012() {
		GameDriver d = new GameDriver(FLOOR, 12).frames(1);
		List<Rope> ropes = d.field("ropes");
		// tap to start the clock
		d.tap(400, 400);
		// pull each rope until the gauge reads 13, 3, 7, 5 (a low tap always reaches the rope)
		int[] points = { 13, 3, 7, 5 };
		for (int i = 0; i < points.length && d.state() == BaseGameScreen.GAME_RUNNING; i++)
			for (int n = 0; n < 30 && ropes.get(i).getPoint() != points[i]; n++)
				d.tap(Rope.INI_X[i], 770);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		d.pressNext(GameStage013Screen.class);
	}

	@Test
	public void floor013() {
		GameDriver d = new GameDriver(FLOOR, 13).frames(1);
		// tap the two places where the handprints show up
		d.tap(HandprintLeft.INI_X, HandprintLeft.INI_Y);
		d.tap(HandprintRight.INI_X, HandprintRight.INI_Y);
		// hold both hands on the prints at once for more than a second
		float[] left = { HandprintLeft.INI_X, HandprintLeft.INI_Y };
		float[] right = { HandprintRight.INI_X, HandprintRight.INI_Y };
		d.multiTouch(MotionEvent.ACTION_DOWN, left).frames(1);
		d.multiTouch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), left, right).seconds(1.2f);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		d.multiTouch(pointer(MotionEvent.ACTION_POINTER_UP, 1), left, right).frames(1);
		d.multiTouch(MotionEvent.ACTION_UP, left).frames(1);
		d.pressNext(GameStage014Screen.class);
	}

	@Test
	public void floor014() {
		GameDriver d = new GameDriver(FLOOR, 14).frames(1);
		BaseGameScreenIn s = (BaseGameScreenIn) d.gameScreen();
		MonsterFace face = d.field("monsterFace");
		MonsterHand hand = d.field("monsterHand");
		// wait in the dark until the monster's face shows, then hit it twice
		d.waitFor(face::isVisible, 16);
		d.tap(400, 400).tap(400, 400);
		// its hand reaches out and goes away
		d.waitFor(hand::isComplete, 3);
		d.frames(1);
		// swipe right to the control box, open it and enter the code
		d.panLeft(PAN_Y);
		d.tap(s.controlBox);
		d.enterCode(d.field("PASSWORD"));
		d.levelEnd(2);
		d.pressNext(GameStage015Screen.class);
	}

	@Test
	public void floor015() {
		GameDriver d = new GameDriver(FLOOR, 15).frames(1);
		SafeBarLeft bar = d.field("safeBarLeft");
		// swipe right to the safety bar's up and down buttons
		d.panLeft(PAN_Y);
		// move the bar down (or up) until it stands at the mark
		for (int n = 0; n < 100 && !bar.isComplete(); n++) {
			if (bar.position.y > 215)
				d.tap(DownButton.INI_X, DownButton.INI_Y);
			else
				d.tap(UpButton.INI_X, UpButton.INI_Y);
		}
		assertTrue(bar.isComplete());
		// swipe left and call the elevator
		d.panRight(PAN_Y);
		d.tap(UpDownButton.INI_X, UpDownButton.INI_Y);
		d.levelEnd(2);
		d.pressNext(GameStage016Screen.class);
	}

	@Test
	public void floor016() {
		GameDriver d = new GameDriver(FLOOR, 16).frames(1);
		// spin both wheels by tapping them in turn until each has made five turns
		for (int n = 0; n < 600 && d.state() == BaseGameScreen.GAME_RUNNING; n++)
			d.tap(Wheel.INI_X[n % 2], Wheel.INI_Y[n % 2]);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		d.pressNext(GameStage017Screen.class);
	}

	@Test
	public void floor017() {
		GameDriver d = new GameDriver(FLOOR, 17).frames(1);
		// turn the phone upside down and press the (upside-down) call button
		d.orient(0, 90, 0).frames(1);
		d.tap(RUpDownButton.INI_X, RUpDownButton.INI_Y);
		d.orient(0, 0, 0);
		d.levelEnd(2);
		d.pressNext(GameStage018Screen.class);
	}

	@Test
	public void floor018() {
		GameDriver d = new GameDriver(FLOOR, 18).frames(1);
		MainSwitch main = d.field("mainSwitch");
		List<SubSwitch> subs = d.field("subSwitchs");
		int[] correct = d.field("CORRECT_ITEMS");
		// swipe right to the breaker box and open it
		d.panLeft(PAN_Y);
		d.tap(Elcb.INI_X, Elcb.INI_Y);
		// switch the power on, then set the small switches as the hint says
		d.tap(main);
		for (int i = 0; i < subs.size(); i++)
			if (subs.get(i).getRegion() != correct[i])
				d.tap(subs.get(i));
		d.levelEnd(2);
		d.pressNext(Episode002Screen.class);
	}

	@Test
	public void floor019() {
		GameDriver d = new GameDriver(FLOOR, 19).frames(1);
		List<Finger> fingers = d.field("fingers");
		int correct = d.field("CORRECT_ITEM");
		InventoryBox inventory = d.gameScreen().inventoryBox;
		// turn the phone over to drop the fingers and pick them all up, until the right one is held
		// (the fourth drop brings it at the latest; when the inventory is full, scan a wrong finger
		// to get rid of it)
		for (int drop = 0; drop < 6 && d.slotOf(correct) < 0; drop++) {
			d.orient(0, 90, 0).frames(1);
			d.orient(0, 0, 0).frames(1);
			for (Finger finger : fingers) {
				if (finger.getItem() < 0)
					continue;
				if (inventory.items.size() == 4)
					scan(d, 0);
				d.tap(finger);
			}
		}
		// hold the right finger on the scanner
		scan(d, d.slotOf(correct));
		d.levelEnd(2);
		d.pressNext(GameStage020Screen.class);
	}

	@Test
	public void floor020() {
		GameDriver d = new GameDriver(FLOOR, 20).frames(1);
		// press none of the buttons: just wait
		d.levelEnd(16);
		d.pressNext(GameStage021Screen.class);
	}

	@Test
	public void floor021() {
		GameDriver d = new GameDriver(FLOOR, 21).frames(1);
		Ball ball = d.field("ball");
		// tap the eye: the marble shows at the top left of the maze
		d.tap(Eye.INI_X, Eye.INI_Y);
		// tilt the phone to roll it through the left maze ...
		d.roll(ball, true, 86);
		d.roll(ball, false, 431);
		d.roll(ball, true, 162);
		d.roll(ball, false, 279);
		d.roll(ball, true, 250);
		// ... up the left pillar, over the top and down the right pillar ...
		d.roll(ball, false, 693);
		d.roll(ball, true, 543);
		d.roll(ball, false, 204);
		// ... and through the right maze to its exit
		d.roll(ball, true, 632);
		d.roll(ball, false, 280);
		d.roll(ball, true, 706);
		d.roll(ball, false, 356);
		d.roll(ball, true, 782);
		d.roll(ball, false, 430);
		d.roll(ball, true, 704);
		d.roll(ball, false, 508);
		d.roll(ball, true, 820);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		d.pressNext(GameStage022Screen.class);
	}

	// ---- helpers ----

	/** Taps a wall (with the hammer in hand) until it is down. */
	static void knockDown(GameDriver d, Wall wall) {
		for (int n = 0; n < 10 && !wall.isComplete(); n++)
			d.tap(wall);
		assertTrue(wall.isComplete());
	}

	/** Floor 19: holds the finger in the given inventory slot on the scanner until it is read. */
	static void scan(GameDriver d, int slot) {
		// open the scanner and take the finger in hand
		d.tap(FingerScan.INI_X, FingerScan.INI_Y);
		d.selectItem(slot);
		// press on the scanner for 1.6 s
		d.press(d.camX(), 400, 1.6f);
		// close the scanner by tapping beside it, unless it is done
		DelayTime done = d.field("delayComplete");
		if (!done.isStarting())
			d.tap(d.camX() + 200, 700);
	}

	/** An ACTION_POINTER_DOWN or _UP for the pointer at the given index. */
	static int pointer(int action, int index) {
		return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}
}
