package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertTrue;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Rectangle;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.episode001.Episode001Screen;
import com.valnelin.sorumtower.game.items.BottomClick;
import com.valnelin.sorumtower.game.items.ControlBox;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.stage001.GameStage001Screen;
import com.valnelin.sorumtower.game.stage001.item.UpDownButton;
import com.valnelin.sorumtower.game.stage002.GameStage002Screen;
import com.valnelin.sorumtower.game.stage002.item.KeyRight;
import com.valnelin.sorumtower.game.stage002.item.Wallet;
import com.valnelin.sorumtower.game.stage002.item.WalletCloseZoom;
import com.valnelin.sorumtower.game.stage003.GameStage003Screen;
import com.valnelin.sorumtower.game.stage003.item.ClawBar;
import com.valnelin.sorumtower.game.stage003.item.WoodenBar;
import com.valnelin.sorumtower.game.stage004.GameStage004Screen;
import com.valnelin.sorumtower.game.stage004.item.LaserButton;
import com.valnelin.sorumtower.game.stage004.item.MovingLaser;
import com.valnelin.sorumtower.game.stage005.GameStage005Screen;
import com.valnelin.sorumtower.game.stage006.GameStage006Screen;
import com.valnelin.sorumtower.game.stage006.item.WaterButton;
import com.valnelin.sorumtower.game.stage007.GameStage007Screen;
import com.valnelin.sorumtower.game.stage007.item.BundleGears;
import com.valnelin.sorumtower.game.stage007.item.PositionGear;
import com.valnelin.sorumtower.game.stage008.GameStage008Screen;
import com.valnelin.sorumtower.game.stage008.item.Tile;
import com.valnelin.sorumtower.game.stage009.GameStage009Screen;
import com.valnelin.sorumtower.game.stage010.GameStage010Screen;
import com.valnelin.sorumtower.game.stage010.item.Bug;
import com.valnelin.sorumtower.game.stage010.item.WindowGlass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Plays floors 0 to 10 to their end, as a player does. */
@RunWith(RobolectricTestRunner.class)
public class PlayFloors00to10Test {
	private static final int FLOOR = 1;

	private GameDriver d;

	@Test
	public void floor000() {
		start(0);
		// drag the view to its left edge
		d.panLeft(500);
		// tap the floor to look down
		d.tap(BottomClick.INI_X, BottomClick.INI_Y);
		// look at the floor for two seconds
		d.seconds(2.5f);
		// drag the view to its right edge
		d.panRight(500);
		// open the control box
		d.tap(ControlBox.INI_X, ControlBox.INI_Y);
		// close its zoom with a tap above it
		d.tap(d.camX(), 700);
		d.frames(1);
		// pick up the hammer
		d.tap(com.valnelin.sorumtower.game.stage000.item.Hammer.INI_X + 20,
				com.valnelin.sorumtower.game.stage000.item.Hammer.INI_Y);
		// the door opens a second later
		d.levelEnd(3);
		d.pressNext(GameStage001Screen.class);
	}

	@Test
	public void floor001() {
		start(1);
		// press the elevator's call button
		d.tap(UpDownButton.INI_X, UpDownButton.INI_Y);
		// the elevator comes
		d.levelEnd(2);
		d.pressNext(GameStage002Screen.class);
	}

	@Test
	public void floor002() {
		start(2);
		// open the wallet on the floor, then open it wide
		d.tap(Wallet.INI_X, Wallet.INI_Y);
		d.tap(d.camX(), WalletCloseZoom.INI_Y);
		// take the right key, then close the wallet
		d.tap(d.camX() + KeyRight.INI_X, KeyRight.INI_Y);
		d.tap(d.camX(), 700);
		// go right and open the control box
		d.panRight(700);
		d.tap(ControlBox.INI_X, ControlBox.INI_Y);
		// select the key and unlock the box with it
		d.selectItem(0);
		d.tap(d.camX() + 150, 300);
		// enter code 1292
		d.enterCode("1292");
		d.levelEnd(3);
		d.pressNext(GameStage003Screen.class);
	}

	@Test
	public void floor003() {
		start(3);
		// pick up the claw bar and select it
		d.tap(ClawBar.INI_X, ClawBar.INI_Y);
		d.selectItem(0);
		// pry each wooden bar off the door with five blows
		for (int bar = 0; bar < 2; bar++)
			for (int i = 0; i < 5; i++)
				d.tap(WoodenBar.INI_X[bar], WoodenBar.INI_Y[bar]);
		// the bars fall and the elevator comes
		d.levelEnd(2);
		d.pressNext(GameStage004Screen.class);
	}

	@Test
	public void floor004() {
		start(4);
		// switch off lasers 1 and 2 with their buttons, between passes of the moving laser
		pressLaserButton(1);
		pressLaserButton(2);
		// go left along the bottom edge, clear of the lasers, and switch off laser 0
		laserAway(0, 800, 10);
		d.panLeft(10);
		pressLaserButton(0);
		// go right the same way and switch off laser 3
		laserAway(0, 800, 10);
		d.panRight(10);
		pressLaserButton(3);
		d.levelEnd(1);
		d.pressNext(GameStage005Screen.class);
	}

	@Test
	public void floor005() {
		start(5);
		// open the keypad and enter code 3100
		d.tap(Keypad.INI_X, Keypad.INI_Y);
		d.enterCode("3100");
		// the bulb lights and the elevator comes
		d.levelEnd(3);
		d.pressNext(GameStage006Screen.class);
	}

