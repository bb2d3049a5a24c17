/*
 * Runs the seventh stage, a puzzle where the player draws gear pieces of two kinds from a bundle
 * and places them in eight slots. The stage is won when every slot holds the kind listed in
 * CORRECT_ITEMS. The constructor builds the scene objects, one PieceGear per kind, one
 * PositionGear per slot, and a pool of five kind-0 and three kind-1 pieces. updateRUNNING routes
 * each touch to the view drag, the bundle, the slots and the inventory box, then checks for
 * completion, which starts a half-second delay before the level ends. present draws around the
 * viewpoint's x, so the scene scrolls with drags.
 */
package com.valnelin.sorumtower.game.stage007;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage007.item.BoxGear;
import com.valnelin.sorumtower.game.stage007.item.BundleGears;
import com.valnelin.sorumtower.game.stage007.item.DoorGuardLeft;
import com.valnelin.sorumtower.game.stage007.item.DoorGuardRight;
import com.valnelin.sorumtower.game.stage007.item.PieceGear;
import com.valnelin.sorumtower.game.stage007.item.PositionGear;
import com.valnelin.sorumtower.game.stage007.item.RotateGear;
import com.valnelin.sorumtower.game.stage007.item.SupportGear;
import com.valnelin.sorumtower.game.stage007.item.ViewPoint040;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage007Screen extends BaseGameScreenOut {
	Assets007 assets;
	
	private static final int STAGE_NO = 7;
	
	/**
	 * Screen x of the last down or drag event; each drag moves the view by the distance from this
	 * value.
	 */
	float view_x;
	
	/**
	 * Pool of gear kinds not yet drawn; the bundle hands them out until it is empty.
	 */
	List<Integer> items;
	
	ViewPoint040 viewPoint;
	BoxGear boxGear;
	SupportGear supportGear;
	DoorGuardLeft doorGuardLeft;
	DoorGuardRight doorGuardRight;
	RotateGear rotateGear;
	BundleGears bundleGears;
	List<PieceGear> pieceGears;
	List<PositionGear> positionGears;
	
	DelayTime delayComplete;
	
	/**
	 * Required kind per slot, indexed like positionGears. It holds five 0s and three 1s, the same
	 * mix as the pool, so every drawn piece is needed.
	 */
	private static final int CORRECT_ITEMS[] = {0, 0, 0, 1, 0, 1, 0, 1};
	
	public GameStage007Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		assets = new Assets007(glGame);
		
		viewPoint = new ViewPoint040();

		initCommonObject();

		boxGear = new BoxGear();
		supportGear = new SupportGear();
		doorGuardLeft = new DoorGuardLeft();
		doorGuardRight = new DoorGuardRight();
		rotateGear = new RotateGear();
		bundleGears = new BundleGears();
		
		pieceGears = new ArrayList<PieceGear>(Assets007.GEARS_NUM);
		for(int i=0; i<Assets007.GEARS_NUM; i++)
			pieceGears.add(new PieceGear(i));
		
		positionGears = new ArrayList<PositionGear>(Assets007.POSITIONS_NUM);
		for(int i=0; i<Assets007.POSITIONS_NUM; i++)
			positionGears.add(new PositionGear(i));
		
		// five gears of kind 0 and three of kind 1
		items = new ArrayList<Integer>(Assets007.POSITIONS_NUM);
		for(int i=0; i<Assets007.POSITIONS_NUM; i++)
			items.add(i<=4?0:1);
		
		delayComplete = new DelayTime(0.5f);
		
		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets007 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
		super.resume();
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}
	/**
	 * Advances the spinning animations every frame and ticks the completion delay, so the delay
	 * can finish while updateRUNNING is only waiting on it.
	 */
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		rotateGear.update(deltaTime);
		for(PieceGear pieceGear : pieceGears)
			pieceGear.update(deltaTime);
		delayComplete.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch(event.type) {
			case Input.TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}
		}		
	}

	/**
	 * Walks the slots in order and returns false at the first one whose item differs from
	 * CORRECT_ITEMS. An empty slot holds -1, which matches no entry, so the puzzle can only be
	 * complete with all eight slots filled.
	 */
	private boolean isComplete() {
		for(int i=0; i<Assets007.POSITIONS_NUM; i++) {
			PositionGear positionGear = positionGears.get(i);
			if(positionGear.getItem()!=CORRECT_ITEMS[i])
				return false;
		}
		return true;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);	
		
		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// Once the completion delay has started, touches are ignored; after 0.5 s the inventory
		// hides, state becomes GAME_LEVEL_END and the inside moves.
		if(delayComplete.isStarting()) {
			if(delayComplete.isComplete()) {
				inventoryBox.hide();
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}			
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);

				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				switch(event.type) {
				// Example: dragging from x=300 to x=250 passes 50 to the viewpoint, so the view
				// moves right, opposite to the finger.
				case Input.TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					viewPoint.update(deltaTime, view_x-event.x);
					view_x = event.x;
					break;
				}
				
				// The size check comes first, so an empty pool never reaches the bundle click. If
				// the inventory refuses the drawn kind, the kind goes back into the pool and no
				// piece is lost.
				if(items.size()>0 && bundleGears.click(event.type, touchPoint)) {
					int item = randomNumber(items);
					if(inventoryBox.add(item))
						assets.playSound(assets.clickSound);
					else
						items.add(item);
				}
				
				// only the first clicked position is handled
				for(PositionGear positionGear : positionGears) {
					if(!positionGear.click(event.type, touchPoint))
						continue;
					// Empty slot: place the selected inventory piece, if one is selected.
					if(positionGear.getItem() < 0) {
						if(inventoryBox.getSelected_item() >= 0) {
							assets.playSound(assets.wheelInsertSound);
							positionGear.setItem(inventoryBox.take());
						}
					}
					else {
						// Filled slot with nothing selected: move its piece to the inventory, and
						// keep it in the slot if the inventory refuses it.
						if(inventoryBox.getSelected_item() < 0) {
							if(inventoryBox.add(positionGear.getItem())) {
								assets.playSound(assets.wheelInsertSound);
								positionGear.removeItem();
							}
						} else {
							// Filled slot with a selection: swap the pieces. The selected piece is
							// taken first, so the inventory has room to add the old one back.
							assets.playSound(assets.wheelInsertSound);							
							int itemIndex = positionGear.getItem();
							positionGear.setItem(inventoryBox.take());
							inventoryBox.add(itemIndex);
						}
					}
					break;
				}
				
				
				if(inventoryBox.click(event.type, touchPoint))
					assets.playSound(assets.inventorySelectSound);
			}
			
			// Checked after all touches of the frame. Once the delay starts, this branch no longer
			// runs, so start is called only once.
			if(isComplete()) {
				delayComplete.start();
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		if(need_save)
			saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();
		// The camera follows the viewpoint, whose x is clamped during drags, so every draw below
		// uses world coordinates.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();		

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);

		// draw assets.items
		
		batcher.beginBatch(assets.items);
			// The door guards are shifted by the doors' current getDistanceX, so they slide
			// together with the doors.
			batcher.drawSprite(doorGuardLeft.position.x + doorLeft.getDistanceX(), 
				doorGuardLeft.position.y, 
				DoorGuardLeft.WIDTH, 
				DoorGuardLeft.HEIGHT, 
				assets.doorGuardLeftRegion);
			batcher.drawSprite(doorGuardRight.position.x + doorRight.getDistanceX(), 
				doorGuardRight.position.y, 
				DoorGuardRight.WIDTH, 
				DoorGuardRight.HEIGHT, 
				assets.doorGuardRightRegion);
			
			batcher.drawSprite(boxGear.position.x,
				boxGear.position.y,
				BoxGear.WIDTH,
				BoxGear.HEIGHT,
				assets.boxGearRegion);
			
			batcher.drawSprite(rotateGear.position.x,
				rotateGear.position.y,
				RotateGear.WIDTH,
				RotateGear.HEIGHT,
				rotateGear.getAngle(),
				assets.rotateGearRegion);
			
			// A piece in a slot takes the angle of its kind's PieceGear, so all pieces of one kind
			// turn in step.
			for(PositionGear positionGear : positionGears) {
				int item = positionGear.getItem();
				if(item>-1) {
					PieceGear pieceGear = pieceGears.get(item);
					batcher.drawSprite(positionGear.position.x,
						positionGear.position.y,
						PositionGear.WIDTH,
						PositionGear.HEIGHT,
						pieceGear.getAngle(),
						assets.pieceGearRegion[item]);
				}
			}
			
			// bundleGears.getRegion picks one of the two bundle regions.
			batcher.drawSprite(bundleGears.position.x,
				bundleGears.position.y,
				BundleGears.WIDTH,
				BundleGears.HEIGHT,
				assets.bundleGearsRegion[bundleGears.getRegion()]);
			
			// Drawn last in the batch, so it lies over the slots and the pieces.
			batcher.drawSprite(supportGear.position.x,
				supportGear.position.y,
				SupportGear.WIDTH,
				SupportGear.HEIGHT,
				assets.supportGearRegion);
		batcher.endBatch();
		
		// Inventory pieces are drawn only when the box holds items and is visible. Each piece uses
		// its kind's angle and an x computed by getX from its slot index and the view position.
		if(inventoryBox.items.size()>0) {
			drawInventoryObject(viewPoint.position.x);
			if(inventoryBox.isVisible()) {
				batcher.beginBatch(assets.items);
				for(int i=0; i<inventoryBox.items.size(); i++) {
					InventoryItem item = inventoryBox.items.get(i);
					PieceGear pieceGear = pieceGears.get(item.getIndex());
					
					batcher.drawSprite(item.getX(i, viewPoint.position.x), 
						item.position.y, 
						PieceGear.WIDTH, 
						PieceGear.HEIGHT, 
						pieceGear.getAngle(),
						assets.pieceGearRegion[item.getIndex()]);
				}
				batcher.endBatch();
			}
		}
		
		
		drawStageText(viewPoint.position.x);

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
