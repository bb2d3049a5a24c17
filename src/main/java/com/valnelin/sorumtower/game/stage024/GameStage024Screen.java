/*
 * Runs stage 24, a puzzle solved through the device's music volume. The player must first mute the
 * music stream, which switches the hint to its second text, and then raise the volume to at least
 * half the maximum. Solving it plays the access sound and starts a one-second delay, after which
 * the door opens and the level ends. Horizontal drags pan the camera through the view point, and
 * present draws everything at the camera's x.
 */
package com.valnelin.sorumtower.game.stage024;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.stage024.item.HintBG;
import com.valnelin.sorumtower.game.stage024.item.HintText;
import com.valnelin.sorumtower.game.stage024.item.ViewPoint049;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage024Screen extends BaseGameScreenIn {
	private static final int STAGE_NO = 24;
	
	/**
	 * Holds the last touch x in screen pixels, so each drag event becomes a relative pan distance.
	 */
	float view_x;

	Assets024 assets;

	ViewPoint049 viewPoint;
	HintBG hintBG;
	HintText hintText;
	
	DelayTime delayComplete;
	
	AudioManager audioManager;
	float up_volume;

	public GameStage024Screen(Game game) {
		super(game);
		
		setStageNo(STAGE_NO);

		assets = new Assets024(glGame);
		viewPoint = new ViewPoint049();
		initCommonObject();

		hintBG = new HintBG();
		hintText = new HintText();
		
		delayComplete = new DelayTime(1.0f);

		audioManager = (AudioManager) glGame.getSystemService(Context.AUDIO_SERVICE);
		// This is the completion threshold. For example, a maximum of 15 gives 7.5, so the volume
		// must reach 8 or more.
		up_volume = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2.0f);
		Log.e("", "up_volume : " + up_volume);
		
		state = GAME_RUNNING;

		playTime = 0;
	}

	protected Assets024 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	public void resume() {
		super.resume();

		if (assets != null) {
			assets.reload();

			playMusic();
		}
	}

	public void update(float deltaTime) {
		super.update(deltaTime);
		
		// The delay advances every frame here, so it keeps counting once started.
		delayComplete.update(deltaTime);	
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
				// Any touch release leaves the ready state.
				state = GAME_RUNNING;
				break;
			}
		}
	}
	
	private boolean isNextStep() {
		if (hintText.getRegion() == 0 && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
			return true;
		return false;
	}

	private boolean isComplete() {
		// This check only passes after the hint has advanced, so raising the volume before muting
		// does nothing.
		if (hintText.getRegion() == 1 && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) >= up_volume)
			return true;
		return false;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Once the delay has started, touches are ignored and the screen only waits for the delay
		// to finish.
		if (delayComplete.isStarting()) {
			if (delayComplete.isComplete()) {
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else {
			// Touch Event
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				switch (event.type) {
				case TouchEvent.TOUCH_DOWN: {
					view_x = event.x;
					break;
				}
				case TouchEvent.TOUCH_DRAGGED: {
					// Dragging left gives a positive difference, which moves the view right. For
					// example, going from x 300 to 250 adds 50.
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;

					break;
				}
				}
			}
			// End Touch Event
			
			if (isNextStep()) {
				hintText.next();
			} else if (isComplete()) {
				// On the next frame, the branch at the top handles the started delay, so start and
				// the sound run only once.
				delayComplete.start();
				assets.playSound(assets.accessGrantedSound);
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

	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// The camera follows the view point, so the 800-unit scene scrolls horizontally.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);
		
		batcher.beginBatch(assets.items);
		if (hintBG.isVisible()) {
			batcher.drawSprite(hintBG.position.x, hintBG.position.y, HintBG.WIDTH, HintBG.HEIGHT, assets.hintBGRegion);
			// The text region index is 0 before muting and 1 after.
			batcher.drawSprite(hintText.position.x, hintText.position.y, HintText.WIDTH, HintText.HEIGHT, assets.hintTextRegion[hintText.getRegion()]);
		}
		batcher.endBatch();

		drawStageText(viewPoint.position.x);

		if (nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);

		if (state == GAME_OVER) {
			drawGameover(viewPoint.position.x);
		}
	}

	public void pause() {
	}

	public void dispose() {
	}
}
