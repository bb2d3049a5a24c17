package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnelin.sorumtower.game.episode004.Episode004Screen;
import com.valnelin.sorumtower.game.episode005.Episode005Screen;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.stage033.item.Elevator;
import com.valnelin.sorumtower.game.stage033.item.UpDownButton;
import com.valnelin.sorumtower.game.stage034.GameStage034Screen;
import com.valnelin.sorumtower.game.stage034.item.BundleGears;
import com.valnelin.sorumtower.game.stage035.item.NumKey;
import com.valnelin.sorumtower.game.stage036.GameStage036Screen;
import com.valnelin.sorumtower.game.stage036.item.Paper;
import com.valnelin.sorumtower.game.stage036.item.TelephoneSet;
import com.valnelin.sorumtower.game.stage037.GameStage037Screen;
import com.valnelin.sorumtower.game.stage037.item.DollsStack;
import com.valnelin.sorumtower.game.stage037.item.ScaleTray;
import com.valnelin.sorumtower.game.stage038.GameStage038Screen;
import com.valnelin.sorumtower.game.stage038.item.Hint;
import com.valnelin.sorumtower.game.stage038.item.Lighter;
import com.valnelin.sorumtower.game.stage039.GameStage039Screen;
import com.valnelin.sorumtower.game.stage039.item.Lamp;
import com.valnelin.sorumtower.game.stage039.item.Skull;
import com.valnelin.sorumtower.game.stage040.GameStage040Screen;
import com.valnelin.sorumtower.game.stage040.item.BloodWell;
import com.valnelin.sorumtower.game.stage040.item.Bottle;
import com.valnelin.sorumtower.game.stage040.item.BottleClick;
import com.valnelin.sorumtower.game.stage040.item.Intravenous;
import com.valnelin.sorumtower.game.stage041.GameStage041Screen;
import com.valnelin.sorumtower.game.stage041.item.GasBarrelItem;
import com.valnelin.sorumtower.game.stage041.item.GasBarrelSpot;
import com.valnelin.sorumtower.game.stage041.item.PiecePuzzle;
import com.valnelin.sorumtower.game.stage042.GameStage042Screen;
import com.valnelin.sorumtower.game.stage042.item.Mirror;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Plays floors 33 to 42 to their end, as a player does. */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors33to42Test {
	/** A height with nothing to tap on these floors, for dragging the view sideways. */
	static final float PAN_Y = 720;

	@Test
	public void floor033() {
		GameDriver d = start(33);
		Elevator elevator = d.field("elevator");
		// drag the cages from stop to stop until the empty cage (item 2) stands behind the doors
		for (int i = 0; i < Elevator.OPEN_Y.length && elevator.getItem() != 2; i++)
			dragElevatorTo(d, elevator, Elevator.OPEN_Y[i]);
		assertEquals(2, elevator.getItem());
		// press the call button: the elevator comes
		d.tap(UpDownButton.INI_X, UpDownButton.INI_Y);
		d.levelEnd(6);
		d.pressNext(GameStage034Screen.class);
	}

	@Test
	public void floor034() {
		GameDriver d = start(34);
		GameStage034Screen s = (GameStage034Screen) d.screen();
		InventoryBox inventory = s.inventoryBox;
		List<Integer> pile = d.field("items");
		// a point on each gear slot, clear of the slots that overlap it
		float[][] slot = { { 260, 618 }, { 290, 550 }, { 210, 480 }, { 310, 450 }, { 600, 650 }, { 640, 545 } };
		for (int turn = 0; turn < 10 && d.state() == BaseGameScreen.GAME_RUNNING; turn++) {
			// take gears from the bundle while the inventory has room
			for (int n = 0; n < 4 && !pile.isEmpty() && inventory.items.size() < 4; n++)
				d.tap(BundleGears.INI_X, BundleGears.INI_Y);
			// put a gear other than the decoy (6) in the slot of its number:
			// pick it, close its zoom, tap the slot
			int i = firstItemNot(inventory, 6);
			assertTrue("a gear to place", i >= 0);
			int gear = inventory.items.get(i).getIndex();
			d.selectItem(i);
			d.tap(d.camX(), 400);
			d.tap(slot[gear][0], slot[gear][1]);
		}
		d.levelEnd(3);
		d.pressNext(Episode004Screen.class);
	}

	@Test
	public void floor035() {
		GameDriver d = start(35);
		List<NumKey> keys = d.field("numKeys");
		// the only magic square (rows, columns, diagonals 30) that keeps the fixed numbers
		int[] square = { 0, 13, 14, 3, 11, 6, 5, 8, 7, 10, 9, 4, 12, 1, 2, 15 };
		for (int cell = 0; cell < square.length; cell++) {
			if (keys.get(cell).getNum() == square[cell])
				continue;
			int from = cell + 1;
			while (keys.get(from).getNum() != square[cell])
				from++;
			// swap the wanted number into this cell: tap it, then the cell
			d.tap(keys.get(from));
			d.tap(keys.get(cell));
		}
		// the square fades, then the elevator comes up
		d.levelEnd(8);
		d.pressNext(GameStage036Screen.class);
	}

	@Test
	public void floor036() {
		GameDriver d = start(36);
		GameStage036Screen s = (GameStage036Screen) d.screen();
		// read the paper on the floor, then close it: the phone starts ringing
		d.tap(Paper.INI_X, Paper.INI_Y);
		d.tap(d.camX(), 400);
		// answer the phone, then hang up
		d.tap(TelephoneSet.INI_X, TelephoneSet.INI_Y);
		d.tap(d.camX(), 400);
		// open the control box and enter the code
		d.tap(s.controlBox.position.x - 40, s.controlBox.position.y);
		assertTrue(s.controlBoxZoom.isVisible());
		d.enterCode("3860754");
		d.levelEnd(5);
		d.pressNext(GameStage037Screen.class);
	}

	@Test
	public void floor037() {
		GameDriver d = start(37);
		GameStage037Screen s = (GameStage037Screen) d.screen();
		InventoryBox inventory = s.inventoryBox;
		List<Integer> pile = d.field("items");
		List<ScaleTray> trays = d.field("scaleTrays");
		// tray of each doll: 57+39+32+26 on the left pan, 51+34+23+46 on the right, 154 each
		int[] trayOf = { 0, 4, 5, 2, 6, 3, 1, 7 };
		// the first pick from the dolls is the paper, which stays in the inventory
		d.tap(DollsStack.INI_X, DollsStack.INI_Y);
		for (int turn = 0; turn < 12 && (!pile.isEmpty() || inventory.items.size() > 1); turn++) {
			// take dolls from the stack while the inventory has room
			for (int n = 0; n < 4 && !pile.isEmpty() && inventory.items.size() < 4; n++)
				d.tap(DollsStack.INI_X, DollsStack.INI_Y);
			// pick a doll and put it on its tray, looking to that side of the scale first
			int i = firstItemNot(inventory, 8);
			assertTrue("a doll to place", i >= 0);
			ScaleTray tray = trays.get(trayOf[inventory.items.get(i).getIndex()]);
			if (tray.getIndex() < 4)
				d.panLeft(PAN_Y);
			else
				d.panRight(PAN_Y);
			d.selectItem(i);
			d.tap(tray);
		}
		// the scale balances and sinks, the elevator comes up
		d.levelEnd(9);
		d.pressNext(GameStage038Screen.class);
	}

	@Test
	public void floor038() {
		GameDriver d = start(38);
		GameStage038Screen s = (GameStage038Screen) d.screen();
		// pick up the lighter in the dark and light it
		d.tap(Lighter.INI_X, Lighter.INI_Y);
		d.tap(d.camX(), 400);
		// look at the hint on the left wall, then close it
		d.panLeft(PAN_Y);
		d.tap(Hint.INI_X, Hint.INI_Y);
		d.tap(d.camX(), 400);
		// open the control box and enter the code
		d.panRight(PAN_Y);
		d.tap(s.controlBox);
		assertTrue(s.controlBoxZoom.isVisible());
		d.enterCode("8663");
		d.levelEnd(5);
		d.pressNext(GameStage039Screen.class);
	}

	@Test
	public void floor039() {
		GameDriver d = start(39);
		Lamp lamp = d.field("lamp");
		com.valnelin.sorumtower.game.stage039.item.Hint hint = d.field("hint");
		List<Skull> skulls = d.field("skulls");
		for (int round = 0; round < 4; round++) {
			// switch the lamp on: it shows one skull pattern
			d.panRight(PAN_Y);
			d.tap(Lamp.INI_X, Lamp.INI_Y);
			assertTrue(lamp.isLight());
			// while it is lit, smash the skulls of that pattern, right wall then left wall
			tapSkulls(d, skulls, hint.getItem(), true);
			d.panLeft(PAN_Y);
			tapSkulls(d, skulls, hint.getItem(), false);
			// wait for the lamp to go out
			d.waitFor(() -> !lamp.isLight(), 10);
		}
		// switch the lamp on once more with no skull left
		d.panRight(PAN_Y);
		d.tap(Lamp.INI_X, Lamp.INI_Y);
		d.levelEnd(6);
		d.pressNext(GameStage040Screen.class);
	}

	@Test
	public void floor040() {
		GameDriver d = start(40);
		GameStage040Screen s = (GameStage040Screen) d.screen();
		List<Bottle> bottles = d.field("bottles");
		BloodWell well = d.field("bloodWell");
		Bottle big = bottles.get(0), mid = bottles.get(1), small = bottles.get(2);
		// open the bottles (8, 5 and 3 litres) and the blood well
		d.tap(BottleClick.INI_X, BottleClick.INI_Y);
		// 3 + 3 into the 8-litre bottle, then into the 5: 1 litre stays in the 8
		for (int i = 0; i < 2; i++) {
			// fill the 3 from the well, then pour it into the 8
			d.tap(well);
			d.tap(small);
			d.tap(small);
			d.tap(big);
		}
		// pour the 8 (6 litres) into the empty 5
		d.tap(big);
		d.tap(mid);
		assertEquals(1, big.getLiter());
		// take the 8-litre bottle with its 1 litre
		d.tap(big);
		assertEquals(1, s.inventoryBox.items.size());
		// hang it on the drip stand
		d.selectItem(0);
		d.panRight(PAN_Y);
		d.tap(Intravenous.INI_X[0], Intravenous.INI_Y[0]);
		// close the drip's zoom
		d.tap(d.camX(), 400);
		d.levelEnd(4);
		d.pressNext(GameStage041Screen.class);
	}

	@Test
	public void floor041() {
		GameDriver d = start(41);
		List<PiecePuzzle> pieces = d.field("piecePuzzles");
		// put numbers 3 to 13 in order: tap the piece with the number, then its place
		for (int slot = 3; slot <= 13; slot++) {
			if (pieces.get(slot).getNum() == slot)
				continue;
			int from = 0;
			while (pieces.get(from).getNum() != slot)
				from++;
			d.tap(pieces.get(from));
			d.tap(pieces.get(slot));
		}
		// pick up the gas barrel and put it on its spot
		d.tap(GasBarrelItem.INI_X, GasBarrelItem.INI_Y + 30);
		d.selectItem(0);
		d.tap(GasBarrelSpot.INI_X - 40, GasBarrelSpot.INI_Y);
		d.levelEnd(8);
		d.pressNext(GameStage042Screen.class);
	}

	@Test
	public void floor042() {
		GameDriver d = start(42);
		GameStage042Screen s = (GameStage042Screen) d.screen();
		// look into each mirror and close it: the two on the left, then the one on the right
		d.panLeft(PAN_Y);
		for (int i = 0; i < 3; i++) {
			if (i == 2)
				d.panRight(PAN_Y);
			d.tap(Mirror.INI_X[i], Mirror.INI_Y[i]);
			d.tap(d.camX(), 400);
		}
		// open the control box and enter the code
		d.tap(s.controlBox);
		assertTrue(s.controlBoxZoom.isVisible());
		d.enterCode("729");
		d.levelEnd(5);
		d.pressNext(Episode005Screen.class);
	}

	// --- helpers ---

	/** Starts the floor and runs one frame, so that the camera stands where the floor puts it. */
	static GameDriver start(int floor) {
		GameDriver d = new GameDriver(1, floor);
		d.frames(1);
		return d;
	}

	/** The first inventory slot not holding the given item, or -1. */
	static int firstItemNot(InventoryBox inventory, int item) {
		for (int i = 0; i < inventory.items.size(); i++)
			if (inventory.items.get(i).getIndex() != item)
				return i;
		return -1;
	}

	/** Floor 33: drags the cages up or down until they rest at the stop y. */
	static void dragElevatorTo(GameDriver d, Elevator elevator, float y) {
		for (int i = 0; i < 20 && elevator.position.y != y; i++) {
			float step = Math.max(-450, Math.min(450, y - elevator.position.y));
			d.drag(Elevator.INI_X, 400 - step / 2, Elevator.INI_X, 400 + step / 2, 10);
		}
		assertEquals(y, elevator.position.y, 0);
	}

	/** Floor 39: taps the visible skulls of the pattern on one wall. */
	static void tapSkulls(GameDriver d, List<Skull> skulls, int pattern, boolean right) {
		for (Skull skull : skulls)
			if (skull.isVisible() && skull.getItem() == pattern && (skull.position.x > 400) == right)
				d.tap(skull);
	}
}