	@Test
	public void floor006() {
		start(6);
		// wait until the water has risen
		d.waitFor(() -> d.state() == BaseGameScreen.GAME_RUNNING, 5);
		// press each button with the phone turned to its angle: 270, 180, (go left) 90, 0
		pressWaterButton(1, 270);
		pressWaterButton(2, 180);
		d.panLeft(700);
		pressWaterButton(3, 90);
		pressWaterButton(0, 0);
		// the water drains and the door opens
		d.levelEnd(5);
		d.pressNext(GameStage007Screen.class);
	}

	@Test
	public void floor007() {
		start(7);
		List<PositionGear> slots = d.field("positionGears");
		int[] correct = d.field("CORRECT_ITEMS");
		InventoryBox box = d.gameScreen().inventoryBox;
		List<Rectangle> bundle = List.of(d.<BundleGears>field("bundleGears").bounds);
		for (int turn = 0; turn < 20 && slots.stream().anyMatch(gear -> gear.getItem() < 0); turn++) {
			if (box.items.isEmpty()) {
				// take four gears from the bundle
				d.panLeft(700);
				for (int i = 0; i < 4; i++)
					d.tap(BundleGears.INI_X, BundleGears.INI_Y);
			}
			// select the first gear and put it into a free slot that takes its kind
			int kind = box.items.get(0).getIndex();
			int slot = 0;
			while (slots.get(slot).getItem() >= 0 || correct[slot] != kind)
				slot++;
			d.selectItem(0);
			if (slots.get(slot).position.x > 400)
				d.panRight(700);
			else
				d.panLeft(700);
			tapOwnPoint(slots, slot, bundle);
		}
		// the gears turn and the elevator comes
		d.levelEnd(6);
		d.pressNext(GameStage008Screen.class);
	}

	@Test
	public void floor008() {
		start(8);
		// look down at the floor
		d.tap(d.camX(), BottomClick.INI_Y);
		// turn each tile until it stands upright
		List<Tile> tiles = d.field("tiles");
		for (Tile tile : tiles)
			for (int i = 0; i < 3 && tile.getAngle() != 0; i++)
				d.tap(tile);
		d.levelEnd(1);
		d.pressNext(GameStage009Screen.class);
	}

	@Test
	public void floor009() {
		start(9);
		// open the keypad and enter code 97463
		d.tap(Keypad.INI_X, Keypad.INI_Y);
		d.enterCode("97463");
		// the bulb lights, the hints fade and the elevator comes
		d.levelEnd(5);
		d.pressNext(GameStage010Screen.class);
	}

	@Test
	public void floor010() {
		start(10);
		// pick up the hammer and select it
		d.tap(com.valnelin.sorumtower.game.stage010.item.Hammer.INI_X,
				com.valnelin.sorumtower.game.stage010.item.Hammer.INI_Y);
		d.selectItem(0);
		// break the window with three blows
		for (int i = 0; i < 3; i++)
			d.tap(WindowGlass.INI_X, WindowGlass.INI_Y);
		// crush the twelve bugs coming out, one tap each, before they reach the edges
		List<Bug> bugs = d.field("bugs");
		for (int i = 0; i < 40 && d.<Integer>field("clear_bugs") < 12; i++)
			for (Bug bug : bugs)
				if (bug.isVisible() && bug.state == Bug.ALIVE) {
					d.tap(bug);
					break;
				}
		d.levelEnd(1);
		// floor 10 hands on to episode 1
		d.pressNext(Episode001Screen.class);
	}

	// ---- helpers ----

	private void start(int floor) {
		d = new GameDriver(FLOOR, floor);
		d.frames(2);
	}

	/** Floor 4: waits until the moving laser is far from the points x0..x1 at height y. */
	private void laserAway(float x0, float x1, float y) {
		MovingLaser laser = d.field("movingLaser");
		d.waitFor(() -> {
			float lineX = laser.position.x + MovingLaser.INI_X + MovingLaser.LINE_X1
					+ (MovingLaser.LINE_X0 - MovingLaser.LINE_X1) * y / 800;
			return lineX < x0 - 60 || lineX > x1 + 60;
		}, 12);
	}

	private void pressLaserButton(int i) {
		laserAway(LaserButton.INI_X[i], LaserButton.INI_X[i], LaserButton.INI_Y[i]);
		d.tap(LaserButton.INI_X[i], LaserButton.INI_Y[i]);
		assertTrue(d.state() != BaseGameScreen.GAME_OVER);
	}

	/** Floor 6: turns the phone to the angle and presses water button i. */
	private void pressWaterButton(int i, float angle) {
		d.orient(angle, 0, 0);
		d.frames(1);
		d.tap(WaterButton.INI_X[i], WaterButton.INI_Y[i]);
	}

	/** Taps a point of object i that lies in no other object of the list nor in the others given. */
	private void tapOwnPoint(List<? extends GameObject> objects, int i, List<Rectangle> others) {
		List<Rectangle> rects = new ArrayList<>(others);
		for (int j = 0; j < objects.size(); j++)
			if (j != i)
				rects.add(objects.get(j).bounds);
		Rectangle r = objects.get(i).bounds;
		for (int fx = 1; fx < 10; fx++)
			for (int fy = 1; fy < 10; fy++) {
				Vector2 p = new Vector2(r.lowerLeft.x + r.width * fx / 10, r.lowerLeft.y + r.height * fy / 10);
				if (rects.stream().noneMatch(o -> OverlapTester.pointInRectangle(o, p))) {
					d.tap(p.x, p.y);
					return;
				}
			}
		throw new AssertionError("no own point for " + i);
	}
}
