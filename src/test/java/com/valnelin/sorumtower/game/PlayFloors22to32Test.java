package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.valnelin.sorumtower.game.episode003.Episode003Screen;
import com.valnelin.sorumtower.game.items.BottomClick;
import com.valnelin.sorumtower.game.items.ControlBox;
import com.valnelin.sorumtower.game.items.Keypad;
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

import java.util.List;

/** Plays floors 22 to 32 to their end, through touches, tilts and the volume, as a player does. */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors22to32Test {
	/** A height high up where nothing is, for dragging the view sideways. */
	static final float PAN_Y = 770;

	@Test
	public void floor022() {
		GameDriver d = floor(22);
		// look left and touch the mirror
		d.panLeft(PAN_Y);
		d.tap(Mirror.INI_X, Mirror.INI_Y);
		// knock on the mirror until its numbers show
		for (int i = 0; i < 6; i++)
			d.tap(MirrorSide.INI_X, MirrorSide.INI_Y);
		MirrorSide mirror = d.field("mirrorSide");
		assertTrue(mirror.isComplete());
		// look right and step back from the mirror
		d.panRight(PAN_Y);
		d.tap(Front.INI_X, Front.INI_Y);
		// open the control box and enter the mirror's number 2027610
		d.tap(ControlBox.INI_X, ControlBox.INI_Y);
		d.enterCode("2027610");
		d.levelEnd(10);
		d.pressNext(GameStage023Screen.class);
	}

	@Test
	public void floor023() {
		GameDriver d = floor(23);
		for (int n = 0; n < 5; n++) {
			// take a wood from the pile
			d.tap(WoodsStack.INI_X, WoodsStack.CLICK_Y - 20);
			// pick it in the inventory
			d.selectItem(0);
			int wood = d.gameScreen().inventoryBox.getSelected_item();
			// stand it in its own slot
			if (Wood.INI_X[wood] < 400)
				d.panLeft(PAN_Y);
			else
				d.panRight(PAN_Y);
			d.tap(Wood.INI_X[wood], Wood.CLICK_Y);
		}
		d.levelEnd(10);
		d.pressNext(GameStage024Screen.class);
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
		d.levelEnd(10);
		d.pressNext(GameStage025Screen.class);
	}

	@Test
	public void floor025() {
		GameDriver d = floor(25);
		List<PiecePuzzle> pieces = d.field("piecePuzzles");
		// swap the pieces until slot i holds piece i
		for (int i = 0; i < pieces.size(); i++) {
			int j = i;
			while (pieces.get(j).getNum() != i)
				j++;
			if (j == i)
				continue;
			d.tap(pieces.get(i));
			d.tap(pieces.get(j));
		}
		d.levelEnd(10);
		d.pressNext(GameStage026Screen.class);
	}

	@Test
	public void floor026() {
		GameDriver d = floor(26);
		// look down at the floor panel
		d.tap(BottomClick.INI_X, BottomClick.INI_Y);
		List<PieceTile> tiles = d.field("pieceTiles");
		// swap the tiles until tile i shows picture i
		for (int i = 0; i < tiles.size(); i++) {
			int j = i;
			while (tiles.get(j).getNum() != i)
				j++;
			if (j == i)
				continue;
			d.tap(tiles.get(i));
			d.tap(tiles.get(j));
		}
		d.levelEnd(10);
		// floor 26 hands on to episode 3
		d.pressNext(Episode003Screen.class);
	}

	@Test
	public void floor027() {
		GameDriver d = floor(27);
		// switch on in order: the call button, the right exit sign, the left wall light, the right
		// wall light, the left exit sign
		d.tap(UpDownButton.INI_X, UpDownButton.INI_Y);
		d.panRight(PAN_Y);
		d.tap(ExitRight.INI_X, ExitRight.INI_Y);
		d.panLeft(PAN_Y);
		d.tap(LightLeft.INI_X, LightLeft.INI_Y);
		d.panRight(PAN_Y);
		d.tap(LightRight.INI_X, LightRight.INI_Y);
		d.panLeft(PAN_Y);
		d.tap(ExitLeft.INI_X, ExitLeft.INI_Y);
		d.levelEnd(10);
		d.pressNext(GameStage028Screen.class);
	}

	@Test
	public void floor028() {
		GameDriver d = floor(28);
		List<TestTube> tubes = d.field("testTubes");
		// open the test tube rack
		d.tap(TestTubeClick.INI_X, TestTubeClick.INI_Y);
		// pour tube 1 into tube 2, then tube 2 into tube 3 (1 + 2 + 4 = 7)
		d.tap(tubes.get(0));
		d.tap(tubes.get(1));
		d.tap(tubes.get(1));
		d.tap(tubes.get(2));
		assertEquals(7, tubes.get(2).getItem());
		// shake the phone to mix it
		shake(d, 2000);
		assertEquals(0, tubes.get(2).getItem());
		// tap the mixed tube twice to break it
		d.tap(tubes.get(2));
		d.tap(tubes.get(2));
		d.levelEnd(10);
		d.pressNext(GameStage029Screen.class);
	}

	@Test
	public void floor029() {
		GameDriver d = floor(29);
		// tap the Morse code on the handprint: short = tap, long = hold
		for (char c : "1111112111221".toCharArray())
			d.press(Handprint.INI_X, Handprint.INI_Y, c == '2' ? 0.75f : 0.05f).frames(1);
		d.levelEnd(10);
		d.pressNext(GameStage030Screen.class);
	}

	@Test
	public void floor030() {
		GameDriver d = floor(30);
		// shake the phone so the matchbox falls into view
		shake(d, 1000);
		// open the matchbox and take a match
		d.tap(d.camX() + 150, 480);
		d.tap(d.camX() + MatchboxInside.INI_X, MatchboxInside.INI_Y);
		// pick the match and strike it on the side of the box
		d.selectItem(0);
		d.tap(d.camX() + 44, 360.5f);
		// pick the burning match and hold it to the sprinkler
		d.selectItem(0);
		d.tap(Sprinkler.INI_X[0], Sprinkler.INI_Y[0]);
		// look right, open the control box and enter 67295 before the water rises
		d.panRight(PAN_Y);
		d.tap(ControlBox.INI_X, ControlBox.INI_Y);
		d.enterCode("67295");
		d.levelEnd(10);
		d.pressNext(GameStage031Screen.class);
	}

	@Test
	public void floor031() {
		GameDriver d = floor(31);
		// wait for the phone to ring and answer it
		d.seconds(7.5f);
		d.panLeft(PAN_Y);
		d.tap(Receiver.INI_X, Receiver.INI_Y);
		// listen to the number
		d.seconds(4.5f);
		// open the keypad and enter 9420555
		d.panRight(PAN_Y);
		d.tap(Keypad.INI_X, Keypad.INI_Y);
		d.enterCode("9420555");
		d.levelEnd(10);
		d.pressNext(GameStage032Screen.class);
	}

	@Test
	public void floor032() {
		GameDriver d = floor(32);
		List<Integer> stack = d.field("items");
		// put 150 + 120 + 80 + 20 = 370 on the scale
		for (int item : new int[] { 2, 4, 6, 1 }) {
			// open the pile, pick the item, put it on the tray
			d.tap(ItemsStack.INI_X, ItemsStack.INI_Y);
			int slot = stack.indexOf(item);
			d.tap(d.camX() + (slot % 2 == 0 ? -106.5f : 106.5f), 605.5f - (slot / 2) * 137);
			d.tap(ScaleTray.INI_X, ScaleTray.INI_Y);
		}
		d.levelEnd(10);
		d.pressNext(GameStage033Screen.class);
	}

	// ---- helpers

	private static GameDriver floor(int stage) {
		GameDriver d = new GameDriver(1, stage);
		d.frames(5);
		return d;
	}

	/** Shakes the phone: a swing of the given speed, then still again so the speed drops to 0. */
	private static void shake(GameDriver d, float speed) {
		d.tilt(0, 0, 9.8f).frames(7);
		// the change is read per 100 ms as |delta(x + y + z)| / ms * 10000; 7 frames = 116 ms
		d.tilt(speed * 0.0116f + 1, 0, 9.8f).frames(7);
		d.tilt(0, 0, 9.8f).frames(7);
		d.tilt(0, 0, 9.8f).frames(7);
	}
}
