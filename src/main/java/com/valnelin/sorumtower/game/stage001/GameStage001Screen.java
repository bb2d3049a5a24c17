/*
 * Screen for stage 1, where the player drags to pan the view sideways and taps the up-down button,
 * which shows a down sign. When the sign completes, the level ends, the arrival sound plays,
 * inside moves and the stage is saved. The constructor builds assets, view and items and starts
 * straight in GAME_RUNNING. updateRUNNING reads touches only while the sign is hidden; present
 * points the camera at the view point's centre before drawing common objects, the button, the sign
 * and the text overlays.
 */
package com.valnelin.sorumtower.game.stage001;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage001.item.DownSign;
import com.valnelin.sorumtower.game.stage001.item.UpDownButton;
import com.valnelin.sorumtower.game.stage001.item.ViewPoint002;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage001Screen extends BaseGameScreenOut {

	private static final int STAGE_NO = 1;
	
	/**
	 * Screen x of the last touch-down or drag, used to turn each drag event into a delta from the
	 * one before.
	 */
	float view_x;
	
	Assets001 assets;
	ViewPoint002 viewPoint;
	
	UpDownButton upDownButton;
	DownSign downSign;
	
	public GameStage001Screen(Game game) {
		super(game);
		
		setStageNo(STAGE_NO);
		
		assets = new Assets001(glGame);

		viewPoint = new ViewPoint002();
		
		initCommonObject();
		
		upDownButton = new UpDownButton();		
		downSign = new DownSign();
		
		// Starts running at once with playTime zeroed, without a ready phase.
		state = GAME_RUNNING;
		playTime = 0f;
	}

	@Override
	protected Assets001 getAssets() {
		return assets;
	}

	private void playMusic() { // BGM 재생
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		
		// Reloads textures and restarts music only once assets exists.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Runs after super.update each frame, so the sign's timer advances in every state.
		downSign.update(deltaTime, 0);
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read only to drain them; none are handled.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type) {
			// Any touch-up, wherever it lands, switches to running.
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
		
		// While the sign shows, touches are not read at all. Once it completes, GAME_LEVEL_END is
		// set, the arrival sound plays and inside moves.
		if (downSign.isVisible()) {
			if (downSign.isComplete()) {
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
			// Returning here also leaves this frame's touch events unread.
			return;
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type) {
				case Input.TouchEvent.TOUCH_DOWN: 
					// Uses raw screen x, not the world touchPoint, so drag deltas are in screen
					// pixels.
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					// Moving the finger left gives a positive delta: from x 300 to 250 passes +50
					// to viewPoint.update.
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
			}
			
			// Checked for every event type with the world touchPoint, so the same touch can both
			// pan and press the button.
			if (upDownButton.click(event.type, touchPoint)) {
				assets.playSound(assets.elevatorButtonSound);
				downSign.show();
			}
		}
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		// Saves only while need_save is set, as the base screen decides.
		if (need_save)
			saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();
		// The camera follows the view point, so touches converted by touchToWorld and the drawn
		// sprites shift together as the view pans.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D); 
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending, so transparent texture pixels let the background show through.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);
		
		// drawItems
		batcher.beginBatch(assets.items);
		batcher.drawSprite(upDownButton.position.x, upDownButton.position.y, 
				41f, 92f, assets.buttonRegion);
		
		if (downSign.isVisible()) {
			batcher.drawSprite(downSign.position.x, downSign.position.y,
					11f, 14f, assets.signRegion);
		}
		batcher.endBatch();

		drawStageText(viewPoint.position.x);
		
		// The completion overlay appears once nextButton is visible, drawn relative to the current
		// view x.
		if (nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {
		
	}
}
