/*
 * The stage 11 screen. The player drags to pan the view, picks up a hammer that puts Wall.ITEM
 * into the inventory, and taps the five walls with it. A correct keypad code is only accepted once
 * every wall reports complete. Accepting it shows the control-box bulb. When the bulb completes,
 * the screen plays the elevator sound, moves to GAME_LEVEL_END and saves the stage there if
 * need_save is set. present() places the camera on the view point and passes its x to each shared
 * draw helper.
 */
package com.valnelin.sorumtower.game.stage011;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.stage011.item.Hammer;
import com.valnelin.sorumtower.game.stage011.item.ViewPoint018;
import com.valnelin.sorumtower.game.stage011.item.Wall;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage011Screen extends BaseGameScreenOut {
	private static final int STAGE_NO = 11;
	/**
	 * This is compared with the keypad entry when keypadZoom.click returns 2.
	 */
	private static final String PASSWORD = "811405";

	Assets011 assets;
	/**
	 * Holds the last screen-space touch x. Drags use it to compute the pan distance.
	 */
	float view_x;
	ViewPoint018 viewPoint;

	Hammer hammer;
	List<Wall> walls;
	Keypad keypad;

	public GameStage011Screen(Game game) {
		super(game);
		
		setStageNo(STAGE_NO);
		
		assets = new Assets011(glGame);

		viewPoint = new ViewPoint018();
		
		initCommonObject();
		
		
		keypad = new Keypad();
		hammer = new Hammer();

		// Each wall gets its index 0..WALLS_NUM-1. present() uses that index to choose the width,
		// height and region row.
		walls = new ArrayList<Wall>(Assets011.WALLS_NUM);
		for (int i = 0; i < Assets011.WALLS_NUM; i++)
			walls.add(new Wall(i));

		// running
		state = GAME_RUNNING;
		playTime = 0F;
	}

	@Override
	protected Assets011 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		// This skips reloading and music when the assets have not been created yet.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}

	/**********************************************************************************************************************************
	 * GAME_READY
	 **********************************************************************************************************************************/
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and the result is discarded.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case Input.TouchEvent.TOUCH_UP:
				// running
				state = GAME_RUNNING;
				break;
			}
		}
	}

	/**********************************************************************************************************************************
	 * GAME_RUNNING
	 **********************************************************************************************************************************/
	public boolean isCompleteWall() {
		// Returns false at the first wall that is not complete, and true only when all five are
		// complete.
		for (Wall wall : walls)
			if (!wall.isComplete())
				return false;
		return true;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Once the bulb shows, this frame's touches are dropped. The game waits for the bulb to
		// complete, then moves to GAME_LEVEL_END.
		if (controlBoxBulb.isVisible()) {
			if (controlBoxBulb.isComplete()) {
				// level end
				state = GAME_LEVEL_END;
				keypadZoom.hide();
				inventoryBox.hide();
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
			return;
		}

		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// While the keypad zoom is open, touches reach only the keypad. Otherwise they drive
			// panning, the hammer, the walls, the keypad and the inventory.
			if (!keypadZoom.isVisible()) {
				switch (event.type) {
				case Input.TouchEvent.TOUCH_DOWN:
					// Panning uses raw screen x, not the world touchPoint.
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					// The view moves by the finger's leftward travel. For example, a drag from
					// x=300 to x=280 passes +20, which scrolls the view right.
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
				}

				// Hammer.click returns true only on the first hit, so the item is added once.
				if (hammer.click(event.type, touchPoint)) {
					assets.playSound(assets.clickSound);
					// Picking up the hammer puts Wall.ITEM into the inventory.
					inventoryBox.add(Wall.ITEM);
				}

				for (Wall wall : walls) {
					// Each wall receives the currently selected inventory item. The first wall
					// that returns 1 (clonk) or 2 (hammering) ends the loop, so one touch affects
					// at most one wall.
					int act = wall.click(event.type, touchPoint, inventoryBox.getSelected_item());
					if (act > 0)  {
						switch (act) {
						case 1: assets.playSound(assets.clonkSound); break;
						case 2: assets.playSound(assets.hammeringWallSound); break;
						}
						// This break leaves the for loop, not just the switch.
						break;
					}

				}
				if (keypad.click(event.type, touchPoint)) {
					assets.playSound(assets.clickSound);
					keypadZoom.show();
				}

				if (inventoryBox.click(event.type, touchPoint)) {
					assets.playSound(assets.inventorySelectSound);
				}
			} else {
				// A result of 1 only plays a key click. A result of 2 also triggers the code
				// check.
				switch (keypadZoom.click(event.type, touchPoint)) {
				case 1:
					assets.playSound(assets.digitalKeypadClickSound);
					break;
				case 2:
					assets.playSound(assets.digitalKeypadClickSound);
					// Before every wall is complete, a submit plays only the click, with neither
					// success nor alert.
					if (isCompleteWall()) {
						 if (PASSWORD.equals(keypadZoom.getInput())) {
							 assets.playSound(assets.accessGrantedSound);
							 controlBoxBulb.show();
						 } else {
							 assets.playSound(assets.fireplugAlertSound);						 
						 }
					 }
					break;
				}
				
				// A touch outside the zoom, as judged against the inventory box, closes it.
				if (keypadZoom.clickOutSide(event.type, touchPoint, inventoryBox))
					keypadZoom.hide();
			}
		}
		
	}

	/**********************************************************************************************************************************
	 * GAME_END_LEVEL 
	 **********************************************************************************************************************************/
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// The stage is saved from the level-end update whenever need_save is set.
		if (need_save) saveStage(STAGE_NO);
	}

	/**********************************************************************************************************************************
	 * PRESENT
	 **********************************************************************************************************************************/
	 @Override
	 public void present(float deltaTime) {
		 super.present(deltaTime);
		 
		 GL10 gl = glGraphics.getGL();
		 // The camera follows the view point. The draw helpers receive its x so their screen-fixed
		 // elements move with it.
		 guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		 guiCam.setViewportAndMatrices();
		 gl.glEnable(GL10.GL_TEXTURE_2D);
		 gl.glEnable(GL10.GL_BLEND);
		 gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		 
		 drawCommonObject(viewPoint.position.x);
		 drawInventoryObject(viewPoint.position.x);

		 // 키패드
		 batcher.beginBatch(assets.console);
		 // The keypad is drawn from the console texture at a fixed 72 by 86 size.
		 batcher.drawSprite(keypad.position.x, keypad.position.y, 72F, 86F, assets.keypadZoomRegion);
		 batcher.endBatch();
		 
		 // 기타 아이템
		 batcher.beginBatch(assets.items);
		 	// The hammer disappears once it has been picked up.
		 	if (!hammer.isComplete()) batcher.drawSprite(hammer.position.x, hammer.position.y, 81F, 134F, assets.hammerRegion);
		 	for (int i=0; i<Assets011.WALLS_NUM; i++) {
		 		Wall wall = walls.get(i);
		 		// The wall's current step picks the column of its region row.
		 		batcher.drawSprite(wall.position.x, wall.position.y, Wall.WIDTH[i], Wall.HEIGHT[i], assets.wallRegion[i][wall.getRegion()]);
		 	}
		 
			if (inventoryBox.isVisible()) {
				for (InventoryItem item : inventoryBox.items) {
					// Every inventory item is drawn with the same region. Its x comes from the
					// view position, so it stays in place on screen while the view pans.
					batcher.drawSprite(item.getX(viewPoint.position.x), item.position.y, 97F, 82F, assets.inventoryItemRegion);
				}
			}
		 batcher.endBatch();

		 drawKeypadObject(viewPoint.position.x);
		 drawStageText(viewPoint.position.x);

		 // The completion overlay is drawn only while the next button is visible.
		 if (nextButton.isVisible()) drawCompeleted(viewPoint.position.x);
	 }

	 @Override
	public void pause() {

	}

	 @Override
	public void dispose() {

	}

}
