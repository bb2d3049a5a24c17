/*
 * Runs stage 50 of the tower puzzle, where several steps unlock in a fixed order. First the nipper
 * (inventory item 4) is picked up and used in the switch box close-up to cut every wire into the
 * inventory, which completes the switch box. Next, wires are plugged into the console slots until
 * they match CORRECT_ITEMS; this lights the red bulb and shows the button box. Finally, typing
 * PASSWORD on the keypad lights the green bulb, and the level ends once that bulb reports
 * complete. update() keeps each close-up aligned with the camera x. present() moves the camera to
 * the view point and draws the scene in batches, switching texture atlas between them.
 */
package com.valnelin.sorumtower.game.stage050;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.KeypadKey;
import com.valnelin.sorumtower.game.items.KeypadZoomIn;
import com.valnelin.sorumtower.game.stage050.item.ButtonBox;
import com.valnelin.sorumtower.game.stage050.item.ButtonBoxZoom;
import com.valnelin.sorumtower.game.stage050.item.StripingNipper;
import com.valnelin.sorumtower.game.stage050.item.SwitchBox;
import com.valnelin.sorumtower.game.stage050.item.SwitchBoxZoom;
import com.valnelin.sorumtower.game.stage050.item.ViewPoint045;
import com.valnelin.sorumtower.game.stage050.item.WireConsoleBox;
import com.valnelin.sorumtower.game.stage050.item.WireSwitchBox;
import com.valnelin.sorumtower.game.stage050.item.WireWall;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage050Screen extends BaseGameScreenIn {
	
	/**
	 * Inventory index of the nipper. It is the only item that can cut wires in the switch box
	 * close-up, and it can never be plugged into a console slot.
	 */
	private static final int CSTRIPINGNIPPER_ITEM = 4;
	private static final String PASSWORD= "544";
	private static final int STAGE_NO= 50;
	/**
	 * Entry i is compared with the item in console slot i, so the array needs at least
	 * Assets050.WIRES_CONSOLE_NUM entries.
	 */
	private static final int[] CORRECT_ITEMS = {0, 2, 1}; 
	
	ViewPoint045 viewPoint;
	/**
	 * Screen x of the last touch-down or drag, used to turn a drag into a pan distance.
	 */
	float view_x;

	Assets050 assets;
	SwitchBox switchBox;
	SwitchBoxZoom switchBoxZoom;
	StripingNipper stripingNipper;
	ButtonBox buttonBox;
	ButtonBoxZoom buttonBoxZoom;
	/**
	 * Each wire is built with its own index, so list position and wire index match.
	 */
	List<WireSwitchBox> wireSwitchBoxs;
	List<WireConsoleBox> wireConsoleBoxs;

	public GameStage050Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);	
		
		assets = new Assets050(glGame);
		
		viewPoint = new ViewPoint045();
		initCommonObject();
		
		switchBox = new SwitchBox();
		switchBoxZoom = new SwitchBoxZoom();
		
		stripingNipper = new StripingNipper();
		
		buttonBox = new ButtonBox();
		buttonBoxZoom = new ButtonBoxZoom();
		
		wireSwitchBoxs = new ArrayList<WireSwitchBox>(Assets050.WIRES_SWITCH_NUM);
		for (int i = 0; i < Assets050.WIRES_SWITCH_NUM; i++) {
			wireSwitchBoxs.add(new WireSwitchBox(i));
		}
		
		wireConsoleBoxs = new ArrayList<WireConsoleBox>(Assets050.WIRES_CONSOLE_NUM);
		for (int i = 0; i < Assets050.WIRES_CONSOLE_NUM; i++) {
			wireConsoleBoxs.add(new WireConsoleBox(i));
		}
		// running
		state = GAME_RUNNING;
		
		playTime = 0;
	}

	@Override
	protected Assets050 getAssets() {
		return assets;
	}

	private void playMusic(){
		assets.playMusicSound(assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
		super.resume();
		if(assets != null){
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// The close-ups follow the camera x that present() last set from the view point.
		switchBoxZoom.update(guiCam.position.x);
		buttonBoxZoom.update(guiCam.position.x);

		for(WireSwitchBox wireSwitchBox: wireSwitchBoxs){
			wireSwitchBox.update(guiCam.position.x);
		}
		
		for(WireConsoleBox wireConsoleBox: wireConsoleBoxs){
			wireConsoleBox.update(guiCam.position.x);
		}
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The key events are fetched and the result is discarded.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			switch(event.type) {
			// Any touch release leaves the ready state for the running state.
			case Input.TouchEvent.TOUCH_UP:
				// running
				state = GAME_RUNNING;
				break;
			}
		}
		
	}
	
	/**
	 * Returns true only when every console slot holds its expected item. For example, slots
	 * holding 0,2,1 pass, but 0,1,2 fails at slot 1. An empty slot reports a negative item, so it
	 * never matches.
	 */
	private boolean isCompleteWire() {
		for (int i = 0; i < Assets050.WIRES_CONSOLE_NUM; i++) {
			WireConsoleBox wireConsoleBox = wireConsoleBoxs.get(i);
			if (wireConsoleBox.getItem() != CORRECT_ITEMS[i]) {
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * True once every switch wire reports -1 or less, meaning all of them have been cut.
	 */
	private boolean isEmptyWire() {
		for (int i = 0; i < Assets050.WIRES_SWITCH_NUM; i++) {
			WireSwitchBox wireSwitchBox = wireSwitchBoxs.get(i);
			if (wireSwitchBox.getItem() > -1) {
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

		// While the green bulb is showing, touches are ignored and each frame only waits for the
		// bulb to report complete.
		if (controlBoxGreenBulb.isVisible()) {
			if (controlBoxGreenBulb.isComplete()) {
				// door open
				state = GAME_LEVEL_END;
				controlBoxZoom.hide();
				assets.playSound(assets.elevatorDoorOpenSound);
				this.doorOpenAnimation.start();	
			}
		}
		else {
			// Only one view handles each event, tried in this order: control close-up, switch
			// close-up, button close-up, then the main view.
			int len = touchEvents.size();

			for(int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
								
				if (controlBoxZoom.isVisible()) {
					
					// The slots can be edited only while the wiring is wrong. Once it matches, the
					// same close-up drives the keypad instead.
					if (!isCompleteWire()) {
						for (WireConsoleBox wireConsoleBox: wireConsoleBoxs) {
							// Only the first slot hit by the touch is handled; the break at the
							// end of this block stops the loop.
							if (wireConsoleBox.click(event.type, touchPoint)) {
								if (wireConsoleBox.getItem() < 0) {
									// 연결선 꽂기 
									if ((inventoryBox.getSelected_item() >= 0)
											&& (inventoryBox.getSelected_item() != CSTRIPINGNIPPER_ITEM)) {
										assets.playSound(assets.clickSound);
										wireConsoleBox.setItem(inventoryBox.take());
									}
								}
								else {
									// 연결선 교체 
									if ((inventoryBox.getSelected_item() >= 0)
											&& (inventoryBox.getSelected_item() != CSTRIPINGNIPPER_ITEM)) {
										assets.playSound(assets.clickSound);
										// Swap: the selected item goes into the slot and the old
										// wire goes back to the inventory. The result of add is
										// not checked here.
										int item = wireConsoleBox.getItem();
										wireConsoleBox.setItem(inventoryBox.take());
										inventoryBox.add(item);
									}
									else {
										// 인벤토리에 연결선 빼서 추가 
										if (inventoryBox.add(wireConsoleBox.getItem())) {
											assets.playSound(assets.clickSound);
											wireConsoleBox.removeItem();
										}
									}
								}	
								break;
							}
						}
						// This can fire only once, because after completion the slots can no
						// longer be edited.
						if (isCompleteWire()) {
							//전기가 들어오는 소리. 
							assets.playSound(assets.fireplugAlertSound);
							controlBoxRedBulb.show();
							buttonBox.show();
						}
					}
					else {		
						if (keypadZoom.isVisible()) {
							// click returns 1 when a key is pressed and 2 when input is finished;
							// anything else is ignored.
							switch(keypadZoom.click(event.type, touchPoint)) {
								// key clicked
								case 1:
									//beep 소리 
									assets.playSound(assets.digitalKeypadClickSound);
									break;
								// input finished
								case 2:
									//beep 소리 
									assets.playSound(assets.digitalKeypadClickSound);
									// A wrong code shows the red bulb again. The right code swaps
									// the red bulb for the green one, which ends the level on a
									// later frame.
									if (PASSWORD.equals(keypadZoom.getInput())) {
										// 접속 허가 소리 
										assets.playSound(assets.accessGrantedSound);
										controlBoxGreenBulb.show();
										controlBoxRedBulb.hide();
									}
									else {
										// 전기 소리 (Serge sound) 
										assets.playSound(assets.fireplugAlertSound);
										controlBoxRedBulb.show();
									}
									break;
								default:
									break;
							}
						}	
					}
					
					// The control box close-up gets every event in this view, whether or not a
					// slot or the keypad already used it.
					controlBoxZoom.click(event.type, touchPoint, inventoryBox, 0);
				}
				else if (switchBoxZoom.isVisible()) {
					if (inventoryBox.getSelected_item() == CSTRIPINGNIPPER_ITEM) {
						for(WireSwitchBox wireSwitchBox: wireSwitchBoxs) {
							if (wireSwitchBox.click(event.type, touchPoint)) {
								int item = wireSwitchBox.getItem();
								// A wire still in place is cut into the inventory as its own item
								// index. It is removed only if the inventory accepted it.
								if (item > -1) {
									if (inventoryBox.add(item)) {
										//전선 끊기 소리 
										assets.playSound(assets.wireCutSound);
										wireSwitchBox.removeItem();
									}
								}
								break;
							}
						}
						// The switch box is completed once, as soon as no wires remain.
						if (!switchBox.isComplete()) {
							if (isEmptyWire()) {
								switchBox.compleat();	
							}
						}
					}
					
					switchBoxZoom.click(event.type, touchPoint, inventoryBox);					
				}
				else if (buttonBoxZoom.isVisible()) {
					buttonBoxZoom.click(event.type, touchPoint);
				}
				else { //일반 화면 
					
					switch(event.type) {
						case Input.TouchEvent.TOUCH_DOWN:
							view_x = event.x;
							break;
						case Input.TouchEvent.TOUCH_DRAGGED:
							// Pans by the drag distance since the last event. For example,
							// dragging from x 300 to x 260 passes 40.
							viewPoint.update(deltaTime, view_x - event.x);
							view_x = event.x;
							break;
					}

					// In the main view every object is tested on its own, so one event can hit
					// more than one of them.
					if (stripingNipper.isVisible()) {
						if (stripingNipper.click(event.type, touchPoint)) {
							if (inventoryBox.add(CSTRIPINGNIPPER_ITEM)){
								assets.playSound(assets.clickSound);
								stripingNipper.hide();	
							}
						}
					}
					
					if (controlBox.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						controlBoxZoom.show();
					}
					
					if (switchBox.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						switchBoxZoom.show();
					}
					
					// The button box appears only after the console wiring is complete, as set in
					// the wiring branch above.
					if (buttonBox.isVisible()) {
						if (buttonBox.click(event.type, touchPoint)) {
							assets.playSound(assets.clickSound);
							buttonBoxZoom.show();						}
					}
				}

				// The inventory bar takes clicks in every view.
				if (inventoryBox.click(event.type, touchPoint)) {
					assets.playSound(assets.inventorySelectSound);
				} 
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		// The stage is saved only while need_save is set.
		if (this.need_save){
			saveStage(STAGE_NO);
		}
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();
		// The camera must be placed before the matrices are set, and everything below is drawn
		// relative to it.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);
		
		// A batch draws from one texture atlas. Switching atlas means ending the batch and
		// starting a new one, as the close-up blocks below do.
		batcher.beginBatch(assets.items);
		
		if (stripingNipper.isVisible()) {
			batcher.drawSprite(stripingNipper.position.x, stripingNipper.position.y, 
					112.0f, 48.0f, assets.stripingNipperRegion);
		}
		
		batcher.drawSprite(switchBox.position.x, switchBox.position.y, 140.0f, 189.0f, assets.switchBoxRegion);
		
		// Each uncut switch wire is also drawn on the wall, using the WireWall tables at that
		// wire's index. A cut wire disappears from the wall.
		for (WireSwitchBox wireSwitchBox: wireSwitchBoxs) {
			int item = wireSwitchBox.getItem();
			if (item > -1) {
				int index = wireSwitchBox.getIndex();
				batcher.drawSprite(WireWall.INI_X[index], WireWall.INI_Y[index], WireWall.WIDTH[index], 
						WireWall.HEIGHT[index], assets.wireWallRegion[index]);
			}
		}
		
		if (buttonBox.isVisible()) {
			batcher.drawSprite(buttonBox.position.x, buttonBox.position.y, 119.0f, 181.0f, assets.buttonBoxRegion);	
		}
		
		// The close-up background comes from item2, then the batch returns to items so the uncut
		// wires are drawn on top of it.
		if (switchBoxZoom.isVisible()) {
			batcher.endBatch();
			
			batcher.beginBatch(assets.item2);
			batcher.drawSprite(switchBoxZoom.position.x, switchBoxZoom.position.y, 
					480.0f, 473.0f, assets.switchBoxZoomRegion);
			batcher.endBatch();
			batcher.beginBatch(assets.items);
			
			for (WireSwitchBox wireSwitchBox: wireSwitchBoxs) {
				int item = wireSwitchBox.getItem();
				if (item > -1) {
					batcher.drawSprite(wireSwitchBox.position.x, wireSwitchBox.position.y, 42.0f, 
							287.0f, assets.wireSwitchBoxRegion[item]);
				}
			}
		}
		
		if (buttonBoxZoom.isVisible()) {
			batcher.endBatch();
			
			batcher.beginBatch(assets.item2);
			batcher.drawSprite(buttonBoxZoom.position.x, buttonBoxZoom.position.y, 
					400.0f, 667.0f, assets.buttonBoxZoomRegion);	
			batcher.endBatch();
			batcher.beginBatch(assets.items);
		}

		// After this block the open batch uses the console atlas, and the endBatch after it closes
		// that batch.
		if (controlBoxZoom.isVisible()) {
			batcher.endBatch();
			
			batcher.beginBatch(assets.item2);
			batcher.drawSprite(controlBoxZoom.position.x, controlBoxZoom.position.y, 
					480.0f, 412.0f, assets.wirelessConsoleBoxRegion);
			batcher.endBatch();
			batcher.beginBatch(assets.items);
			
			for (WireConsoleBox wireConsoleBox: wireConsoleBoxs) {
				int item = wireConsoleBox.getItem();
				if (item > -1) {
					batcher.drawSprite(wireConsoleBox.position.x, wireConsoleBox.position.y, 174.0f, 
							19.0f, assets.wireConsoleBoxRegion[item]);
				}
			}
			
			batcher.endBatch();
			batcher.beginBatch(assets.console);
		
			if (keypadZoom.isVisible()) {
				batcher.drawSprite(keypadZoom.position.x, keypadZoom.position.y, KeypadZoomIn.WIDTH, 
						KeypadZoomIn.HEIGHT, assets.keypadZoomRegion);
				
				for(KeypadKey key: keypadZoom.keys) {
					if (key.isVisible()) {
						batcher.drawSprite(key.position.x, key.position.y, KeypadZoomIn.KEY_W, 
								KeypadZoomIn.KEY_H, assets.keysRegion[key.getIndex()]);
					}
				}
				
				// digits are drawn from the last typed one backwards
				int len = keypadZoom.getInput().length();
				for (int i = 0; i < len; i++) {
					try {
						// Display slot i shows the character at len-1-i; for input "54", slot 0
						// shows 4 and slot 1 shows 5. A character that is not a digit makes
						// parseInt throw, and that slot is left blank.
						int num =Integer.parseInt(keypadZoom.getInput().substring(len-i-1, len-i));
						batcher.drawSprite(KeypadZoomIn.DIS_X[i]+viewPoint.position.x, 
								KeypadZoomIn.DIS_Y, KeypadZoomIn.DIS_W, KeypadZoomIn.DIS_H, assets.numberRegion[num]);
					}
					catch (Exception e) {}
				}
				
				// Both bulbs are drawn only while the keypad close-up is showing.
				if (controlBoxRedBulb.isVisible()) {
					batcher.drawSprite(controlBoxRedBulb.position.x, controlBoxRedBulb.position.y, 
							38.0f, 38.0f, assets.redBulbRegion);
				}
				
				if (controlBoxGreenBulb.isVisible()) {
					batcher.drawSprite(controlBoxGreenBulb.position.x, controlBoxGreenBulb.position.y, 
							38.0f, 38.0f, assets.greenBulbRegion);
				}
			}
		}

		batcher.endBatch();

		// The inventory is drawn only when it holds at least one item, and each item is placed by
		// its slot number i.
		if (inventoryBox.isVisible() && inventoryBox.items.size() > 0) {	
			drawInventoryObject(viewPoint.position.x);
			
			batcher.beginBatch(assets.items);
			for(int i = 0; i < inventoryBox.items.size(); i++) {
				InventoryItem item = inventoryBox.items.get(i);
				batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y, 
						InventoryItem.WIDTH, InventoryItem.HEIGHT, assets.inventoryItemRegion[item.getIndex()]);
			}
			batcher.endBatch();
		}
		
		// The stage text is always drawn; the completion overlay is added only while the next
		// button is visible.
		drawStageText(viewPoint.position.x);
		if (nextButton.isVisible()) {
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
