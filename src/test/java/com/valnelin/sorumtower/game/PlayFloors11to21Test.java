package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.game.episode002.Episode002Screen;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.KeypadZoomBase;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays floors 11 to 21 to their end as a player would: taps, swipes, tilts and turns of the
 * device, through GameDriver.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors11to21Test {
	static final int FLOOR = 1;
	/** The enter key's index in a keypad's keys. */
	static final int ENTER = 11;

	@Test
	public void floor011() {
		GameDriver d = new GameDriver(FLOOR, 11).frames(1);
		BaseGameScreenOut s = (BaseGameScreenOut) d.gameScreen();
		List<Wall> walls = field(s, "walls");
		// swipe left to look at the right side, pick up the hammer and take it in hand
		swipe(d, 460, 20);
		d.tap(Hammer.INI_X, Hammer.INI_Y);
		tapAt(d, s.inventoryBox.items.get(0));
		// knock down the two walls on the right, swipe right, knock down the three on the left
		knockDown(d, walls.get(3));
		knockDown(d, walls.get(4));
		swipe(d, 20, 460);
		knockDown(d, walls.get(0));
		knockDown(d, walls.get(1));
		knockDown(d, walls.get(2));
		// swipe back, open the keypad and enter the code
		swipe(d, 460, 20);
		tapAt(d, field(s, "keypad"));
		enterCode(d, s.keypadZoom, field(s, "PASSWORD"));
		// the elevator comes and its doors open
		waitUntil(d, 3, () -> d.state() == BaseGameScreen.GAME_LEVEL_END);
		pressNext(d, GameStage012Screen.class);
	}

	@Test
	public void floor012() {
		GameDriver d = new GameDriver(FLOOR, 12).frames(1);
		BaseGameScreen s = d.gameScreen();
		List<Rope> ropes = field(s, "ropes");
		// tap to start the clock
		d.tap(400, 400);
		// pull each rope until the gauge reads 13, 3, 7, 5 (a low tap always reaches the rope)
		int[] points = { 13, 3, 7, 5 };
		for (int i = 0; i < points.length && d.state() == BaseGameScreen.GAME_RUNNING; i++)
			for (int n = 0; n < 30 && ropes.get(i).getPoint() != points[i]; n++)
				d.tap(Rope.INI_X[i], 770);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		pressNext(d, GameStage013Screen.class);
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
		pressNext(d, GameStage014Screen.class);
	}

	@Test
	public void floor014() {
		GameDriver d = new GameDriver(FLOOR, 14).frames(1);
		BaseGameScreenIn s = (BaseGameScreenIn) d.gameScreen();
		MonsterFace face = field(s, "monsterFace");
		MonsterHand hand = field(s, "monsterHand");
		// wait in the dark until the monster's face shows, then hit it twice
		waitUntil(d, 16, face::isVisible);
		d.tap(400, 400).tap(400, 400);
		// its hand reaches out and goes away
		waitUntil(d, 3, hand::isComplete);
		d.frames(1);
		// swipe right to the control box, open it and enter the code
		swipe(d, 20, 460);
		tapAt(d, s.controlBox);
		enterCode(d, s.keypadZoom, field(s, "PASSWORD"));
		waitUntil(d, 2, () -> d.state() == BaseGameScreen.GAME_LEVEL_END);
		pressNext(d, GameStage015Screen.class);
	}

	@Test
	public void floor015() {
		GameDriver d = new GameDriver(FLOOR, 15).frames(1);
		BaseGameScreen s = d.gameScreen();
		SafeBarLeft bar = field(s, "safeBarLeft");
		// swipe right to the safety bar's up and down buttons
		swipe(d, 20, 460);
		// move the bar down (or up) until it stands at the mark
		for (int n = 0; n < 100 && !bar.isComplete(); n++) {
			if (bar.position.y > 215)
				d.tap(DownButton.INI_X, DownButton.INI_Y);
			else
				d.tap(UpButton.INI_X, UpButton.INI_Y);
		}
		assertTrue(bar.isComplete());
		// swipe left and call the elevator
		swipe(d, 460, 20);
		d.tap(UpDownButton.INI_X, UpDownButton.INI_Y);
		waitUntil(d, 2, () -> d.state() == BaseGameScreen.GAME_LEVEL_END);
		pressNext(d, GameStage016Screen.class);
	}

	@Test
	public void floor016() {
		GameDriver d = new GameDriver(FLOOR, 16).frames(1);
		// spin both wheels by tapping them in turn until each has made five turns
		for (int n = 0; n < 600 && d.state() == BaseGameScreen.GAME_RUNNING; n++)
			d.tap(Wheel.INI_X[n % 2], Wheel.INI_Y[n % 2]);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		pressNext(d, GameStage017Screen.class);
	}

	@Test
	public void floor017() {
		GameDriver d = new GameDriver(FLOOR, 17).frames(1);
		// turn the phone upside down and press the (upside-down) call button
		d.orient(0, 90, 0).frames(1);
		d.tap(RUpDownButton.INI_X, RUpDownButton.INI_Y);
		d.orient(0, 0, 0);
		waitUntil(d, 2, () -> d.state() == BaseGameScreen.GAME_LEVEL_END);
		pressNext(d, GameStage018Screen.class);
	}

	@Test
	public void floor018() {
		GameDriver d = new GameDriver(FLOOR, 18).frames(1);
		BaseGameScreen s = d.gameScreen();
		MainSwitch main = field(s, "mainSwitch");
		List<SubSwitch> subs = field(s, "subSwitchs");
		int[] correct = field(s, "CORRECT_ITEMS");
		// swipe right to the breaker box and open it
		swipe(d, 20, 460);
		d.tap(Elcb.INI_X, Elcb.INI_Y);
		// switch the power on, then set the small switches as the hint says
		tapAt(d, main);
		for (int i = 0; i < subs.size(); i++)
			if (subs.get(i).getRegion() != correct[i])
				tapAt(d, subs.get(i));
		waitUntil(d, 2, () -> d.state() == BaseGameScreen.GAME_LEVEL_END);
		pressNext(d, Episode002Screen.class);
	}

	@Test
	public void floor019() {
		GameDriver d = new GameDriver(FLOOR, 19).frames(1);
		BaseGameScreen s = d.gameScreen();
		List<Finger> fingers = field(s, "fingers");
		int correct = field(s, "CORRECT_ITEM");
		InventoryBox inventory = s.inventoryBox;
		// turn the phone over to drop the fingers and pick them all up, until the right one is held
		// (the fourth drop brings it at the latest; when the inventory is full, scan a wrong finger
		// to get rid of it)
		for (int drop = 0; drop < 6 && slotOf(inventory, correct) < 0; drop++) {
			d.orient(0, 90, 0).frames(1);
			d.orient(0, 0, 0).frames(1);
			for (Finger finger : fingers) {
				if (finger.getItem() < 0)
					continue;
				if (inventory.items.size() == 4)
					scan(d, s, 0);
				tapAt(d, finger);
			}
		}
		// hold the right finger on the scanner
		scan(d, s, slotOf(inventory, correct));
		waitUntil(d, 2, () -> d.state() == BaseGameScreen.GAME_LEVEL_END);
		pressNext(d, GameStage020Screen.class);
	}

	@Test
	public void floor020() {
		GameDriver d = new GameDriver(FLOOR, 20).frames(1);
		// press none of the buttons: just wait
		waitUntil(d, 16, () -> d.state() == BaseGameScreen.GAME_LEVEL_END);
		pressNext(d, GameStage021Screen.class);
	}

	@Test
	public void floor021() {
		GameDriver d = new GameDriver(FLOOR, 21).frames(1);
		Ball ball = field(d.gameScreen(), "ball");
		// tap the eye: the marble shows at the top left of the maze
		d.tap(Eye.INI_X, Eye.INI_Y);
		// tilt the phone to roll it through the left maze ...
		roll(d, ball, true, 86);
		roll(d, ball, false, 431);
		roll(d, ball, true, 162);
		roll(d, ball, false, 279);
		roll(d, ball, true, 250);
		// ... up the left pillar, over the top and down the right pillar ...
		roll(d, ball, false, 693);
		roll(d, ball, true, 543);
		roll(d, ball, false, 204);
		// ... and through the right maze to its exit
		roll(d, ball, true, 632);
		roll(d, ball, false, 280);
		roll(d, ball, true, 706);
		roll(d, ball, false, 356);
		roll(d, ball, true, 782);
		roll(d, ball, false, 430);
		roll(d, ball, true, 704);
		roll(d, ball, false, 508);
		roll(d, ball, true, 820);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		pressNext(d, GameStage022Screen.class);
	}

	// ---- helpers ----

	/** Taps an object at its centre. */
	static void tapAt(GameDriver d, GameObject object) {
		d.tap(object.position.x, object.position.y);
	}

	/** A horizontal swipe of the finger between two pixel columns, near the top of the screen. */
	static void swipe(GameDriver d, float fromX, float toX) {
		d.touch(MotionEvent.ACTION_DOWN, fromX, 80);
		d.frames(1);
		for (int i = 1; i <= 10; i++) {
			d.touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 80);
			d.frames(1);
		}
		d.touch(MotionEvent.ACTION_UP, toX, 80);
		d.frames(1);
	}

	/** Taps a wall (with the hammer in hand) until it is down. */
	static void knockDown(GameDriver d, Wall wall) {
		for (int n = 0; n < 10 && !wall.isComplete(); n++)
			tapAt(d, wall);
		assertTrue(wall.isComplete());
	}

	/** Types a code on an open keypad and presses enter. */
	static void enterCode(GameDriver d, KeypadZoomBase keypad, String code) {
		assertTrue(keypad.isVisible());
		for (char c : code.toCharArray())
			tapAt(d, keypad.keys.get(c - '0'));
		tapAt(d, keypad.keys.get(ENTER));
		assertEquals(code, keypad.getInput());
	}

	/** Floor 19: holds the finger in the given inventory slot on the scanner until it is read. */
	static void scan(GameDriver d, BaseGameScreen s, int slot) {
		// open the scanner and take the finger in hand
		d.tap(FingerScan.INI_X, FingerScan.INI_Y);
		tapAt(d, s.inventoryBox.items.get(slot));
		// press on the scanner for 1.6 s
		float[] p = d.toPixels(s.guiCam.position.x, 400);
		d.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		d.seconds(1.6f);
		d.touch(MotionEvent.ACTION_UP, p[0], p[1]);
		d.frames(1);
		// close the scanner by tapping beside it, unless it is done
		DelayTime done = field(s, "delayComplete");
		if (!done.isStarting())
			d.tap(s.guiCam.position.x + 200, 700);
	}

	static int slotOf(InventoryBox inventory, int item) {
		for (int i = 0; i < inventory.items.size(); i++)
			if (inventory.items.get(i).getIndex() == item)
				return i;
		return -1;
	}

	/**
	 * Floor 21: tilts the phone so that the marble rolls along x (or y) toward the target, fast
	 * while far, slowly near it so that it stops on a crossing, or until it stops at the end of
	 * its track.
	 */
	static void roll(GameDriver d, Ball ball, boolean alongX, float target) {
		for (int n = 0; n < 1200; n++) {
			float at = alongX ? ball.position.x : ball.position.y;
			float gap = target - at;
			if (Math.abs(gap) < 0.5f)
				return;
			// the marble rolls against the accelerometer's value, 50 units a second per unit
			float a = -Math.signum(gap) * (Math.abs(gap) > 8 ? 6 : 0.5f);
			d.tilt(alongX ? a : 0, alongX ? 0 : a, 9.8f).frames(1);
			if ((alongX ? ball.position.x : ball.position.y) == at)
				return;
		}
		throw new AssertionError("marble still at " + ball.position.x + ", " + ball.position.y);
	}

	/** An ACTION_POINTER_DOWN or _UP for the pointer at the given index. */
	static int pointer(int action, int index) {
		return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}

	static void waitUntil(GameDriver d, float maxSeconds, BooleanSupplier condition) {
		for (int n = 0; n < maxSeconds * 60 && !condition.getAsBoolean(); n++)
			d.frames(1);
		assertTrue(condition.getAsBoolean());
	}

	/** Waits for the next button, presses it and checks the screen it leads to. */
	static void pressNext(GameDriver d, Class<?> next) {
		BaseGameScreen s = d.gameScreen();
		waitUntil(d, 8, () -> s.nextButton.isVisible());
		tapAt(d, s.nextButton);
		assertEquals(next, d.screen().getClass());
	}

	/** A field of the screen or an object of it, by name (most are package-private). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object target, String name) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + target.getClass());
	}
}
