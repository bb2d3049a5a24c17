/*
 * The stage 15 elevator screen. The player pans the view by dragging, calls the car with an
 * up/down button, and moves the left safety bar with two buttons. updateRUNNING steps inherited
 * objects through a fixed cycle: the inside moves, both doors open, then close, the inside
 * returns, and all reset. The level ends only if the left bar is complete at the moment the inside
 * starts moving. present draws everything through a camera centred on viewPoint.
 */
package com.valnelin.sorumtower.game.stage015;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage015.item.DownButton;
import com.valnelin.sorumtower.game.stage015.item.DownSign;
import com.valnelin.sorumtower.game.stage015.item.SafeBarBottom;
import com.valnelin.sorumtower.game.stage015.item.SafeBarLeft;
import com.valnelin.sorumtower.game.stage015.item.SafeBarRight;
import com.valnelin.sorumtower.game.stage015.item.UpButton;
import com.valnelin.sorumtower.game.stage015.item.UpDownButton;
import com.valnelin.sorumtower.game.stage015.item.ViewPoint010;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage015Screen extends BaseGameScreenOut {
	
	private static final int STAGE_NO = 15;
	
	/**
	 * This holds the screen x of the last touch-down or drag, which is the reference point for the
	 * next drag delta.
	 */
	float view_x;
	Assets015 assets;
	
	ViewPoint010 viewPoint;
	
	SafeBarLeft safeBarLeft;
	SafeBarRight safeBarRight;
	SafeBarBottom safeBarBottom;
	UpDownButton upDownButton;
	DownSign downSign;
	UpButton upButton;
	DownButton downButton;
	
	public GameStage015Screen(Game game) {
		super(game);
		super.setStageNo(STAGE_NO);
		
		assets = new Assets015(glGame);
		
		viewPoint = new ViewPoint010();
		
		super.initCommonObject();
		
		safeBarLeft = new SafeBarLeft();
		safeBarRight = new SafeBarRight();
		safeBarBottom = new SafeBarBottom();
		upDownButton = new UpDownButton();
		downSign = new DownSign();
		upButton = new UpButton();
		downButton = new DownButton();
		
		// updateReady also sets GAME_RUNNING on touch-up; updateRUNNING sets GAME_LEVEL_END.
		state = GAME_RUNNING;
		
		playTime = 0;
	}
	
	@Override
	protected Assets015 getAssets() {
		return assets;
	}
	
	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
		super.resume();
		// When assets has not been created, this check skips both the reload and the music.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);	
		
		// This runs every frame, whatever the game state, with a zero second argument.
		downSign.update(deltaTime, 0);
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);	
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();	//Not Use
		int len = touchEvents.size();		
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			// The world point is computed, but only the event type is acted on, so a touch-up
			// anywhere starts play.
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type) {
			case Input.TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}
		}
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;
		
		// While the sign is visible, touches are not read; each frame only advances the elevator
		// cycle.
		if (downSign.isVisible()) {
			if (downSign.isComplete()) {
				// Step one starts the inside moving once. The level-end test runs only on this
				// call, so the left bar must already be complete when the car is called.
				if (inside.isMoving() == false) {
					assets.playSound(assets.elevatorComingSound);
					inside.move();
					if (safeBarLeft.isComplete()) state = GAME_LEVEL_END;
				}
				else {
					if (inside.isComplete()) {
						// Step two opens both doors together once the inside has arrived;
						// doorRight alone is polled to track both.
						if (doorRight.isMoving() == false) {
							assets.playSound(getAssets().elevatorDoorOpenSound);
							doorRight.move();
							doorLeft.move();
						}
						else if (doorRight.isComplete()) {
							// Step three reverses both doors once they are fully open and
							// reinitialises the sign. The later steps run in the outer else
							// branch, which is reached only once the sign is not visible.
							if (doorRight.isReversing() == false) {
								assets.playSound(getAssets().elevatorDoorOpenSound);
								doorRight.revers();
								doorLeft.revers();
								downSign.init();
							}
						}
					}
				}
			}
		}
		else {
			// After the doors have closed, the inside reverses. Once it is back, all three objects
			// are reinitialised so the cycle can repeat. Touches stay unread while the doors are
			// reversing.
			if (doorRight.isReversing()) {
				if (doorRight.isReversed()) {
					if (inside.isReversing() == false) {
						assets.playSound(assets.elevatorComingSound);
						inside.revers();
					}
					else {
						if (inside.isReversed()) {
							inside.init();
							doorRight.init();
							doorLeft.init();
						}
					}
				}
			}
			else {	
				List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
				game.getInput().getKeyEvents();	//Not Use
				int len = touchEvents.size();
				for (int i = 0; i < len; i++) {
					Input.TouchEvent event = touchEvents.get(i);
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);
					
					switch (event.type) {
					case Input.TouchEvent.TOUCH_DOWN:
						// Raw screen x is stored here, not the world-space touchPoint.
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						// Dragging left pans the view right. For example, going from a view_x of
						// 300 to an event x of 280 gives a moveX of 20.
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
					}
					
					// Every event, of any type, is passed to each button's click, and each button
					// decides for itself which event types count.
					if (upDownButton.click(event.type, touchPoint)) {
						assets.playSound(assets.elevatorButtonSound);
						downSign.show();
					}
					
					if (upButton.click(event.type, touchPoint)) {
						assets.playSound(assets.dragUpSound);
						// Only safeBarLeft is moved by the buttons; the right and bottom bars are
						// only drawn.
						safeBarLeft.up();
					}
					
					if (downButton.click(event.type, touchPoint)) {
						assets.playSound(assets.dragDownSound);
						safeBarLeft.down();
					}
				}
			}
		}
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		if (need_save) saveStage(STAGE_NO);
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();
		
		// The camera follows viewPoint each frame, so drag panning shifts everything drawn after
		// this.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
	
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
				
		// The draw order sets the layering: inside, then the doors, then the full-scene background
		// over them, then the item sprites on top.
		batcher.beginBatch(getAssets().common);
		
		batcher.drawSprite(inside.position.x, inside.position.y, 413, 800, getAssets().insideRegion);
		
		// Each batch begins with one texture, so drawing the inner bar from assets.items needs
		// endBatch and a new beginBatch, then a switch back to common. The inner bar is drawn only
		// while nextButton is hidden.
		if (nextButton.isVisible() == false) {
			batcher.endBatch();
			batcher.beginBatch(assets.items);	
			batcher.drawSprite(inside.position.x, inside.position.y, 413, 800, getAssets().safeBarInRegion);
			batcher.endBatch();
			batcher.beginBatch(getAssets().common);
		}

		batcher.drawSprite(doorRight.position.x, doorRight.position.y, 121, 493, getAssets().doorRightRegion);
		batcher.drawSprite(doorLeft.position.x, doorLeft.position.y, 126, 494, getAssets().doorLeftRegion);
		
		batcher.drawSprite(400, 400, 800, 800, getAssets().backgroundRegion);
	
		batcher.endBatch();
		batcher.beginBatch(assets.items);	
		batcher.drawSprite(safeBarLeft.position.x, safeBarLeft.position.y, 165, 189, assets.safeBarLeftRegion);
		batcher.drawSprite(safeBarRight.position.x, safeBarRight.position.y, 189, 216, assets.safeBarRightRegion);
		batcher.drawSprite(safeBarBottom.position.x, safeBarBottom.position.y, 370, 95, assets.safeBarBottomRegion);
		batcher.drawSprite(upDownButton.position.x, upDownButton.position.y, 41, 92, assets.upDownButtonRegion);
		if (downSign.isVisible()) batcher.drawSprite(downSign.position.x, downSign.position.y, 11, 14, assets.downSignRegion);
		batcher.drawSprite(upButton.position.x, upButton.position.y, 72, 73, assets.upButtonRegion);
		batcher.drawSprite(downButton.position.x, downButton.position.y, 72, 73, 180, assets.downButtonRegion);
		batcher.endBatch();
		
		// The text and the completed overlay take the view x, so they stay placed relative to the
		// panned camera.
		drawStageText(viewPoint.position.x);
		
		if (nextButton.isVisible()) drawCompeleted(viewPoint.position.x);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void dispose() {
		
	}
	
}
