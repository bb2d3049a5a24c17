package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnelin.sorumtower.game.episode004.Episode004Screen;
import com.valnelin.sorumtower.game.episode005.Episode005Screen;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.KeypadKey;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Plays floors 33 to 42 to their end, as a player does. */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors33to42Test {
	/** A height with nothing to tap on these floors, for dragging the view sideways. */
	static final float PAN_Y = 720;
	/** The keypad's enter key (KeypadZoomBase.ENTER). */
	static final int ENTER = 11;

	@Test
	public void floor033() {
		GameDriver d = start(33);
		Elevator elevator = field(d.screen(), "elevator");
		// drag the cages from stop to stop until the empty cage (item 2) stands behind the doors
		for (int i = 0; i < Elevator.OPEN_Y.length && elevator.getItem() != 2; i++)
			dragElevatorTo(d, elevator, Elevator.OPEN_Y[i]);
		assertEquals(2, elevator.getItem());
		// press the call button: the elevator comes
		d.tap(UpDownButton.INI_X, UpDownButton.INI_Y);
		finish(d, 6, GameStage034Screen.class);
	}

	@Test
	public void floor034() {
		GameDriver d = start(34);
		GameStage034Screen s = (GameStage034Screen) d.screen();
		InventoryBox inventory = s.inventoryBox;
		List<Integer> pile = field(s, "items");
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
			tapItem(d, inventory, i);
			d.tap(camX(d), 400);
			d.tap(slot[gear][0], slot[gear][1]);
		}
		finish(d, 3, Episode004Screen.class);
	}

	@Test
	public void floor035() {
		GameDriver d = start(35);
		List<NumKey> keys = field(d.screen(), "numKeys");
		// the only magic square (rows, columns, diagonals 30) that keeps the fixed numbers
		int[] square = { 0, 13, 14, 3, 11, 6, 5, 8, 7, 10, 9, 4, 12, 1, 2, 15 };
		for (int cell = 0; cell < square.length; cell++) {
			if (keys.get(cell).getNum() == square[cell])
				continue;
			int from = cell + 1;
			while (keys.get(from).getNum() != square[cell])
				from++;
			// swap the wanted number into this cell: tap it, then the cell
			d.tap(keys.get(from).position.x, keys.get(from).position.y);
			d.tap(keys.get(cell).position.x, keys.get(cell).position.y);
		}
		// the square fades, then the elevator comes up
		finish(d, 8, GameStage036Screen.class);
	}

	@Test
	public void floor036() {
		GameDriver d = start(36);
		GameStage036Screen s = (GameStage036Screen) d.screen();
		// read the paper on the floor, then close it: the phone starts ringing
		d.tap(Paper.INI_X, Paper.INI_Y);
		d.tap(camX(d), 400);
		// answer the phone, then hang up
		d.tap(TelephoneSet.INI_X, TelephoneSet.INI_Y);
		d.tap(camX(d), 400);
		// open the control box and enter the code
		d.tap(s.controlBox.position.x - 40, s.controlBox.position.y);
		enterCode(d, s, "3860754");
		finish(d, 5, GameStage037Screen.class);
	}

	@Test
	public void floor037() {
		GameDriver d = start(37);
		GameStage037Screen s = (GameStage037Screen) d.screen();
		InventoryBox inventory = s.inventoryBox;
		List<Integer> pile = field(s, "items");
		List<ScaleTray> trays = field(s, "scaleTrays");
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
				panLeft(d);
			else
				panRight(d);
			tapItem(d, inventory, i);
			d.tap(tray.position.x, tray.position.y);
		}
		// the scale balances and sinks, the elevator comes up
		finish(d, 9, GameStage038Screen.class);
	}

	@Test
	public void floor038() {
		GameDriver d = start(38);
		GameStage038Screen s = (GameStage038Screen) d.screen();
		// pick up the lighter in the dark and light it
		d.tap(Lighter.INI_X, Lighter.INI_Y);
		d.tap(camX(d), 400);
		// look at the hint on the left wall, then close it
		panLeft(d);
		d.tap(Hint.INI_X, Hint.INI_Y);
		d.tap(camX(d), 400);
		// open the control box and enter the code
		panRight(d);
		d.tap(s.controlBox.position.x, s.controlBox.position.y);
		enterCode(d, s, "8663");
		finish(d, 5, GameStage039Screen.class);
	}

	@Test
	public void floor039() {
		GameDriver d = start(39);
		GameStage039Screen s = (GameStage039Screen) d.screen();
		Lamp lamp = field(s, "lamp");
		com.valnelin.sorumtower.game.stage039.item.Hint hint = field(s, "hint");
		List<Skull> skulls = field(s, "skulls");
		for (int round = 0; round < 4; round++) {
			// switch the lamp on: it shows one skull pattern
			panRight(d);
			d.tap(Lamp.INI_X, Lamp.INI_Y);
			assertTrue(lamp.isLight());
			// while it is lit, smash the skulls of that pattern, right wall then left wall
			tapSkulls(d, skulls, hint.getItem(), true);
			panLeft(d);
			tapSkulls(d, skulls, hint.getItem(), false);
			// wait for the lamp to go out
			until(d, () -> !lamp.isLight(), 10);
		}
		// switch the lamp on once more with no skull left
		panRight(d);
		d.tap(Lamp.INI_X, Lamp.INI_Y);
		finish(d, 6, GameStage040Screen.class);
	}

	@Test
	public void floor040() {
		GameDriver d = start(40);
		GameStage040Screen s = (GameStage040Screen) d.screen();
		List<Bottle> bottles = field(s, "bottles");
		BloodWell well = field(s, "bloodWell");
		Bottle big = bottles.get(0), mid = bottles.get(1), small = bottles.get(2);
		// open the bottles (8, 5 and 3 litres) and the blood well
		d.tap(BottleClick.INI_X, BottleClick.INI_Y);
		// 3 + 3 into the 8-litre bottle, then into the 5: 1 litre stays in the 8
		for (int i = 0; i < 2; i++) {
			// fill the 3 from the well, then pour it into the 8
			d.tap(well.position.x, well.position.y);
			d.tap(small.position.x, small.position.y);
			d.tap(small.position.x, small.position.y);
			d.tap(big.position.x, big.position.y);
		}
		// pour the 8 (6 litres) into the empty 5
		d.tap(big.position.x, big.position.y);
		d.tap(mid.position.x, mid.position.y);
		assertEquals(1, big.getLiter());
		// take the 8-litre bottle with its 1 litre
		d.tap(big.position.x, big.position.y);
		assertEquals(1, s.inventoryBox.items.size());
		// hang it on the drip stand
		tapItem(d, s.inventoryBox, 0);
		panRight(d);
		d.tap(Intravenous.INI_X[0], Intravenous.INI_Y[0]);
		// close the drip's zoom
		d.tap(camX(d), 400);
		finish(d, 4, GameStage041Screen.class);
	}

	@Test
	public void floor041() {
		GameDriver d = start(41);
		GameStage041Screen s = (GameStage041Screen) d.screen();
		List<PiecePuzzle> pieces = field(s, "piecePuzzles");
		// put numbers 3 to 13 in order: tap the piece with the number, then its place
		for (int slot = 3; slot <= 13; slot++) {
			if (pieces.get(slot).getNum() == slot)
				continue;
			int from = 0;
			while (pieces.get(from).getNum() != slot)
				from++;
			d.tap(pieces.get(from).position.x, pieces.get(from).position.y);
			d.tap(pieces.get(slot).position.x, pieces.get(slot).position.y);
		}
		// pick up the gas barrel and put it on its spot
		d.tap(GasBarrelItem.INI_X, GasBarrelItem.INI_Y + 30);
		tapItem(d, s.inventoryBox, 0);
		d.tap(GasBarrelSpot.INI_X - 40, GasBarrelSpot.INI_Y);
		finish(d, 8, GameStage042Screen.class);
	}

	@Test
	public void floor042() {
		GameDriver d = start(42);
		GameStage042Screen s = (GameStage042Screen) d.screen();
		// look into each mirror and close it: the two on the left, then the one on the right
		panLeft(d);
		for (int i = 0; i < 3; i++) {
			if (i == 2)
				panRight(d);
			d.tap(Mirror.INI_X[i], Mirror.INI_Y[i]);
			d.tap(camX(d), 400);
		}
		// open the control box and enter the code
		d.tap(s.controlBox.position.x, s.controlBox.position.y);
		enterCode(d, s, "729");
		finish(d, 5, Episode005Screen.class);
	}

	// --- helpers ---

	/** Starts the floor and runs one frame, so that the camera stands where the floor puts it. */
	static GameDriver start(int floor) {
		GameDriver d = new GameDriver(1, floor);
		d.frames(1);
		return d;
	}

	/** Waits for the level end and the next button, taps it and checks the next screen. */
	static void finish(GameDriver d, float seconds, Class<?> next) {
		until(d, () -> d.state() == BaseGameScreen.GAME_LEVEL_END && d.gameScreen().nextButton.isVisible(), seconds);
		assertEquals(BaseGameScreen.GAME_LEVEL_END, d.state());
		d.tap(d.gameScreen().nextButton.position.x, d.gameScreen().nextButton.position.y);
		assertEquals(next, d.screen().getClass());
	}

	/** Frames until the condition holds, at most the given seconds. */
	static void until(GameDriver d, BooleanSupplier condition, float seconds) {
		for (int i = 0; i < seconds * 60 && !condition.getAsBoolean(); i++)
			d.frames(1);
		assertTrue("not reached in " + seconds + " s", condition.getAsBoolean());
	}

	static float camX(GameDriver d) {
		return d.gameScreen().guiCam.position.x;
	}

	/** Drags the view as far left as it goes. */
	static void panLeft(GameDriver d) {
		d.drag(camX(d) - 200, PAN_Y, camX(d) + 200, PAN_Y, 8);
	}

	/** Drags the view as far right as it goes. */
	static void panRight(GameDriver d) {
		d.drag(camX(d) + 200, PAN_Y, camX(d) - 200, PAN_Y, 8);
	}

	/** Taps the inventory slot i. */
	static void tapItem(GameDriver d, InventoryBox inventory, int i) {
		d.tap(inventory.items.get(i).position.x, inventory.items.get(i).position.y);
	}

	/** The first inventory slot not holding the given item, or -1. */
	static int firstItemNot(InventoryBox inventory, int item) {
		for (int i = 0; i < inventory.items.size(); i++)
			if (inventory.items.get(i).getIndex() != item)
				return i;
		return -1;
	}

	/** Types the code on the open keypad of an elevator console and presses enter. */
	static void enterCode(GameDriver d, BaseGameScreenIn s, String code) {
		assertTrue(s.controlBoxZoom.isVisible());
		for (char c : code.toCharArray())
			tapKey(d, s.keypadZoom.keys.get(c - '0'));
		tapKey(d, s.keypadZoom.keys.get(ENTER));
	}

	static void tapKey(GameDriver d, KeypadKey key) {
		d.tap(key.position.x, key.position.y);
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
				d.tap(skull.position.x, skull.position.y);
	}

	/** A field of the screen (or any object), whatever its access. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
