/*
 * Runs stage 32, a balance puzzle. The player picks items from a stack and places them on a scale
 * tray, and their summed weight decides the outcome. The lists items and trays hold item ids, and
 * moveItem shifts ids between them. After each successful move it calls setWeight, which starts a
 * fade to level end on the correct weight or a delayed game over above 400. updateRUNNING gives an
 * open selection grid every touch; otherwise touches drag the view or tap the stack and the tray.
 * present shifts every world sprite by the drop background's y.
 */
package com.valnelin.sorumtower.game.stage032;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.stage032.item.DropBg;
import com.valnelin.sorumtower.game.stage032.item.ItemsStack;
import com.valnelin.sorumtower.game.stage032.item.ScaleIndex;
import com.valnelin.sorumtower.game.stage032.item.ScaleLamp;
import com.valnelin.sorumtower.game.stage032.item.ScaleRuler;
import com.valnelin.sorumtower.game.stage032.item.ScaleTray;
import com.valnelin.sorumtower.game.stage032.item.ScaleWeight;
import com.valnelin.sorumtower.game.stage032.item.SelectBox;
import com.valnelin.sorumtower.game.stage032.item.SelectItem;
import com.valnelin.sorumtower.game.stage032.item.ViewPoint047;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage032Screen extends BaseGameScreenIn {
	
	private static final int STAGE_NO = 32;
	
	/**
	 * The weight of each item, indexed by item id. For example, ids 0 and 2 on the tray weigh 40 +
	 * 150 = 190.
	 */
	private static final int[] WEIGHT_ITEMS = {40, 20, 150, 50, 120, 30, 80};
	
	/**
	 * The screen x of the last touch down or drag, used to turn each drag into a horizontal view
	 * offset.
	 */
	float view_x;
	
	Assets032 assets;
	
	ViewPoint047 viewPoint;
	
	ItemsStack itemsStack;
	ScaleTray scaleTray;
	ScaleRuler scaleRuler;
	ScaleIndex scaleIndex;
	ScaleLamp scaleLamp;
	ScaleWeight scaleWeight;
	
	SelectBox itemSelectBox;
	SelectBox traySelectBox;
	List<SelectItem> itemSelectItems;
	List<SelectItem> traySelectItems;
	
	/**
	 * The item ids still in the stack, in stack order. A selection index means a position in this
	 * list, not an id.
	 */
	List<Integer> items;
	List<Integer> trays;
	
	DropBg dropBg;
	
	/**
	 * Once either delay has been started, updateRUNNING stops handling touches until that delay
	 * completes.
	 */
	DelayTime delayGameOver;
	DelayAlpha delayAlpha;
	
	public GameStage032Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		
		assets = new Assets032(glGame);
		
		viewPoint = new ViewPoint047();
		
		initCommonObject();
		
		itemsStack = new ItemsStack();
		scaleTray = new ScaleTray();
		scaleRuler = new ScaleRuler();
		scaleIndex = new ScaleIndex();
		scaleLamp = new ScaleLamp();
		scaleWeight = new ScaleWeight();

		itemSelectBox = new SelectBox();
		traySelectBox = new SelectBox();
		
		itemSelectItems = new ArrayList<SelectItem>(Assets032.SELECT_NUM);
		traySelectItems = new ArrayList<SelectItem>(Assets032.SELECT_NUM);
		
		// Builds a two-column grid: even indexes go at x -106.5 and odd ones at 106.5, with rows
		// 137 apart going down from y 605.5. For example, i = 5 gives x 106.5 and y 605.5 - 2*137
		// = 331.5. Both grids share this layout.
		for(int i = 0; i < Assets032.SELECT_NUM; i++){
			float pos_x = -106.5f;
			if(i % 2 == 1) {
				pos_x = 106.5f;
			}
			float pos_y = 605.5f - (i / 2) * 137;
			itemSelectItems.add(new SelectItem(pos_x, pos_y, i));
			traySelectItems.add(new SelectItem(pos_x, pos_y, i));
		}
		
		items = new ArrayList<Integer>(Assets032.ITEMS_NUM);
		trays = new ArrayList<Integer>(Assets032.ITEMS_NUM);
	
		// The stack starts with every id from 0 to 6 in order, and the tray starts empty.
		for(int i = 0; i < Assets032.ITEMS_NUM; i++) items.add(i);
		
		dropBg = new DropBg();
		
		delayGameOver = new DelayTime(1.0f);
		delayAlpha = new DelayAlpha(2.0f);
		
		state = GAME_RUNNING;
		playTime = 0;
	}
	
	@Override
	protected Assets032 getAssets() { return assets; }
	
	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
		super.resume();
		// The atlas is reloaded and the music restarted only when assets is non-null.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		/**
		 * update gimmic object.
		 */
		dropBg.update(deltaTime);
		delayGameOver.update(deltaTime);
		delayAlpha.update(deltaTime);
		
		// Grids and slots are updated with the camera x each frame, so they follow the scrolled
		// view.
		itemSelectBox.update(guiCam.position.x);
		traySelectBox.update(guiCam.position.x);
		for(SelectItem selectItem : itemSelectItems) selectItem.update(guiCam.position.x);
		for(SelectItem selectItem : traySelectItems) selectItem.update(guiCam.position.x);
		
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read and ignored.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch(event.type) {
			case Input.TouchEvent.TOUCH_UP:
				// Any touch release starts the game.
				state = GAME_RUNNING;
				break;
			}
		}
	}


	/**
	 * Appends the id and returns true while the list holds fewer than ITEMS_NUM ids; otherwise it
	 * leaves the list unchanged and returns false.
	 */
	private boolean addItem(List<Integer> lists, int item_id) {
		boolean result = false;
		if(lists.size() < Assets032.ITEMS_NUM) {
			lists.add(item_id);
			result = true;
		}
		return result;
	}
	
	/**
	 * Removes by position, not by value, because remove(int) on a List<Integer> picks the index
	 * overload. It returns -1, removing nothing, for a negative or out-of-range index.
	 */
	private int takeItem(List<Integer> lists, int item_index) {
		int result = -1;

		if(item_index > -1 && lists.size() > item_index) {
			result = lists.get(item_index);
			lists.remove(item_index);
		}
		return result;
	}
	
	
	/**
	 * Sums the tray weights after every move. An exact CORRECT_WEIGHT starts the win fade, a sum
	 * above 400 starts the game-over delay, and any other sum only updates the scale. For example,
	 * tray ids 2 and 4 give 150 + 120 = 270.
	 */
	private void setWeight() {
		int sum_weight = 0;
		
		for(Integer item_id : trays) {
			sum_weight += WEIGHT_ITEMS[item_id];
		}
		
		scaleWeight.setWeight(sum_weight);
		
		if(sum_weight == ScaleIndex.CORRECT_WEIGHT) {
			delayAlpha.start();
			assets.playSound(assets.accessGrantedSound);
		}
		else if(sum_weight > 400) {
			delayGameOver.start();
			assets.playSound(assets.fireplugAlertSound);
		}
	}
	
	/**
	 * If the target refuses the id, it is appended back at the end of the source, so its position
	 * in the source changes. The weight is recomputed only on success.
	 */
	private boolean moveItem(int item_index, List<Integer> frItems, List<Integer> toItems) {
		boolean result = false;
		
		if(frItems.size() > item_index) {
			int item_id = takeItem(frItems, item_index);
			if(item_id > -1) {
				if(addItem(toItems, item_id)) {
					result = true;
					setWeight();
				}
				else {
					addItem(frItems, item_id);
				}					
			}
		}
				
		return result;
	}
	
	/**
	 * Leaves at most one slot selected, and only a slot that holds a stack item can be selected.
	 * Passing -1, or an index at or past items.size(), clears every selection and returns false.
	 */
	private boolean selectItem(int item_index) {
		boolean result = false;
		
		for(int i = 0; i < Assets032.SELECT_NUM; i++) {
			SelectItem selectItem = itemSelectItems.get(i);
			if(item_index == i && items.size() > i) {
				result = true;
				selectItem.select();
			}
			else{
				selectItem.unSelect();
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the first selected slot, or -1 when none is selected.
	 */
	private int selectedItemIndex() {
		int result = -1;
		
		for(int i = 0; i < Assets032.SELECT_NUM; i++) {
			SelectItem selectItem = itemSelectItems.get(i);
			if(selectItem.isSelected()) {
				result = i;
				break;
			}
		}
		return result;
	}
	
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// The fade is checked first. While it or the game-over delay runs, touches are fetched but
		// dropped.
		if(delayAlpha.isStarting()) {
			if(delayAlpha.isComplete()) {
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		}
		else if(delayGameOver.isStarting()) {
			if(delayGameOver.isComplete()) {
				dropBg.start();
				assets.playSound(assets.maleScreamSound, 1.0f);
				state = GAME_OVER;
			}
		}
		else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				// An open grid takes every touch, so the view, the stack and the tray cannot be
				// touched behind it.
				if(itemSelectBox.isVisible()) {
					for(SelectItem selectItem : itemSelectItems){
						if(selectItem.click(event.type, touchPoint)) {
							if(selectItem(selectItem.getIndex())) {
								assets.playSound(assets.clickSound);
							}
							// The grid closes after any slot click, even when the slot was empty
							// and nothing was selected.
							itemSelectBox.hide();
							break;
						}
					}
					itemSelectBox.click(event.type, touchPoint);
				}
				else if(traySelectBox.isVisible()) {
					for(SelectItem selectItem : traySelectItems){
						if(selectItem.click(event.type, touchPoint)) {
							// Choosing a tray slot sends that item back to the end of the stack.
							if(moveItem(selectItem.getIndex(), trays, items)) {
								assets.playSound(assets.clickSound);
							}
							traySelectBox.hide();
							break;
						}
					}
					traySelectBox.click(event.type, touchPoint);
				}
				else {
					
					switch(event.type){
					case Input.TouchEvent.TOUCH_DOWN:
						// moveX is the previous x minus the current x, so a drag from 300 to 280
						// moves the view by +20, opposite to the finger.
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, (view_x - event.x) );
						view_x = event.x;
						break;
					}
					
					// The stack opens its grid only while it still holds items.
					if(items.size() > 0 && itemsStack.click(event.type, touchPoint)) {
						assets.playSound(assets.itemSpradeSound);
						itemSelectBox.show();
					}
						
					if(scaleTray.click(event.type, touchPoint)) {
						int selected_index = selectedItemIndex();
						
						// With nothing selected, tapping the tray opens the tray grid if the tray
						// has items. With an item selected, the tap moves that item onto the tray.
						if(selected_index < 0 ) {
							if(trays.size() > 0) {
								assets.playSound(assets.itemSpradeSound);
								traySelectBox.show(); // select items in tray.
							}
						}
						else {
							// The id is read before the move, because moveItem removes it from
							// items.
							int item_id = items.get(selected_index);
							if(moveItem(selected_index, items, trays)) {
								// Ids 4, 5 and 6 play the big-item sound; ids 0 to 3 play the
								// small one.
								if(item_id > 3) // set item to tray.
									assets.playSound(assets.bigItemSound);
								else
									assets.playSound(assets.smallItemSound);
									
								// The selection is cleared because its index would now point at a
								// different stack item.
								selectItem(-1);
							}
						}
					}
					
					
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		if(need_save) {
			saveStage(STAGE_NO); // save progress. 
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();
		
		/**
		 * Set the camera and matrices.
		 */
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		// The y of every world sprite below is offset by minus the drop background's y, so moving
		// dropBg shifts the whole scene with it.
		float add_y = -dropBg.position.y; // object y axis.
		
		/**
		 * Draw sprites .
		 */
		batcher.beginBatch(assets.common);
		
		// hallway
		batcher.drawSprite(hallway.position.x, hallway.position.y + add_y, 358, 551, assets.hallwayRegion);
		batcher.drawSprite(400, 400 + add_y, 800, 800, assets.backgroundRegion);
		if(light.isVisible())
			batcher.drawSprite(light.position.x, light.position.y + add_y, 558, 154, assets.lightRegion);
		
		TextureRegion keyFrameRegion = assets.doorAnimation.getKeyFrame(doorOpenAnimation.stateTime, 1);
		if(keyFrameRegion != null)
			batcher.drawSprite(doorOpenAnimation.position.x, doorOpenAnimation.position.y + add_y, 253, 503, keyFrameRegion);
		
		if(controlBox.isVisible()) {
			batcher.drawSprite(controlBox.position.x, controlBox.position.y + add_y, 127, 124, assets.controlBoxRegion);
		}

		batcher.endBatch();
		
		/**
		 * Draw alpha sprites .
		 */
		alphaBatcher.beginBatch(assets.items);		
		
		// The scale and item sprites all use the hide alpha, so they fade together once delayAlpha
		// starts.
		alphaBatcher.drawSpriteWithAlpha(scaleRuler.position.x, scaleRuler.position.y + add_y, 54, 484, delayAlpha.getHideAlpha(), assets.scaleRulerRegion);
		alphaBatcher.drawSpriteWithAlpha(scaleIndex.position.x, scaleIndex.position.y + add_y, 11, 16, delayAlpha.getHideAlpha(), assets.scaleIndexRegion);
		alphaBatcher.drawSpriteWithAlpha(scaleTray.position.x, scaleTray.position.y + add_y, 213, 137, delayAlpha.getHideAlpha(), assets.scaleTrayRegion);
		alphaBatcher.drawSpriteWithAlpha(scaleLamp.position.x, scaleLamp.position.y + add_y, 64, 44, delayAlpha.getHideAlpha(), assets.scaleLampRegion);
		alphaBatcher.drawSpriteWithAlpha(scaleWeight.position.x, scaleWeight.getY() + add_y, 46, 46, delayAlpha.getHideAlpha(), assets.scaleWeightRegion);
		
		// Every stack item is drawn at the same spot, so the last id in the list ends up on top.
		for(Integer item_id : items) {
			alphaBatcher.drawSpriteWithAlpha(itemsStack.position.x, itemsStack.position.y + add_y, 213, 137, delayAlpha.getHideAlpha(), assets.itemRegion[item_id][0]);
		}
		// The selected stack item is redrawn over the pile with its column-1 region.
		int selected_index = selectedItemIndex();
		if(selected_index > -1) {
			Integer item_id = items.get(selected_index); 
			alphaBatcher.drawSpriteWithAlpha(itemsStack.position.x, itemsStack.position.y + add_y, 213, 137, delayAlpha.getHideAlpha(), assets.itemRegion[item_id][1]);
		}
		for(Integer item_id : trays) {
			alphaBatcher.drawSpriteWithAlpha(scaleTray.position.x, scaleTray.position.y + add_y, 213, 137, delayAlpha.getHideAlpha(), assets.itemRegion[item_id][0]);
		}
		alphaBatcher.endBatch();

		
		/**
		 * Draw items.
		 */
		batcher.beginBatch(assets.items);
		if(itemSelectBox.isVisible()) {
			for(SelectItem selectItem : itemSelectItems) {
				batcher.drawSprite(selectItem.position.x, selectItem.position.y + add_y, 213, 137, assets.selectBoxRegion);
		 	}
			// Drawing stops at the lower of ITEMS_NUM and the list size, so it never reads an id
			// past the end of the list.
			int max = Math.min(Assets032.ITEMS_NUM, items.size());
			for(int i = 0; i < max; i++) {
				Integer item_id = items.get(i);
				SelectItem selectItem = itemSelectItems.get(i);
				batcher.drawSprite(selectItem.position.x, selectItem.position.y + add_y, SelectItem.ITEM_W, SelectItem.ITEM_H, assets.itemRegion[item_id][0]);
			}				
		}
		if(traySelectBox.isVisible()) {
			for(SelectItem selectItem : traySelectItems) {
				batcher.drawSprite(selectItem.position.x, selectItem.position.y + add_y, 213, 137, assets.selectBoxRegion);
				// Each tray slot shows a select box and an empty tray image, and the tray's items
				// are then drawn over the slots in order.
				batcher.drawSprite(selectItem.position.x, selectItem.position.y + add_y, 213, 137, assets.scaleTrayRegion);
		 	}
			int max = Math.min(Assets032.ITEMS_NUM, trays.size());
			for(int i = 0; i < max; i++) {
				Integer item_id = trays.get(i);
				SelectItem selectItem = traySelectItems.get(i);
				batcher.drawSprite(selectItem.position.x, selectItem.position.y + add_y, SelectItem.ITEM_W, SelectItem.ITEM_H, assets.itemRegion[item_id][0]);
			}				
		}
		batcher.endBatch();
		
		// The overlays are placed at the view x so they stay on screen as the view scrolls.
		drawStageText(viewPoint.position.x);

		if(nextButton.isVisible()) drawCompeleted(viewPoint.position.x);
		
		if(state == GAME_OVER) drawGameover(viewPoint.position.x);
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}

}
