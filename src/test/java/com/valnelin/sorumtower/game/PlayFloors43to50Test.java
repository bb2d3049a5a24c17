package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnelin.sorumtower.game.episode006.Episode006Screen;
import com.valnelin.sorumtower.game.items.BottomClick;
import com.valnelin.sorumtower.game.items.ControlBox;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.stage043.item.PieceBody;
import com.valnelin.sorumtower.game.stage043.item.Slot;
import com.valnelin.sorumtower.game.stage044.GameStage044Screen;
import com.valnelin.sorumtower.game.stage044.item.ColorButton;
import com.valnelin.sorumtower.game.stage045.GameStage045Screen;
import com.valnelin.sorumtower.game.stage045.item.NumKey;
import com.valnelin.sorumtower.game.stage046.GameStage046Screen;
import com.valnelin.sorumtower.game.stage046.item.Ball;
import com.valnelin.sorumtower.game.stage047.GameStage047Screen;
import com.valnelin.sorumtower.game.stage047.item.ClawBar;
import com.valnelin.sorumtower.game.stage047.item.DoorCrevice;
import com.valnelin.sorumtower.game.stage047.item.Moth;
import com.valnelin.sorumtower.game.stage048.GameStage048Screen;
import com.valnelin.sorumtower.game.stage048.item.Front;
import com.valnelin.sorumtower.game.stage048.item.Panel;
import com.valnelin.sorumtower.game.stage048.item.Side;
import com.valnelin.sorumtower.game.stage048.item.Symbol;
import com.valnelin.sorumtower.game.stage049.GameStage049Screen;
import com.valnelin.sorumtower.game.stage049.item.Bust;
import com.valnelin.sorumtower.game.stage049.item.IdCard;
import com.valnelin.sorumtower.game.stage049.item.Stain;
import com.valnelin.sorumtower.game.stage050.GameStage050Screen;
import com.valnelin.sorumtower.game.stage050.item.StripingNipper;
import com.valnelin.sorumtower.game.stage050.item.SwitchBox;
import com.valnelin.sorumtower.game.stage050.item.WireConsoleBox;
import com.valnelin.sorumtower.game.stage050.item.WireSwitchBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Plays floors 43 to 50 to their end, as a player does. */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors43to50Test {
	static final int FLOOR = 1;
	/** A height where dragging to pan the view touches nothing. */
	static final float PAN_Y = 760;

	@Test
	public void floor043() {
		GameDriver d = floor(43);
		int[][] binItems = d.field("CONFIRM_ITEMS");
		// open the left and the right bin
		d.panLeft(PAN_Y).tap(Slot.INI_X[0], Slot.INI_Y);
		d.panRight(PAN_Y).tap(Slot.INI_X[1], Slot.INI_Y);
		for (int n = 0; n < 14; n++) {
			// pull a part off the body
			d.tap(PieceBody.INI_X[0], PieceBody.INI_Y[0]);
			List<InventoryItem> items = inventory(d).items;
			int part = items.get(items.size() - 1).getIndex();
			int bin = contains(binItems[0], part) ? 0 : contains(binItems[1], part) ? 1 : -1;
			if (bin < 0)
				continue; // the head parts 8 and 9 stay in the bag
			// select it and throw it into its bin
			if (bin == 0) d.panLeft(PAN_Y); else d.panRight(PAN_Y);
			select(d, part);
			d.tap(Slot.INI_X[bin], Slot.INI_Y);
		}
		// close both bins
		d.panLeft(PAN_Y).tap(Slot.INI_X[0], Slot.INI_Y);
		d.panRight(PAN_Y).tap(Slot.INI_X[1], Slot.INI_Y);
		d.levelEnd(3);
		d.pressNext(GameStage044Screen.class);
	}

	@Test
	public void floor044() {
		GameDriver d = floor(44);
		d.panRight(PAN_Y);
		// switch on each colour light once, then the last one off again
		for (int i = 0; i < 3; i++)
			d.tap(ColorButton.INI_X[i], ColorButton.INI_Y[i]);
		d.tap(ColorButton.INI_X[2], ColorButton.INI_Y[2]);
		// open the control box and enter code 810674
		d.tap(ControlBox.INI_X, ControlBox.INI_Y);
		d.enterCode("810674");
		d.levelEnd(3);
		d.pressNext(GameStage045Screen.class);
	}

	@Test
	public void floor045() {
		GameDriver d = floor(45);
		List<NumKey> keys = d.field("numKeys");
		// swap the numbers into the magic square 3 8 1 / 2 4 6 / 7 0 5 (every line makes 12)
		int[] square = { 3, 8, 1, 2, 4, 6, 7, 0, 5 };
		for (int p = 0; p < 9; p++) {
			if (keys.get(p).getNum() == square[p])
				continue;
			int q = p + 1;
			while (keys.get(q).getNum() != square[p])
				q++;
			d.tap(keys.get(p));
			d.tap(keys.get(q));
		}
		d.levelEnd(3);
		d.pressNext(GameStage046Screen.class);
	}

	@Test
	public void floor046() {
		GameDriver d = floor(46);
		List<Ball> balls = d.field("balls");
		// the way through the holes from the start (column 0, row 6), passing the goals of
		// ball 0 (3,0), ball 1 (4,3) and ball 2 (5,5)
		int[][] way = { { 0, 5 }, { 0, 4 }, { 0, 3 }, { 1, 3 }, { 1, 2 }, { 1, 1 }, { 1, 0 }, { 2, 0 }, { 3, 0 },
				{ 3, 1 }, { 4, 1 }, { 5, 1 }, { 5, 2 }, { 5, 3 }, { 4, 3 }, { 4, 4 }, { 4, 5 }, { 5, 5 } };
		// open the floor panel
		d.tap(BottomClick.INI_X, BottomClick.INI_Y);
		for (int n = 0; n < 3; n++) {
			Ball ball = balls.stream().filter(Ball::isVisible).findFirst().get();
			// pick the ball up, look at it, let it go
			d.tap(Ball.INI_X, Ball.INI_Y).tap(Ball.INI_X, Ball.INI_Y);
			// tilt the phone to roll it cell by cell until it drops into its goal
			for (int i = 0; ball.state == Ball.RUNNING; i++) {
				d.roll(ball, true, 221.5f + 58 * way[i][0]);
				d.roll(ball, false, 173.5f + 58 * way[i][1]);
			}
			assertEquals(Ball.GOAL, ball.state);
			d.tilt(0, 0, 9.8f).seconds(1);
		}
		d.levelEnd(1);
		d.pressNext(GameStage047Screen.class);
	}

	@Test
	public void floor047() {
		GameDriver d = floor(47);
		List<Moth> moths = d.field("moths");
		// take the claw bar, select it and lever the door crevice three times
		d.panLeft(PAN_Y).tap(ClawBar.INI_X, ClawBar.INI_Y);
		select(d, 0);
		for (int i = 0; i < 3; i++)
			d.tap(DoorCrevice.INI_X, DoorCrevice.INI_Y);
		// swat every moth as soon as it shows
		for (int f = 0; f < 60 * 14 && d.state() == BaseGameScreen.GAME_RUNNING; f++) {
			Moth moth = moths.stream().filter(m -> m.isVisible() && m.state == Moth.ALIVE).findFirst().orElse(null);
			if (moth != null)
				d.tap(moth);
			else
				d.frames(1);
		}
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		d.pressNext(GameStage048Screen.class);
	}

	@Test
	public void floor048() {
		GameDriver d = floor(48);
		// look behind the side wing, then back to the front, which shows the panel
		d.panLeft(PAN_Y).tap(Side.INI_X, Side.INI_Y);
		d.panRight(PAN_Y).tap(Front.INI_X, Front.INI_Y);
		// open the panel and turn the symbols to 1, 3, 0, 2
		d.tap(Panel.INI_X, Panel.INI_Y);
		int[] symbols = { 1, 3, 0, 2 };
		for (int i = 0; i < 4; i++)
			for (int n = (symbols[i] - i + 4) % 4; n > 0; n--)
				d.tap(Symbol.INI_X[i] + d.camX(), Symbol.INI_Y);
		d.levelEnd(3);
		d.pressNext(GameStage049Screen.class);
	}

	@Test
	public void floor049() {
		GameDriver d = floor(49);
		List<Bust> busts = d.field("busts");
		// push the four busts one place left, from the left one on
		for (int i = 0; i < 4; i++) {
			if (i == 3) d.panRight(PAN_Y);
			d.tap(busts.get(i));
		}
		// pick up the ID card behind the last bust and rub the stain off it
		d.tap(IdCard.INI_X, IdCard.INI_Y);
		Stain stain = d.field("stain");
		for (int n = 0; n < 10 && !stain.isComplete(); n++)
			d.tap(Stain.INI_X + d.camX(), Stain.INI_Y);
		// put the card down, push the last bust back and open the keypad
		d.tap(d.camX(), PAN_Y);
		d.tap(busts.get(3));
		d.tap(Keypad.INI_X, Keypad.INI_Y);
		// enter code 1812914
		d.enterCode("1812914");
		d.levelEnd(3);
		d.pressNext(GameStage050Screen.class);
	}

	@Test
	public void floor050() {
		GameDriver d = floor(50);
		// take the wire nipper and select it
		d.tap(StripingNipper.INI_X, StripingNipper.INI_Y);
		select(d, 4);
		// open the switch box and cut wires 0, 1 and 2
		d.panLeft(PAN_Y).tap(SwitchBox.INI_X, SwitchBox.INI_Y);
		for (int w = 0; w < 3; w++)
			d.tap(WireSwitchBox.INI_X[w] + d.camX(), WireSwitchBox.INI_Y);
		// close it and open the control box
		d.tap(d.camX(), PAN_Y);
		d.panRight(PAN_Y).tap(ControlBox.INI_X, ControlBox.INI_Y);
		// plug wires 0, 2 and 1 into the console's three sockets
		int[] wires = { 0, 2, 1 };
		for (int i = 0; i < 3; i++) {
			select(d, wires[i]);
			d.tap(WireConsoleBox.INI_X + d.camX(), WireConsoleBox.INI_Y[i]);
		}
		// enter code 544
		d.enterCode("544");
		d.levelEnd(3);
		d.pressNext(Episode006Screen.class);
	}

	// --- helpers ---

	/** Starts the floor and lets the player look at it for a second. */
	static GameDriver floor(int stage) {
		return new GameDriver(FLOOR, stage).seconds(1);
	}

	static InventoryBox inventory(GameDriver d) {
		return d.gameScreen().inventoryBox;
	}

	/** Taps the inventory slot holding the item and checks that it is selected. */
	static void select(GameDriver d, int item) {
		int slot = d.slotOf(item);
		assertTrue("item " + item + " not in the inventory", slot >= 0);
		d.selectItem(slot);
		assertEquals(item, inventory(d).getSelected_item());
	}

	static boolean contains(int[] values, int value) {
		for (int v : values)
			if (v == value)
				return true;
		return false;
	}
}
