package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;

import com.valnelin.sorumtower.game.episode003.Episode003Screen;
import com.valnelin.sorumtower.game.items.BottomClick;
import com.valnelin.sorumtower.game.items.ButtonObject;
import com.valnelin.sorumtower.game.items.ControlBox;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.items.KeypadZoomIn;
import com.valnelin.sorumtower.game.items.KeypadZoomOnly;
import com.valnelin.sorumtower.game.stage022.item.Front;
import com.valnelin.sorumtower.game.stage022.item.Mirror;
import com.valnelin.sorumtower.game.stage022.item.MirrorSide;
import com.valnelin.sorumtower.game.stage023.GameStage023Screen;
import com.valnelin.sorumtower.game.stage023.item.Wood;
import com.valnelin.sorumtower.game.stage023.item.WoodsStack;
import com.valnelin.sorumtower.game.stage024.GameStage024Screen;
import com.valnelin.sorumtower.game.stage025.GameStage025Screen;
import com.valnelin.sorumtower.game.stage025.item.PiecePuzzle;
import com.valnelin.sorumtower.game.stage026.GameStage026Screen;
import com.valnelin.sorumtower.game.stage026.item.PieceTile;
import com.valnelin.sorumtower.game.stage027.item.ExitLeft;
import com.valnelin.sorumtower.game.stage027.item.ExitRight;
import com.valnelin.sorumtower.game.stage027.item.LightLeft;
import com.valnelin.sorumtower.game.stage027.item.LightRight;
import com.valnelin.sorumtower.game.stage027.item.UpDownButton;
import com.valnelin.sorumtower.game.stage028.GameStage028Screen;
import com.valnelin.sorumtower.game.stage028.item.TestTube;
import com.valnelin.sorumtower.game.stage028.item.TestTubeClick;
import com.valnelin.sorumtower.game.stage029.GameStage029Screen;
import com.valnelin.sorumtower.game.stage029.item.Handprint;
import com.valnelin.sorumtower.game.stage030.GameStage030Screen;
import com.valnelin.sorumtower.game.stage030.item.MatchboxInside;
import com.valnelin.sorumtower.game.stage030.item.Sprinkler;
import com.valnelin.sorumtower.game.stage031.GameStage031Screen;
import com.valnelin.sorumtower.game.stage031.item.Receiver;
import com.valnelin.sorumtower.game.stage032.GameStage032Screen;
import com.valnelin.sorumtower.game.stage032.item.ItemsStack;
import com.valnelin.sorumtower.game.stage032.item.ScaleTray;
import com.valnelin.sorumtower.game.stage033.GameStage033Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Plays floors 22 to 32 to their end, through touches, tilts and the volume, as a player does. */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors22to32Test {

	@Test
	public void floor022() {
		GameDriver d = floor(22);
		// look left and touch the mirror
		lookLeft(d);
		d.tap(Mirror.INI_X, Mirror.INI_Y);
		// knock on the mirror until its numbers show
		for (int i = 0; i < 6; i++)
			d.tap(MirrorSide.INI_X, MirrorSide.INI_Y);
		MirrorSide mirror = field(d.screen(), "mirrorSide");
		assertTrue(mirror.isComplete());
		// look right and step back from the mirror
		lookRight(d);
		d.tap(Front.INI_X, Front.INI_Y);
		// open the control box and enter the mirror's number 2027610
		d.tap(ControlBox.INI_X, ControlBox.INI_Y);
		enterIn(d, "2027610");
		levelEnd(d);
		next(d, GameStage023Screen.class);
	}

	@Test
	public void floor023() {
		GameDriver d = floor(23);
		for (int n = 0; n < 5; n++) {
			// take a wood from the pile
			d.tap(WoodsStack.INI_X, WoodsStack.CLICK_Y - 20);
			// pick it in the inventory
			d.tap(camX(d) + InventoryItem.ITEM_X[0], InventoryBox.ITEM_Y);
			int wood = d.gameScreen().inventoryBox.getSelected_item();
			// stand it in its own slot
			if (Wood.INI_X[wood] < 400)
				lookLeft(d);
			else
				lookRight(d);
			d.tap(Wood.INI_X[wood], Wood.CLICK_Y);
		}
		levelEnd(d);
		next(d, GameStage024Screen.class);
	}

	@Test
	public void floor024() {
		GameDriver d = floor(24);
		AudioManager audio = (AudioManager) d.game.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// turn the music all the way down, as the hint says
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		d.frames(10);
		assertEquals(BaseGameScreen.GAME_RUNNING, d.state());
		// then turn it all the way up
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		levelEnd(d);
		next(d, GameStage025Screen.class);
	}

	@Test
	public void floor025() {
		GameDriver d = floor(25);
		List<PiecePuzzle> pieces = field(d.screen(), "piecePuzzles");
		// swap the pieces until slot i holds piece i
		for (int i = 0; i < pieces.size(); i++) {
			int j = i;
			while (pieces.get(j).getNum() != i)
				j++;
			if (j == i)
				continue;
			d.tap(pieces.get(i).position.x, pieces.get(i).position.y);
			d.tap(pieces.get(j).position.x, pieces.get(j).position.y);
		}
		levelEnd(d);
		next(d, GameStage026Screen.class);
	}

	@Test
	public void floor026() {
		GameDriver d = floor(26);
		// look down at the floor panel
		d.tap(BottomClick.INI_X, BottomClick.INI_Y);
		List<PieceTile> tiles = field(d.screen(), "pieceTiles");
		// swap the tiles until tile i shows picture i
		for (int i = 0; i < tiles.size(); i++) {
			int j = i;
			while (tiles.get(j).getNum() != i)
				j++;
			if (j == i)
				continue;
			d.tap(tiles.get(i).position.x, tiles.get(i).position.y);
			d.tap(tiles.get(j).position.x, tiles.get(j).position.y);
		}
		levelEnd(d);
		// floor 26 hands on to episode 3
		next(d, Episode003Screen.class);
	}

	@Test
	public void floor027() {
		GameDriver d = floor(27);
		// switch on in order: the call button, the right exit sign, the left wall light, the right
		// wall light, the left exit sign
		d.tap(UpDownButton.INI_X, UpDownButton.INI_Y);
		lookRight(d);
		d.tap(ExitRight.INI_X, ExitRight.INI_Y);
		lookLeft(d);
		d.tap(LightLeft.INI_X, LightLeft.INI_Y);
		lookRight(d);
		d.tap(LightRight.INI_X, LightRight.INI_Y);
		lookLeft(d);
		d.tap(ExitLeft.INI_X, ExitLeft.INI_Y);
		levelEnd(d);
		next(d, GameStage028Screen.class);
	}

	@Test
	public void floor028() {
		GameDriver d = floor(28);
		List<TestTube> tubes = field(d.screen(), "testTubes");
		// open the test tube rack
		d.tap(TestTubeClick.INI_X, TestTubeClick.INI_Y);
		// pour tube 1 into tube 2, then tube 2 into tube 3 (1 + 2 + 4 = 7)
		tapTube(d, tubes, 0);
		tapTube(d, tubes, 1);
		tapTube(d, tubes, 1);
		tapTube(d, tubes, 2);
		assertEquals(7, tubes.get(2).getItem());
		// shake the phone to mix it
		shake(d, 2000);
		assertEquals(0, tubes.get(2).getItem());
		// tap the mixed tube twice to break it
		tapTube(d, tubes, 2);
		tapTube(d, tubes, 2);
		levelEnd(d);
		next(d, GameStage029Screen.class);
	}

	@Test
	public void floor029() {
		GameDriver d = floor(29);
		// tap the Morse code on the handprint: short = tap, long = hold
		for (char c : "1111112111221".toCharArray())
			press(d, Handprint.INI_X, Handprint.INI_Y, c == '2' ? 0.75f : 0.05f);
		levelEnd(d);
		next(d, GameStage030Screen.class);
	}

	@Test
	public void floor030() {
		GameDriver d = floor(30);
		// shake the phone so the matchbox falls into view
		shake(d, 1000);
		// open the matchbox and take a match
		d.tap(camX(d) + 150, 480);
		d.tap(camX(d) + MatchboxInside.INI_X, MatchboxInside.INI_Y);
		// pick the match and strike it on the side of the box
		d.tap(camX(d) + InventoryItem.ITEM_X[0], InventoryBox.ITEM_Y);
		d.tap(camX(d) + 44, 360.5f);
		// pick the burning match and hold it to the sprinkler
		d.tap(camX(d) + InventoryItem.ITEM_X[0], InventoryBox.ITEM_Y);
		d.tap(Sprinkler.INI_X[0], Sprinkler.INI_Y[0]);
		// look right, open the control box and enter 67295 before the water rises
		lookRight(d);
		d.tap(ControlBox.INI_X, ControlBox.INI_Y);
		enterIn(d, "67295");
		levelEnd(d);
		next(d, GameStage031Screen.class);
	}

	@Test
	public void floor031() {
		GameDriver d = floor(31);
		// wait for the phone to ring and answer it
		d.seconds(7.5f);
		lookLeft(d);
		d.tap(Receiver.INI_X, Receiver.INI_Y);
		// listen to the number
		d.seconds(4.5f);
		// open the keypad and enter 9420555
		lookRight(d);
		d.tap(Keypad.INI_X, Keypad.INI_Y);
		enterOut(d, "9420555");
		levelEnd(d);
		next(d, GameStage032Screen.class);
	}

	@Test
	public void floor032() {
		GameDriver d = floor(32);
		List<Integer> stack = field(d.screen(), "items");
		// put 150 + 120 + 80 + 20 = 370 on the scale
		for (int item : new int[] { 2, 4, 6, 1 }) {
			// open the pile, pick the item, put it on the tray
			d.tap(ItemsStack.INI_X, ItemsStack.INI_Y);
			int slot = stack.indexOf(item);
			d.tap(camX(d) + (slot % 2 == 0 ? -106.5f : 106.5f), 605.5f - (slot / 2) * 137);
			d.tap(ScaleTray.INI_X, ScaleTray.INI_Y);
		}
		levelEnd(d);
		next(d, GameStage033Screen.class);
	}

	// ---- helpers

	private static GameDriver floor(int stage) {
		GameDriver d = new GameDriver(1, stage);
		d.frames(5);
		return d;
	}

	private static float camX(GameDriver d) {
		return d.gameScreen().guiCam.position.x;
	}

	/** Holds a finger on a world point for the given seconds. */
	private static void press(GameDriver d, float x, float y, float seconds) {
		float[] p = d.toPixels(x, y);
		d.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		d.seconds(seconds);
		d.touch(MotionEvent.ACTION_UP, p[0], p[1]);
		d.frames(2);
	}

	/** Drags the view as far left as it goes (finger moves right), high up where nothing is. */
	private static void lookLeft(GameDriver d) {
		float x = camX(d);
		d.drag(x - 200, 770, x + 200, 770, 8);
	}

	/** Drags the view as far right as it goes (finger moves left). */
	private static void lookRight(GameDriver d) {
		float x = camX(d);
		d.drag(x + 200, 770, x - 200, 770, 8);
	}

	/** Keys a code and enter on the control box's keypad of an in-elevator floor. */
	private static void enterIn(GameDriver d, String code) {
		for (char c : code.toCharArray())
			d.tap(camX(d) + KeypadZoomIn.KEY_X[c - '0'], KeypadZoomIn.KEY_Y[c - '0']);
		d.tap(camX(d) + KeypadZoomIn.KEY_X[11], KeypadZoomIn.KEY_Y[11]);
	}

	/** Keys a code and enter on the hall keypad of an outside floor. */
	private static void enterOut(GameDriver d, String code) {
		for (char c : code.toCharArray())
			d.tap(camX(d) + KeypadZoomOnly.KEY_X[c - '0'], KeypadZoomOnly.KEY_Y[c - '0']);
		d.tap(camX(d) + KeypadZoomOnly.KEY_X[11], KeypadZoomOnly.KEY_Y[11]);
	}

	private static void tapTube(GameDriver d, List<TestTube> tubes, int i) {
		d.tap(tubes.get(i).position.x, tubes.get(i).position.y);
	}

	/** Shakes the phone: a swing of the given speed, then still again so the speed drops to 0. */
	private static void shake(GameDriver d, float speed) {
		d.tilt(0, 0, 9.8f).frames(7);
		// the change is read per 100 ms as |delta(x + y + z)| / ms * 10000; 7 frames = 116 ms
		d.tilt(speed * 0.0116f + 1, 0, 9.8f).frames(7);
		d.tilt(0, 0, 9.8f).frames(7);
		d.tilt(0, 0, 9.8f).frames(7);
	}

	private static void until(GameDriver d, BooleanSupplier condition, int maxFrames) {
		for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++)
			d.frames(1);
		assertTrue(condition.getAsBoolean());
	}

	private static void levelEnd(GameDriver d) {
		until(d, () -> d.state() == BaseGameScreen.GAME_LEVEL_END, 600);
	}

	/** Waits for the next button, taps it and checks the screen that follows. */
	private static void next(GameDriver d, Class<?> nextScreen) {
		until(d, () -> d.gameScreen().nextButton.isVisible(), 900);
		ButtonObject button = d.gameScreen().nextButton;
		d.tap(button.position.x, button.position.y);
		assertEquals(nextScreen, d.screen().getClass());
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object screen, String name) {
		for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(screen);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
