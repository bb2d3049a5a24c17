/*
 * Runs a gear-placing puzzle stage. The player taps a gear bundle to draw random pieces into the
 * inventory, places, removes or swaps them on position slots, and drags sideways to pan the view.
 * updateRUNNING sends each touch in turn to the zoom panel, panning, the bundle, the slots and the
 * inventory. update advances the gear animations, and present draws everything relative to the
 * viewpoint's x. When every slot holds the piece equal to its index, the stage turns all gears,
 * hides the hint and inventory, and starts the door animation.
 */
package com.valnelin.sorumtower.game.stage034;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage034.item.BoxGear;
import com.valnelin.sorumtower.game.stage034.item.BundleGears;
import com.valnelin.sorumtower.game.stage034.item.Hint;
import com.valnelin.sorumtower.game.stage034.item.PieceGearZoom;
import com.valnelin.sorumtower.game.stage034.item.PositionGear;
import com.valnelin.sorumtower.game.stage034.item.RotateGear;
import com.valnelin.sorumtower.game.stage034.item.SupportGear;
import com.valnelin.sorumtower.game.stage034.item.ViewPoint019;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage034Screen extends BaseGameScreenIn {
	private static final int STAGE_NO = 34;
	/**
	 * Slot index for each entry of positionGears. When slot bounds overlap, the list order decides
	 * which slot handles a touch first. The constructor loop needs POSITIONS_NUM to be no larger
	 * than the six entries here.
	 */
	private static final int[] GEAR_ORDER = {0, 2, 1, 3, 4, 5};

	/**
	 * Screen x of the previous touch, used to turn drags into pan distances; it is a raw touch
	 * coordinate, not a world coordinate.
	 */
	float view_x;

	Assets034 assets;
	ViewPoint019 viewPoint;
	
	BoxGear boxGear;
	Hint hint;
	SupportGear supportGear;
	PieceGearZoom pieceGearZoom;
	BundleGears bundleGears;
	List<RotateGear> rotateGears;
	List<PositionGear> positionGears;
	/**
	 * Pool of piece numbers not yet drawn from the bundle, filled with 0 to GEARS_NUM - 1; a piece
	 * goes back into it when the inventory refuses it.
	 */
	List<Integer> items;
	
	public GameStage034Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		
		assets = new Assets034(glGame);
		viewPoint = new ViewPoint019();

		initCommonObject();
		boxGear = new BoxGear();
		hint = new Hint();
		supportGear = new SupportGear();
		pieceGearZoom = new PieceGearZoom();
		bundleGears = new BundleGears();

		rotateGears = new ArrayList<RotateGear>(Assets034.ROTATE_NUM);
		for(int i=0; i<Assets034.ROTATE_NUM; i++) {
			rotateGears.add(new RotateGear(i));
		}
		positionGears = new ArrayList<PositionGear>(Assets034.POSITIONS_NUM);
		for(int i=0; i<Assets034.POSITIONS_NUM; i++) {
			positionGears.add(new PositionGear(GEAR_ORDER[i]));
		}
		
		items = new ArrayList<Integer>(Assets034.GEARS_NUM);
		for(int i=0; i<Assets034.GEARS_NUM; i++) {
			items.add(i);
		}
		
		// Starts straight in the running state with the play timer reset.
		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets034 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
		super.resume();
		if(assets != null) {
			assets.reload();
			
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
    	// Puts the zoom panel at the camera x, since INI_X is 0; present assigns the camera
    	// position from the viewpoint.
    	pieceGearZoom.update(guiCam.position.x);

		for(RotateGear rotateGear: rotateGears) {
			rotateGear.update(deltaTime);
		}
		for(PositionGear positionGear: positionGears) {
			positionGear.update(deltaTime);
		}
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and ignored here.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// Any finger lift leaves the ready state.
			switch(event.type) {
			case Input.TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}
		}
	}
	
	/**
	 * Removes and returns a random piece from the pool, or -1 when the pool is empty; with one
	 * piece left, index 0 is used without drawing a random number. Example: pool [0, 3, 5] and
	 * nextInt(3) = 1 returns 3 and leaves [0, 5].
	 */
	private int getRandomItem() {
		int item = -1;
		int index = 0;
		int len = items.size();
		if(len > 1) {
			index = Settings.rnd.nextInt(len);
			if(index > len - 1)
				index = len - 1;
		}
		if(len > 0) {
			item = items.get(index);
			items.remove(index);
		}
		return item;
	}

	/**
	 * True only when each slot holds the piece equal to its own index; an empty slot holds -1,
	 * which never matches an index from GEAR_ORDER.
	 */
	private boolean isClear() {
		for(PositionGear positionGear: positionGears) {
			if(positionGear.getItem() != positionGear.getIndex()) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// While the zoom panel is open, touches go only to it, so panning, the bundle, the
			// slots and the inventory ignore them until it closes.
			if(pieceGearZoom.isVisible()) {
				pieceGearZoom.click(event.type, touchPoint);
				continue;
			}
			
			switch(event.type) {
			case Input.TouchEvent.TOUCH_DOWN:
				view_x = event.x;
				break;
			case Input.TouchEvent.TOUCH_DRAGGED:
				// Moving the finger left gives a positive delta and pans right: a touch down at
				// 300 dragged to 250 moves the view by 50.
				viewPoint.update(deltaTime, view_x - event.x);
				view_x = event.x;
				break;
			}
			
			// The size check means getRandomItem always returns a real piece here; if the
			// inventory refuses it, the piece goes to the end of the pool so it can be drawn
			// again.
			if(items.size() > 0) {
				if(bundleGears.click(event.type, touchPoint)) {
					int item = getRandomItem();
					if(inventoryBox.add(item)) {
						assets.playSound(assets.clickSound);
					} else {
						items.add(item);
					}
				}
			}
			
			// Only the first slot hit by the touch is handled, because of the break below.
			for(PositionGear positionGear: positionGears) {
				if(!positionGear.click(event.type, touchPoint))
					continue;
				
				// Empty slot: place the selected inventory piece, if there is one.
				if(positionGear.getItem() < 0) {
					if(inventoryBox.getSelected_item() >= 0) {
						assets.playSound(assets.wheelInsertSound);
						positionGear.setItem(inventoryBox.take());
					}
				} else {
					// Filled slot with nothing selected: move its piece back to the inventory,
					// leaving the slot unchanged if the inventory refuses it.
					if(inventoryBox.getSelected_item() < 0) {
						if(inventoryBox.add(positionGear.getItem())) {
							assets.playSound(assets.wheelInsertSound);
							positionGear.removeItem();
						}
					} else {
						assets.playSound(assets.wheelInsertSound);
						// Filled slot with a selection: swap them, saving the slot's piece before
						// it is overwritten and adding it to the inventory after the selected
						// piece is taken.
						int item = positionGear.getItem();
						positionGear.setItem(inventoryBox.take());
						inventoryBox.add(item);
					}
				}
				break;
			}
			
			// check inventory
			if(inventoryBox.click(event.type, touchPoint)) {
				assets.playSound(assets.inventorySelectSound);
				// Selecting an item opens the zoom panel for it; a click that leaves nothing
				// selected opens nothing.
				if(inventoryBox.getSelected_item() >= 0) {
					pieceGearZoom.show(inventoryBox.getSelected_item());
				}
			}
		}

		// Checked after all touches of the frame. It switches to GAME_LEVEL_END and starts the clear
		// sequence.
		if(isClear()) {
			state = GAME_LEVEL_END;
			for(RotateGear rotateGear: rotateGears) {
				rotateGear.rotate();
			}
			for(PositionGear positionGear: positionGears) {
				positionGear.rotate();
			}
			assets.playSound(assets.wheelTurningSound);
			
			hint.hide();
			inventoryBox.hide();
			
			// door opening animation
			assets.playSound(assets.elevatorDoorOpenSound);
			doorOpenAnimation.start();
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		// Saving happens only when the base class has set need_save.
		if(need_save)
			saveStage(STAGE_NO);
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();
		// The camera follows the viewpoint, so sprites, stage text and the completed panel are all
		// placed relative to its x.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending, so transparent sprite edges show what lies behind them.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);

		// Everything up to endBatch comes from the single items texture and is drawn in this
		// order, so later sprites cover earlier ones; for example, the support gear is drawn over
		// the slot pieces.
		batcher.beginBatch(assets.items);
		batcher.drawSprite(boxGear.position.x, boxGear.position.y, BoxGear.WIDTH, BoxGear.HEIGHT, assets.boxGearRegion);
		
		for(int i=0; i<Assets034.ROTATE_NUM; i++) {
			RotateGear rotateGear = rotateGears.get(i);
			batcher.drawSprite(rotateGear.position.x, rotateGear.position.y, RotateGear.WIDTH[i], RotateGear.HEIGHT[i], rotateGear.getAngle(), assets.rotateGearRegion);
		}
		if(hint.isVisible())
			batcher.drawSprite(hint.position.x, hint.position.y, Hint.WIDTH, Hint.HEIGHT, assets.hintRegion);
		batcher.drawSprite(bundleGears.position.x, bundleGears.position.y, BundleGears.WIDTH, BundleGears.HEIGHT, assets.bundleGearsRegion);
		
		for(PositionGear positionGear: positionGears) {
			int item = positionGear.getItem();
			// Empty slots (-1) draw nothing; otherwise the piece number picks the sprite region.
			if(item > -1)
				batcher.drawSprite(positionGear.position.x, positionGear.position.y, PositionGear.WIDTH, PositionGear.HEIGHT, positionGear.getAngle(), assets.pieceGearRegion[item]);
		}

		batcher.drawSprite(supportGear.position.x, supportGear.position.y, SupportGear.WIDTH, SupportGear.HEIGHT, assets.supportGearRegion);
		if(pieceGearZoom.isVisible() && pieceGearZoom.getItem() > -1)
			batcher.drawSprite(pieceGearZoom.position.x, pieceGearZoom.position.y, PieceGearZoom.WIDTH, PieceGearZoom.HEIGHT, assets.pieceGearZoomRegion[pieceGearZoom.getItem()]);

		if(inventoryBox.isVisible()) {
			for(int i=0; i<inventoryBox.items.size(); i++) {
				InventoryItem item = inventoryBox.items.get(i);
				// Each inventory item's x comes from its list position i and the view x, so the
				// bar moves with panning.
				batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y, InventoryItem.WIDTH, InventoryItem.HEIGHT, assets.inventoryItemRegion[item.getIndex()]);
			}
		}

		batcher.endBatch();

		// draw stage text
		drawStageText(viewPoint.position.x);

		// draw next button
		if(nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}
}
