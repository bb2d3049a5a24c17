/*
 * Stage 3 screen. The player drags to scroll the view, takes the claw bar into the inventory, and
 * uses the selected item on the wooden bars one at a time until every bar has dropped and been
 * hidden. That ends the level, with a save when need_save is set. updateRUNNING handles scrolling,
 * bar clicks and inventory touches, and present draws everything around the view point's position.
 */
package com.valnelin.sorumtower.game.stage003;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage003.item.ClawBar;
import com.valnelin.sorumtower.game.stage003.item.ViewPoint026;
import com.valnelin.sorumtower.game.stage003.item.WoodenBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage003Screen extends BaseGameScreenOut {
	private static final int STAGE_NO = 3;
	/**
	 * The item id that the claw bar adds to the inventory, also given to each WoodenBar when it is
	 * built.
	 */
	private static final int CORRECT_ITEM = 2;
	
	Assets003 assets;
	ViewPoint026 viewPoint;
	ClawBar clawBar;
	List<WoodenBar> woodenBars;
	
	/**
	 * Screen x of the last touch-down or drag event, not a world coordinate; each drag scrolls by
	 * its difference from this value.
	 */
	float view_x;
	
	public GameStage003Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		
		assets = new Assets003(glGame);
		viewPoint = new ViewPoint026();

		initCommonObject();

		clawBar = new ClawBar();

		woodenBars = new ArrayList<WoodenBar>(Assets003.WOODENBARS_NUM);
		for (int i = 0; i < Assets003.WOODENBARS_NUM; i++) {
			woodenBars.add(new WoodenBar(i, CORRECT_ITEM));
		}
		
		// Starts directly in GAME_RUNNING, the value updateReady also sets on touch-up.
		state = GAME_RUNNING;
		
		playTime = 0;
	}

	@Override
	protected Assets003 getAssets() {
		return assets;
	}
	
	@Override
	public void pause() {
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

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		// Bars advance on every update call, whatever the state.
		for (WoodenBar woodenBar : woodenBars) {
			woodenBar.update(deltaTime);
		}
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
				case TouchEvent.TOUCH_UP:
					state = GAME_RUNNING;
					break;
			}
		}
	}

	/**
	 * True when no bar is visible; updateRUNNING hides bars once they report being dropped.
	 */
	private boolean isComplete() {
		boolean result = true;
		
		for (WoodenBar woodenBar : woodenBars) {
			if (woodenBar.isVisible()) {
				result = false;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Scans in list order and returns the first bar that is visible and not complete, or -1 if
	 * there is none, so a later bar takes touches only after the earlier one is complete or
	 * hidden.
	 */
	private int getWoodenBarIndex() {
		int result = -1;
		
		for (WoodenBar woodenBar : woodenBars) {
			if (woodenBar.isVisible() && !woodenBar.isComplete()) {
				result = woodenBar.getIndex();
				break;
			}
		}
		
		return result;
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Checked before touches are read. Once every bar is hidden, this frame's touches are
		// ignored and the state becomes GAME_LEVEL_END.
		if (isComplete()) {
			inventoryBox.hide();
			state = GAME_LEVEL_END;
			assets.playSound(assets.elevatorComingSound);
			inside.move();
		} else {
			// Dropped bars are hidden here with a clonk, so isComplete can turn true on a later
			// frame.
			for (Iterator<WoodenBar> iterator = woodenBars.iterator(); iterator.hasNext();) {
				WoodenBar woodenBar = iterator.next();
				if (woodenBar.isDropped() && woodenBar.isVisible()) {
					assets.playSound(assets.clonkSound);
					woodenBar.hide();
				}
			}
			
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						// For example, a touch-down at 300 and then a drag to 250 passes 50 to
						// viewPoint.update and stores 250 for the next drag.
						view_x = event.x;
						break;
					case TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
				}
				
				// Recomputed for each event, so a bar completed by one touch lets the next bar
				// answer later events in the same frame.
				int woodenBar_index = getWoodenBarIndex();
				for (Iterator<WoodenBar> iterator = woodenBars.iterator(); iterator.hasNext();) {
					WoodenBar woodenBar = iterator.next();
					if (woodenBar.getIndex() == woodenBar_index) {
						// Results 1 to 3 each play a sound; any other value plays none.
						int result = woodenBar.click(event.type, touchPoint, inventoryBox.getSelected_item());
						switch (result) {
							case 1:
								assets.playSound(assets.clickSound);
								break;
							case 2:
								assets.playSound(assets.creakySound);
								break;
							case 3:
								assets.playSound(assets.creakySound);
								break;
						}
					}
				}
				
				if (clawBar.click(event.type, touchPoint)) {
					assets.playSound(assets.clickSound);
					// The claw bar's hit puts CORRECT_ITEM into the inventory, where it can be
					// selected and passed to the bars.
					inventoryBox.add(CORRECT_ITEM);
				}

				if (inventoryBox.click(event.type, touchPoint)) {
					assets.playSound(assets.inventorySelectSound);
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
        if (need_save) {
        	saveStage(STAGE_NO);
        }
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();

		// The camera follows the view point, so everything below is drawn in world coordinates
		// around it.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);
		
		batcher.beginBatch(assets.items);
		
		// Drawn from the last bar to the first, so bar 0 ends up on top where they overlap.
		for (int i = Assets003.WOODENBARS_NUM - 1; i > -1; i--) {
			WoodenBar woodenBar = woodenBars.get(i);
			if (woodenBar.isVisible()) {
				batcher.drawSprite(woodenBar.position.x, woodenBar.position.y, WoodenBar.WIDTH[i], WoodenBar.HEIGHT[i], assets.woodenBarRegion[i][woodenBar.getRegion()]);
			}
		}
		
		if (clawBar.isVisible()) {
			// The 316 by 70 size matches the clawBarRegion cut in Assets003.
			batcher.drawSprite(clawBar.position.x, clawBar.position.y, 316.0f, 70.0f, assets.clawBarRegion);
		}
		
		batcher.endBatch();
		
		// The inventory is drawn only when it holds items, and its icons only while the box is
		// visible; getX places each item by its slot index.
		if (inventoryBox.items.size() > 0) {
			drawInventoryObject(viewPoint.position.x);
			if (inventoryBox.isVisible()) {
				batcher.beginBatch(assets.items);
				for (int i = 0; i < inventoryBox.items.size(); i++) {
		            InventoryItem item = inventoryBox.items.get(i);
		            // The 97 by 82 size matches the inventoryItemRegion cut in Assets003.
		            batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y, 97.0f, 82.0f, assets.inventoryItemRegion);
		        }
				batcher.endBatch();
			}
		}
		
		drawStageText(viewPoint.position.x);
		
        if (nextButton.isVisible()) {
        	drawCompeleted(viewPoint.position.x);
        }
	}
	
	@Override
	public void dispose() {
	}
}
