/*
 * Runs the stage-0 tutorial as a chain of eight quests, each showing a hint animation until the
 * player performs one action. Constructing the screen sets up all the hint objects and starts
 * straight in the running state. updateRUNNING advances the chain: dragging the view to its left
 * limit, tapping the bottom area, waiting two seconds, dragging to the right limit, opening the
 * control box, closing it again, tapping the hammer, then waiting one second before the door opens
 * and the level ends. present draws the stage, then the hint of whichever quests are visible, then
 * the skip button, which jumps to stage 1 at any time.
 */
package com.valnelin.sorumtower.game.stage000;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.Bottom;
import com.valnelin.sorumtower.game.items.BottomClick;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.DoorBottomAnimation;
import com.valnelin.sorumtower.game.items.HallwayBottom;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage000.item.ArrowDrag;
import com.valnelin.sorumtower.game.stage000.item.CircleTouch;
import com.valnelin.sorumtower.game.stage000.item.Hammer;
import com.valnelin.sorumtower.game.stage000.item.HandLtoR;
import com.valnelin.sorumtower.game.stage000.item.HandRtoL;
import com.valnelin.sorumtower.game.stage000.item.HandTouch;
import com.valnelin.sorumtower.game.stage000.item.Quest;
import com.valnelin.sorumtower.game.stage000.item.SkipButton;
import com.valnelin.sorumtower.game.stage000.item.Title;
import com.valnelin.sorumtower.game.stage000.item.ViewPoint000;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage000Screen extends BaseGameScreenIn {
	/**
	 * Passed both to setStageNo and to saveStage, so the progress saved at level end belongs to
	 * this stage.
	 */
	private static final int STAGE_NO = 0;
			
	/**
	 * Screen x of the previous touch-down or drag event, used to turn each drag event into a
	 * scroll distance.
	 */
	float view_x;
	
	// 스테이지 공통 객체
	Assets000 assets;
	ViewPoint000 viewPoint;
	
	// 게임 시작 객체
	Title title;
	SkipButton skipButton;
	Bottom bottom;
	HallwayBottom hallwayBottom;
	DoorBottomAnimation doorBottomAnimation;
	BottomClick bottomClick;
	
	Quest quest1;
	HandLtoR q1HandLtoR;
	ArrowDrag q1ArrowLtoR;
	
	Quest quest2;
	HandTouch q2HandTouch;
	CircleTouch q2CircleTouch;
	
	Quest quest3;
	DelayTime q3DelayTime;
	
	Quest quest4;
	HandRtoL q4HandRtoL;
	ArrowDrag q4ArrowRtoL;
	
	Quest quest5;
	HandTouch q5HandTouch;
	CircleTouch q5CircleTouch;
	
	Quest quest6;
	HandTouch q6HandTouch;
	CircleTouch q6CircleTouch;
	
	Quest quest7;
	Hammer q7Hammer;
	HandTouch q7HandTouch;
	CircleTouch q7CircleTouch;
	
	Quest quest8;
	DelayTime q8DelayTime;
	
	public GameStage000Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		assets = new Assets000(glGame);
		viewPoint = new ViewPoint000();
		initCommonObject();
		controlBox.init();
		controlBoxZoom.close();
		keypadZoom.hide();
		
		// 게임 시작 객체
		title = new Title();
		skipButton = new SkipButton();
		bottom = new Bottom();
		hallwayBottom = new HallwayBottom();
		doorBottomAnimation = new DoorBottomAnimation(0);
		bottomClick = new BottomClick();
		
		// Only quest1 is built with true; updateRUNNING starts the tutorial chain from quest1.
		quest1 = new Quest(true);
		q1HandLtoR = new HandLtoR();
		q1ArrowLtoR = new ArrowDrag();
		
		quest2 = new Quest();
		q2HandTouch = new HandTouch(0, 100);
		q2CircleTouch = new CircleTouch(0, 100);
		
		quest3 = new Quest();
		// Timer for quest3, started only once the bottom area is tapped.
		q3DelayTime = new DelayTime(2.0f);
		
		quest4 = new Quest();
		q4HandRtoL = new HandRtoL();
		q4ArrowRtoL = new ArrowDrag();
		
		quest5 = new Quest();
		// Quest5 and quest7 hint positions are world coordinates, because present draws those
		// hints without adding the camera x.
		float value5_x = 647.5f;
		float value5_y = 336.0f;
		q5HandTouch = new HandTouch(value5_x, value5_y);
		q5CircleTouch = new CircleTouch(value5_x, value5_y);
		
		quest6 = new Quest();
		float value6_x = 0;
		float value6_y = 700.0f;
		q6HandTouch = new HandTouch(value6_x, value6_y);
		q6CircleTouch = new CircleTouch(value6_x, value6_y);
		
		quest7 = new Quest();
		q7Hammer = new Hammer();
		float value7_x = 301.0f;
		float value7_y = 207.0f;
		q7HandTouch = new HandTouch(value7_x, value7_y);
		q7CircleTouch = new CircleTouch(value7_x, value7_y);
		
		quest8 = new Quest();
		q8DelayTime = new DelayTime(1.0f);
		
		// 바로 진행 상태로 시작
		state = GAME_RUNNING;
		playTime = 0;
	}
	
	@Override
	protected Assets000 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusicSound(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		// Reloads the textures and restarts the background music only once the assets exist.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// The skip button follows the camera's x, so it stays on screen while the view scrolls.
		skipButton.update(guiCam.position.x);
		// Only the hints of visible quests animate, so hidden hints keep their state.
		if (quest1.isVisible()) {
			q1HandLtoR.update(deltaTime);
		}
		if (quest2.isVisible()) {
			q2HandTouch.update(deltaTime);
			q2CircleTouch.update(deltaTime);
		}
		if (quest3.isVisible()) {
			q3DelayTime.update(deltaTime);
		}
		if (quest4.isVisible()) {
			q4HandRtoL.update(deltaTime);
		}
		if (quest5.isVisible()) {
			q5HandTouch.update(deltaTime);
			q5CircleTouch.update(deltaTime);
		}
		if (quest6.isVisible()) {
			q6HandTouch.update(deltaTime);
			q6CircleTouch.update(deltaTime);
		}
		if (quest7.isVisible()) {
			q7HandTouch.update(deltaTime);
			q7CircleTouch.update(deltaTime);
		}
		if (quest8.isVisible()) {
			q8DelayTime.update(deltaTime);
		}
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
			switch (event.type) {
			case Input.TouchEvent.TOUCH_UP: // 터치 업
				// Any touch-up, wherever it lands, leaves the ready state.
				state = GAME_RUNNING;
				break;
			}
		}
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		// Accumulated only while running, so time spent in other states is not counted.
		playTime += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Quests 3, 6 and 8 need no touch, so they are checked once per frame, before the touch
		// loop, even when no events arrived.
		if (quest3.isVisible()) {
			if (q3DelayTime.isComplete()) {
				bottom.hide();
				quest3.hide();
				quest4.show();
				assets.playSound(assets.tutorialCorrectSound);
			}
		} else if (quest6.isVisible()) {
			// Quest6 completes once the zoomed control box has been closed again, after quest5
			// opened it.
			if (controlBoxZoom.isVisible() == false) {
				quest6.hide();
				quest7.show();
				assets.playSound(assets.tutorialCorrectSound);
			}
		} else if (quest8.isVisible()) {
			if (q8DelayTime.isComplete()) {
				// Leaving the running state stops this method, so the door sound and animation
				// start only once.
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		}
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			// While the zoomed control box is open it takes every touch, so scrolling and quest
			// checks are paused.
			if (controlBoxZoom.isVisible()) {
				if (controlBoxZoom.click(event.type, touchPoint, inventoryBox, -1)) {
				}
			} else {
				switch (event.type) {
				case Input.TouchEvent.TOUCH_DOWN: // 터치 다운
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED: // 드래그
					// The offset is the previous x minus the current x; a finger moving from x 500
					// to 450 passes 50. view_x is then updated, so each event passes only its own
					// step.
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
				}
				
				// These checks run inside the touch loop, so quest1 and quest4 end on the first
				// touch event after the view reaches its limit.
				if (quest1.isVisible()) {
					if (viewPoint.position.x <= ViewPoint000.MIN_X) {
						quest1.hide();
						quest2.show();
						assets.playSound(assets.tutorialCorrectSound);
					}
				} else if (quest2.isVisible()) {
					if (bottomClick.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						bottom.show();
						quest2.hide();
						quest3.show();
						// The bottom is shown and the two-second timer starts on the same tap;
						// quest3 later hides the bottom again.
						q3DelayTime.start();
						assets.playSound(assets.tutorialCorrectSound);
					}
				} else if (quest4.isVisible()) {
					if (viewPoint.position.x >= ViewPoint000.MAX_X) {
						quest4.hide();
						quest5.show();
						assets.playSound(assets.tutorialCorrectSound);
					}
				} else if (quest5.isVisible()) {
					if (controlBox.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						controlBoxZoom.show();
						quest5.hide();
						quest6.show();
						assets.playSound(assets.tutorialCorrectSound);
					}
				} else if (quest7.isVisible()) {
					if (q7Hammer.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						// Gives the player the hammer as an inventory item, which present then
						// draws inside the inventory box.
						inventoryBox.add(0);
						quest7.hide();
						quest8.show();
						q8DelayTime.start();
						assets.playSound(assets.tutorialCorrectSound);
					}
				}
			}
			
			// Checked for every event regardless of quest state or the open control box, so the
			// tutorial can be left at any step.
			if (skipButton.click(event.type, touchPoint)) {
				assets.playSound(assets.clickSound);
				nextStage(1);
			}
			
			if (inventoryBox.click(event.type, touchPoint)) {
				assets.playSound(assets.inventorySelectSound);
			}
		}
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// Saves stage 0 progress only while need_save is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		// Moves the camera to the scroll position before any drawing, so every sprite below is
		// placed relative to it.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// This local copy of the camera x hides the touch field of the same name within this
		// method.
		float view_x = viewPoint.position.x;
		
		drawCommonObject(view_x);
		
		// The hallway bottom, the bottom and the door bottom are drawn together, only while
		// quest2's tap has shown the bottom.
		if (bottom.isVisible()) {
			batcher.beginBatch(assets.bottom);
			batcher.drawSprite(hallwayBottom.position.x, hallwayBottom.position.y, 392, 231, assets.hallwayBottomRegion);
			batcher.drawSprite(400, 400, 800, 800, assets.bottomRegion);
			batcher.drawSprite(doorBottomAnimation.position.x, doorBottomAnimation.position.y, 374, 232, assets.doorBottomRegion);
			batcher.endBatch();
		}
		
		drawInventoryObject(view_x);
		
		batcher.beginBatch(assets.items);
		// Adding the camera x keeps the title at a fixed screen offset as the view scrolls.
		batcher.drawSprite(title.position.x + view_x, title.position.y, 306, 64, assets.titleRegion);
		if (inventoryBox.isVisible()) {
			for (InventoryItem inventoryItem : inventoryBox.items) {
				// Each item computes its own x from the camera x, so the items move with the
				// inventory box.
				batcher.drawSprite(inventoryItem.getX(viewPoint.position.x), inventoryItem.position.y, 48*2+1, 41*2, assets.inventoryItemRegion);
			}
		}
		batcher.endBatch();
		
		drawConsoleObject(viewPoint.position.x);
		
		if (quest1.isVisible()) {
			batcher.beginBatch(assets.items);
			batcher.drawSprite(q1HandLtoR.position.x + view_x, q1HandLtoR.position.y, 112, 189, assets.handDragRegion);
			// The extra 180 argument rotates the shared arrow image for the left-to-right hint;
			// quest4 draws the same image without it.
			batcher.drawSprite(q1ArrowLtoR.position.x + view_x, q1ArrowLtoR.position.y, 114, 59, 180, assets.arrowDragRegion);
			batcher.endBatch();
		}
		
		if (quest2.isVisible()) {
			// The alpha batcher draws the circle at its current angle and the hand at its current
			// alpha, both taken from the objects updated each frame.
			alphaBatcher.beginBatch(assets.items);
			alphaBatcher.drawSprite(q2CircleTouch.position.x + view_x, q2CircleTouch.position.y, 124, 124, q2CircleTouch.getAngle(), assets.circleTouchRegion);
			alphaBatcher.drawSpriteWithAlpha(q2HandTouch.position.x + view_x, q2HandTouch.position.y, 141, 141, q2HandTouch.getAlpha(), assets.handTouchRegion);
			alphaBatcher.endBatch();
		}
		
		if (quest3.isVisible()) {
		}
		
		if (quest4.isVisible()) {
			batcher.beginBatch(assets.items);
			batcher.drawSprite(q4HandRtoL.position.x + view_x, q4HandRtoL.position.y, 112, 189, assets.handDragRegion);
			batcher.drawSprite(q4ArrowRtoL.position.x + view_x, q4ArrowRtoL.position.y, 114, 59, assets.arrowDragRegion);
			batcher.endBatch();
		}
		
		if (quest5.isVisible()) {
			alphaBatcher.beginBatch(assets.items);
			// No camera offset here: the hint stays over a fixed point in the world, unlike quest2
			// and quest6.
			alphaBatcher.drawSprite(q5CircleTouch.position.x, q5CircleTouch.position.y, 124, 124, q5CircleTouch.getAngle(), assets.circleTouchRegion);
			alphaBatcher.drawSpriteWithAlpha(q5HandTouch.position.x, q5HandTouch.position.y, 141, 141, q5HandTouch.getAlpha(), assets.handTouchRegion);
			alphaBatcher.endBatch();
		}
		
		if (quest6.isVisible()) {
			alphaBatcher.beginBatch(assets.items);
			alphaBatcher.drawSprite(q6CircleTouch.position.x + view_x, q6CircleTouch.position.y, 124, 124, q6CircleTouch.getAngle(), assets.circleTouchRegion);
			alphaBatcher.drawSpriteWithAlpha(q6HandTouch.position.x + view_x, q6HandTouch.position.y, 141, 141, q6HandTouch.getAlpha(), assets.handTouchRegion);
			alphaBatcher.endBatch();
		}
		
		if (quest7.isVisible()) {
			alphaBatcher.beginBatch(assets.items);
			alphaBatcher.drawSprite(q7Hammer.position.x, q7Hammer.position.y, 64, 98, assets.hammerRegion);
			alphaBatcher.drawSpriteWithAlpha(q7HandTouch.position.x, q7HandTouch.position.y, 141, 141, q7HandTouch.getAlpha(), assets.handTouchRegion);
			alphaBatcher.drawSprite(q7CircleTouch.position.x, q7CircleTouch.position.y, 124, 124, q7CircleTouch.getAngle(), assets.circleTouchRegion);
			alphaBatcher.endBatch();
		}
		
		if (quest8.isVisible()) {
		}
		
		// The skip button's x is a fixed 205 plus the camera x, so only its y comes from
		// skipButton; its image is chosen by getRegion.
		batcher.beginBatch(assets.items08);
		batcher.drawSprite(205 + view_x, skipButton.position.y, 69, 22, assets.skipButtonRegion[skipButton.getRegion()]);
		batcher.endBatch();

		// Drawn last so the completion panel lies above everything else.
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
