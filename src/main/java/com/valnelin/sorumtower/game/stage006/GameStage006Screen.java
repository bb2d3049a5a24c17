/*
 * Runs stage 6, a tilt puzzle in which the device orientation sets the angle of a large rotating
 * liquid sprite and the player reveals four hidden buttons. Each button toggles only while that
 * angle is inside its own range. Every frame, update advances the sprite with the current
 * orientation. updateReady then waits until the sprite reports complete. updateRUNNING handles
 * view dragging and button clicks until every button is visible and the angle also fits button 0's
 * range, and then starts the sprite's reverse. When the reverse finishes, the state moves to
 * GAME_LEVEL_END, the door opens, and updateLevelEnd saves progress when need_save is set. present
 * draws everything relative to the scrolled view point.
 */
package com.valnelin.sorumtower.game.stage006;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.stage006.item.DarkBG;
import com.valnelin.sorumtower.game.stage006.item.RotateBloody;
import com.valnelin.sorumtower.game.stage006.item.ViewPoint031;
import com.valnelin.sorumtower.game.stage006.item.WaterButton;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage006Screen extends BaseGameScreenIn {
	private static final int STAGE_NO = 6;

	/**
	 * Holds the x of the previous touch, so each drag event can become a horizontal offset for the
	 * view point.
	 */
	float view_x;
	Assets006 assets;
	ViewPoint031 viewPoint;
	
	DarkBG darkBG;
	List<WaterButton> waterButtons;
	
	RotateBloody rotateWater;
	DelayTime delayComplete;
	
	/**
	 * Makes the fill sound play once, on the first ready frame, and not on every ready frame.
	 */
	boolean start_sound;
	
	public GameStage006Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		assets = new Assets006(glGame);
		viewPoint = new ViewPoint031();
		initCommonObject();
		
		darkBG = new DarkBG();
		waterButtons = new ArrayList<>(Assets006.BUTTONS_NUM);
		for (int i = 0; i < Assets006.BUTTONS_NUM; ++i) {
			waterButtons.add( new WaterButton(i) );
		}
		rotateWater = new RotateBloody();
		rotateWater.show();
		
		delayComplete = new DelayTime(3.0f);
		
		state = GAME_READY;
		playTime = 0;
		start_sound = false;
	}
	
	@Override
	protected Assets006 getAssets() {
		return assets;
	}


	/**
	 * GAME_READY and GAME_LEVEL_END use the first track; any other state uses the second.
	 */
	private void playMusic() {
		if (state == GAME_LEVEL_END || state == GAME_READY)
			assets.playMusic(assets.backgroundMusic[0]);
		else
			assets.playMusicSound(assets.backgroundMusic[1]);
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
		
		rotateWater.update(deltaTime, game.getInput().getOrientation());
		delayComplete.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		// Events are fetched and discarded here, so the ready phase ignores player input.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		if (!start_sound) {
			assets.playSound(assets.waterFillSound);
			start_sound = true;
		}
		
		// The state is set before playMusic because playMusic picks the track from it. Here it
		// selects track 1 after the ready track is stopped.
		if (rotateWater.isComplete()) {
			state = GAME_RUNNING;
			Assets.stopMusic();
			playMusic();
		}
	}
	
	/**
	 * True only when all four buttons are visible and the angle is in button 0's range (0 to under
	 * 30, or over 330 to 360). For example, all buttons visible at angle 10 completes the stage,
	 * but at angle 90 it does not.
	 */
	private boolean isComplete() {
		for (WaterButton button : waterButtons) {
			if (!button.isVisible())
				return false;
		}
		
		return WaterButton.enable(0, rotateWater.getAngle());
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// While reversing, touches are ignored. The level ends (GAME_LEVEL_END, door opens) once
		// the reverse finishes.
		if (rotateWater.isReversing()) {
			if (rotateWater.isReversed()) {
				state = GAME_LEVEL_END;
				Assets.stopMusic();
				playMusic();
				
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else {
			int len = touchEvents.size();
			for(int i = 0; i < len; ++i) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				switch (event.type) {
				case Input.TouchEvent.TOUCH_DOWN:
					// TOUCH_DOWN records the start x. Each drag then moves the view by previous x
					// minus current x, so a finger moving from 300 to 280 shifts the view +20
					// before clamping.
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					viewPoint.update(deltaTime, view_x - event.x );
					view_x = event.x;
					break;
				}
				
				for (WaterButton button : waterButtons) {
					// Every event, drags included, is offered to every button, but click acts only
					// on event type 1. Result 1 means the button was shown and 2 means it was
					// hidden, and both play the click sound.
					switch (button.click(event.type, touchPoint, rotateWater.getAngle())) {
					case 1:
						assets.playSound(assets.clickSound);
						break;
					case 2:
						assets.playSound(assets.clickSound);
						break;
					}
				}
			}
			
			// Completion is checked after all of this frame's events have been handled.
			if (isComplete()) {
				rotateWater.revers();
				delayComplete.start();
				assets.playSound(assets.waterFillSound);
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		if (need_save)
			saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		// The camera follows the view point, so the later draw calls are placed in world
		// coordinates under the scrolled view.
		guiCam.position.set( viewPoint.position.x, viewPoint.position.y );
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);
		// The background and the buttons share the items texture in one batch. Button i uses its
		// own size from WaterButton and the region with the same index.
		batcher.beginBatch(assets.items);
		if (darkBG.isVisible())
			batcher.drawSprite(darkBG.position.x, darkBG.position.y, 800, 800, assets.darkBGRegion);
		for (int i = 0; i < Assets006.BUTTONS_NUM; ++i) {
			WaterButton waterButton = waterButtons.get(i);

			if (waterButton.isVisible())
				batcher.drawSprite(
					waterButton.position.x , waterButton.position.y, 
					WaterButton.WIDTH[i], WaterButton.HEIGHT[i], 
					assets.offButtonRegion[i]);
		}
		batcher.endBatch();
		
		if (rotateWater.isVisible()) {
			batcher.beginBatch(assets.water);
			TextureRegion region = assets.waterAnimation.getKeyFrame(rotateWater.stateTime, 0);
			if (region != null) {
				// The sprite is drawn rotated by the tilt angle only while running and not
				// reversing. In ready, during the reverse and at level end it is drawn unrotated.
				if (state == GAME_RUNNING && !rotateWater.isReversing()) 
					batcher.drawSprite(
						rotateWater.position.x , rotateWater.position.y, 
						RotateBloody.WIDTH, RotateBloody.HEIGHT,
						rotateWater.getAngle(), region);
				else
					batcher.drawSprite(
							rotateWater.position.x , rotateWater.position.y, 
							RotateBloody.WIDTH, RotateBloody.HEIGHT,
							region);
			}
			batcher.endBatch();
		}
		
		drawStageText(viewPoint.position.x);
		if (nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);
		if (state == GAME_OVER)
			drawGameover(viewPoint.position.x);
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void dispose() {
		
	}
}
