/*
 * Runs a stage where the player drags to pan the view, taps the keypad sprite to open a zoomed
 * keypad and submits a code. A match lights the control box bulb. When the bulb completes, the
 * keypad closes and a fade starts, and when the fade completes the level ends with the hints
 * hidden and the elevator sound playing. updateRUNNING reads touches only when neither the fade
 * nor the bulb is active. present draws the hints opaque, or during the fade with the fade's hide
 * alpha.
 */
package com.valnelin.sorumtower.game.stage009;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.stage009.item.HintDraw;
import com.valnelin.sorumtower.game.stage009.item.HintLeft;
import com.valnelin.sorumtower.game.stage009.item.HintRight;
import com.valnelin.sorumtower.game.stage009.item.ViewPoint014;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage009Screen extends BaseGameScreenOut {

	private static final int STAGE_NO = 9;
	/**
	 * Compared with the zoomed keypad's input on submit; String.equals returns false for a null
	 * input, and a mismatch only plays the alert, leaving the keypad open for another try.
	 */
	private static final String PASSWORD = "97463";
	
	/**
	 * Screen x of the previous touch, taken from the raw event rather than the world point, so
	 * drags pan by screen pixels.
	 */
	float view_x;

	Assets009 assets;
	ViewPoint014 viewPoint;
	Keypad keypad;
	HintDraw hintDraw;
	HintLeft hintLeft;
	HintRight hintRight;
	/**
	 * Started only after the control box bulb completes; its hide alpha fades the three hint
	 * sprites in present.
	 */
	DelayAlpha delayAlpha;
	
	public GameStage009Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);
		
		assets = new Assets009(glGame);
		viewPoint = new ViewPoint014();
		initCommonObject();
		keypad = new Keypad();
		hintDraw = new HintDraw();
		hintLeft = new HintLeft();
		hintRight = new HintRight();
		delayAlpha = new DelayAlpha(2);
		
		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets009 getAssets() {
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
		delayAlpha.update(deltaTime);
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
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// The branches exclude each other in this order: a running fade, then a visible bulb, then
		// touch handling, so touches are ignored from the moment the code is accepted.
		if(delayAlpha.isStarting()) {
			if(delayAlpha.isComplete()) {
				state = GAME_LEVEL_END;
				hintDraw.hide();
				hintLeft.hide();
				hintRight.hide();
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
		} else if(controlBoxBulb.isVisible()){
			if(controlBoxBulb.isComplete()) {
				keypadZoom.hide();
				delayAlpha.start();
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// While the zoomed keypad is open, touches go only to it, with no panning and no
				// tap on the keypad sprite.
				if(keypadZoom.isVisible()) {
					// 1: key pressed, 2: input submitted
					switch(keypadZoom.click(event.type, touchPoint)) {
					case 1:
						assets.playSound(assets.digitalKeypadClickSound);
						break;
					case 2:
						assets.playSound(assets.digitalKeypadClickSound);
						if(PASSWORD.equals(keypadZoom.getInput())) {
							assets.playSound(assets.accessGrantedSound);
							controlBoxBulb.show();
						} else {
							assets.playSound(assets.fireplugAlertSound);
						}
						break;
					}
					// Checked for every event after the click result, including the one that
					// submitted the input, so a touch outside the keypad closes it.
					if(keypadZoom.clickOutSide(event.type, touchPoint, inventoryBox)) {
						keypadZoom.hide();
					}
				} else {
					switch (event.type) {
					case Input.TouchEvent.TOUCH_DOWN:
						// TOUCH_DOWN records the drag start, and TOUCH_DRAGGED pans by the finger's
						// movement since then. A finger moving from 500 to 470 moves the view +30.
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					}

					if(keypad.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						keypadZoom.show();
					}
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		if(need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();

		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);
		
		batcher.beginBatch(assets.items);
		
		batcher.drawSprite(keypad.position.x, keypad.position.y, 72, 86, assets.keypadRegion);
		
		// While the fade runs, the opaque batch is ended first so the keypad stays solid. The
		// hints then go through the alpha batcher and are skipped once the alpha reaches 0.
		if(delayAlpha.isStarting()) {
			batcher.endBatch();
			if(delayAlpha.getHideAlpha() > 0) {
				alphaBatcher.beginBatch(assets.items);
				// The 300 by 108 region is stretched to 464 by 167, a scale of about 1.55 on both
				// axes.
				alphaBatcher.drawSpriteWithAlpha(hintDraw.position.x, hintDraw.position.y, 464, 167, delayAlpha.getHideAlpha(), assets.hintDrawRegion);
				// The strips' x follows the door positions plus ADD_X, while their y comes from
				// the hint objects.
				alphaBatcher.drawSpriteWithAlpha(doorLeft.position.x + HintLeft.ADD_X, hintLeft.position.y, 60, 463, delayAlpha.getHideAlpha(), assets.hintLeftRegion);
				alphaBatcher.drawSpriteWithAlpha(doorRight.position.x + HintRight.ADD_X, hintRight.position.y, 64, 463, delayAlpha.getHideAlpha(), assets.hintRightRegion);
				alphaBatcher.endBatch();
			}
		} else {
			// hintDraw's flag gates all three hints; the strips' own flags are not checked here.
			if(hintDraw.isVisible()) {
				batcher.drawSprite(hintDraw.position.x, hintDraw.position.y, 464, 167, assets.hintDrawRegion);
				batcher.drawSprite(doorLeft.position.x + HintLeft.ADD_X, hintLeft.position.y, 60, 463, assets.hintLeftRegion);
				batcher.drawSprite(doorRight.position.x + HintRight.ADD_X, hintRight.position.y, 64, 463, assets.hintRightRegion);
			}
			
			batcher.endBatch();
		}
		
		drawKeypadObject(viewPoint.position.x);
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
