/*
 * Runs a pouring puzzle: three bottles are filled from a well, poured into one another or emptied
 * back, and a bottle holding exactly 1 goes into the inventory. That item is then used on the
 * intravenous object. The constructor builds every object and starts in GAME_RUNNING.
 * updateRUNNING sends each touch to the one layer that is open: the bottle zoom, the intravenous
 * zoom, or the draggable scene. Finishing the intravenous starts a one-second delay, after which
 * the level ends and is saved. present draws the scene, then the open overlay, then the inventory.
 */
package com.valnelin.sorumtower.game.stage040;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage040.item.BloodWell;
import com.valnelin.sorumtower.game.stage040.item.Bottle;
import com.valnelin.sorumtower.game.stage040.item.BottleClick;
import com.valnelin.sorumtower.game.stage040.item.BottleZoom;
import com.valnelin.sorumtower.game.stage040.item.Hint;
import com.valnelin.sorumtower.game.stage040.item.IndexBlood;
import com.valnelin.sorumtower.game.stage040.item.Intravenous;
import com.valnelin.sorumtower.game.stage040.item.IntravenousZoom;
import com.valnelin.sorumtower.game.stage040.item.ViewPoint027;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage040Screen extends BaseGameScreenIn {	
	private static final int STAGE_NO = 40;
	/**
	 * Handed to the Intravenous constructor. A result of 2 from its click is the case that takes
	 * the selected inventory item.
	 */
	private static final int CORRECT_ITEM = 0;
	
	/**
	 * Screen x of the last touch-down or drag, used to turn finger movement into horizontal camera
	 * moves.
	 */
	float view_x;
	Assets040 assets;
	ViewPoint027 viewPoint;
	
	Hint hint;
	BloodWell bloodWell;
	BottleClick bottleClick;
	BottleZoom bottleZoom;
	List<Bottle> bottles;
	Intravenous intravenous;
	IntravenousZoom intravenousZoom;
	IndexBlood indexBlood;
	DelayTime delayComplete;
	
	public GameStage040Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
				
		assets = new Assets040(glGame);
		
		viewPoint = new ViewPoint027();
		initCommonObject();
		
		hint = new Hint();
		bloodWell = new BloodWell();
		bottleClick = new BottleClick();
		bottleZoom = new BottleZoom();
		bottles = new ArrayList<>(Assets040.BOTTLES_NUM);
		for (int i = 0; i < Assets040.BOTTLES_NUM; i++) {
			bottles.add(new Bottle(i));
		}
		intravenous = new Intravenous(CORRECT_ITEM);
		intravenousZoom = new IntravenousZoom();
		indexBlood = new IndexBlood();
		
		// Started when the finished intravenous zoom is tapped. While it runs, updateRUNNING
		// ignores touches.
		delayComplete = new DelayTime(1f);
		
		// running
		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets040 getAssets() {
		return assets;
	}
	
	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
		super.resume();
		// Guards against resume running before the constructor has created assets.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {		
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// guiCam.position.x was last set by present from viewPoint, so these objects follow the
		// view as it was on the previous frame.
		bottleZoom.update(guiCam.position.x);
		intravenousZoom.update(guiCam.position.x);
		for (Bottle bottle: bottles)
			bottle.update(guiCam.position.x);
		bloodWell.update(guiCam.position.x);
		
		// Ticked here every frame, so the delay keeps counting once started.
		delayComplete.update(deltaTime);
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read and discarded.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();	
		for(int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type) {
			// Any touch release moves the screen from ready to running.
			case Input.TouchEvent.TOUCH_UP:
				// running
				state = GAME_RUNNING;
				break;
			}
		}
	}
	
	/**
	 * Returns the list position of the first selected bottle, or -1 if none is selected. It also
	 * unselects any later selected bottles, so at most one stays selected. For example, if bottles
	 * 0 and 2 are both selected, it returns 0 and clears 2.
	 */
	private int clickedBottle() {
		int index = -1;
		for (int i = 0; i < Assets040.BOTTLES_NUM; i++) {
			Bottle bottle = bottles.get(i);
			if (bottle.isClicked()) {
				if (index < 0) {
					index = i;
				} else {
					bottle.setClicked(false);
				}
			}
		}
		return index;
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len;
		
		// When the delay completes, the level ends with the door sound and animation.
		if (delayComplete.isStarting()) {
			if (delayComplete.isComplete()) {
				// level end
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else {			
		
			len = touchEvents.size();
			for(int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				// Each touch goes to one layer only: the bottle zoom first, then the intravenous
				// zoom, then the scene.
				if (bottleZoom.isVisible()) {
					bottleZoom.click(event.type, touchPoint);				
					
					for (Bottle bottle: bottles) {
						if (bottle.click(event.type, touchPoint)) {
							// Amount before the action, compared afterwards to choose between the
							// click and fill sounds.
							int liter = bottle.getLiter();
							// If the well was selected first, tapping a bottle fills it and clears
							// the well selection.
							if (bloodWell.isClicked()) {
								bottle.fill();
								bloodWell.setClicked(false);
							} else {
								int clicked = clickedBottle();
								if (clicked < 0) {
									// With no bottle selected, a bottle holding exactly 1 goes to
									// the inventory and closes the zoom; any other amount just
									// selects it.
									if (bottle.getLiter() == 1) {
										inventoryBox.add(bottle.getIndex());
										bottleZoom.hide();
									} else {									
										bottle.setClicked(true);
									}
								} else if (clicked == bottle.getIndex()) {
									bottle.setClicked(false);
								} else {
									// Pours the selected bottle into the tapped one. addLiter's
									// return value becomes the selected bottle's new amount, and
									// its selection is cleared.
									Bottle other = bottles.get(clicked);
									int remainder = bottle.addLiter(other.getLiter());
									other.setLiter(remainder);
									other.setClicked(false);
								}
							}
							
							if (liter == bottle.getLiter()) {
								assets.playSound(assets.waterbottleClickSound);
							} else {
								assets.playSound(assets.waterbottleFillSound);
							}
							// Only the first bottle that accepts the touch is handled.
							break;
						}
					}
					
					// Tapping the well toggles its selection, or, when a bottle is selected,
					// empties that bottle. The fill sound plays only if the bottle held something.
					if (bloodWell.click(event.type, touchPoint)) {
						if (bloodWell.isClicked()) {
							bloodWell.setClicked(false);
							assets.playSound(assets.clickSound);
						} else {
							int clicked = clickedBottle();
							if (clicked < 0) {
								bloodWell.setClicked(true);
								assets.playSound(assets.clickSound);
							} else {
								Bottle other = bottles.get(clicked);
								if (other.getLiter() > 0)
									assets.playSound(assets.waterbottleFillSound);
								else
									assets.playSound(assets.clickSound);
								
								other.empty();
								other.setClicked(false);
							}
						}
					}
					
				} else if (intravenousZoom.isVisible()) {
					// Tapping the zoom starts the completion delay only when intravenous shows
					// region 1.
					if (intravenousZoom.click(event.type, touchPoint)) {
						if (intravenous.getRegion() == 1) {
							delayComplete.start();
						}
					}
				} else {
					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						// Dragging 30 pixels to the left gives moveX 30, which moves the view 30
						// units right.
						view_x = event.x;
						break;
					case TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;							
					}
					
					if (bottleClick.click(event.type, touchPoint)) {
						// The bottle zoom opens only while the inventory is empty.
						if (inventoryBox.items.size() == 0) {
							assets.playSound(assets.waterbottleFirstClickSound);
							bottleZoom.show();
						}
					}
					
					if (inventoryBox.click(event.type, touchPoint)) {
						assets.playSound(assets.inventorySelectSound);
					}

					// Result 1 only opens the zoom. Result 2 also takes the selected inventory
					// item and switches indexBlood to region 1.
					int intravenous_result = intravenous.click(event.type, touchPoint, inventoryBox.getSelected_index());

					switch (intravenous_result) {
					case 1:
						assets.playSound(assets.clickSound);
						intravenousZoom.show();
						break;

					case 2:
						assets.playSound(assets.clickSound);
						intravenousZoom.show();
						inventoryBox.take();
						indexBlood.setRegion(1);
						break;
					}
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// Saves only while need_save is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		
		// The camera is centred on viewPoint. update reads this x on the next frame.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);
		
		batcher.beginBatch(assets.items);
		
		batcher.drawSprite(hint.position.x, hint.position.y,
				800f, 800f, assets.hintRegion);
		batcher.drawSprite(bottleClick.position.x, bottleClick.position.y,
				415f, 127f, assets.bottleClickRegion);
		batcher.drawSprite(intravenous.position.x, intravenous.position.y,
				Intravenous.WIDTH[intravenous.getRegion()],
				Intravenous.HEIGHT[intravenous.getRegion()],
				assets.intravenousRegion[intravenous.getRegion()]);
		batcher.drawSprite(indexBlood.position.x, indexBlood.position.y,
				65f, 32f,
				assets.indexBloodRegion[indexBlood.getRegion()]);
		
		
		// Bottles and the well are drawn only while the bottle zoom is open.
		if (bottleZoom.isVisible()) {
			for (int i = 0; i < Assets040.BOTTLES_NUM; i++) {
				Bottle bottle = bottles.get(i);
				int liter = bottle.getLiter();
				// The fill is drawn first with the liter's region sized by LITER_H, then the
				// bottle on top and the selection overlay last.
				if (liter > 0)
					batcher.drawSprite(bottle.position.x, Bottle.LITER_Y[liter],
							141f, Bottle.LITER_H[liter],
							assets.bloodInRegion[liter]);
				batcher.drawSprite(bottle.position.x, bottle.position.y,
						141f, 265f,
						assets.bottleRegion[i]);
				if (bottle.isClicked())
					batcher.drawSprite(bottle.position.x, bottle.position.y,
							141f, 265f,
							assets.selectedBottleRegion[i]);
			}
			
			TextureRegion region = null;
			if (bloodWell.isClicked())
				region = assets.bloodWellRegion[1];
			else
				region = assets.bloodWellRegion[0];
			if (region != null)
				batcher.drawSprite(bloodWell.position.x, bloodWell.position.y,
						104f, 124f, region);			
		}
		
		if (intravenousZoom.isVisible()) {
			// Uses the intravenous region, so the zoom shows the same state as the small object.
			batcher.drawSprite(intravenousZoom.position.x, intravenousZoom.position.y,
					379f, 466f,
					assets.intravenousZoomRegion[intravenous.getRegion()]);
		}
		
		batcher.endBatch();
		
		drawInventoryObject(viewPoint.position.x);
		
		// Inventory icons come from this stage's atlas, so they need a second batch drawn over the
		// shared inventory frame.
		if (inventoryBox.isVisible() && inventoryBox.items.size() > 0) {
			batcher.beginBatch(assets.items);
			for (int i = 0; i < inventoryBox.items.size(); i++) {
				InventoryItem item = inventoryBox.items.get(i);
				// getX places each icon by its slot i relative to the current view x.
				batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y,
						InventoryItem.WIDTH, InventoryItem.HEIGHT,
						assets.inventoryItemRegion[item.getIndex()]);
			}
			batcher.endBatch();
		}
		
		drawStageText(viewPoint.position.x);
		
		if (nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);
		
		// game over
		if (state == GAME_OVER) {
			drawGameover(viewPoint.position.x);
		}
	}
}
