/*
 * Runs a stage where five wall switches must be turned on in one order. Each touch pans the view
 * on drag and is passed to every switch. A switch turning on appends its number to lights and
 * turning off removes it. The stage ends once the first five entries read 3, 5, 10, 2, 4, that is
 * button, right exit, left light, right light, left exit. present then draws the scene at the
 * view's x, choosing each switch's frame from its current state.
 */
package com.valnelin.sorumtower.game.stage027;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage027.item.DownSign;
import com.valnelin.sorumtower.game.stage027.item.ExitLeft;
import com.valnelin.sorumtower.game.stage027.item.ExitRight;
import com.valnelin.sorumtower.game.stage027.item.Hint;
import com.valnelin.sorumtower.game.stage027.item.LightLeft;
import com.valnelin.sorumtower.game.stage027.item.LightRight;
import com.valnelin.sorumtower.game.stage027.item.TitleSign;
import com.valnelin.sorumtower.game.stage027.item.UpDownButton;
import com.valnelin.sorumtower.game.stage027.item.UpSign;
import com.valnelin.sorumtower.game.stage027.item.ViewPoint008;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage027Screen extends BaseGameScreenOut {
	private static final int STAGE_NO = 27;
	private final static int LIGHTS_NUM = 5;
	
	/**
	 * Raw screen x of the last touch-down or drag, used to turn finger motion into a scroll delta.
	 */
	float view_x;
	
	Assets027 assets;
	/**
	 * Switch numbers in the order they were turned on, holding at most LIGHTS_NUM entries.
	 */
	List<Integer> lights;
	
	// items
	ViewPoint008 viewPoint;
	
	TitleSign titleSign;
	UpDownButton upDownButton;
	UpSign upSign;
	DownSign downSign;
	LightLeft lightLeft;
	ExitLeft exitLeft;
	LightRight lightRight;
	ExitRight exitRight;
	Hint hint;
	
	public GameStage027Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		
		assets = new Assets027(glGame);
		viewPoint = new ViewPoint008();
		
		initCommonObject();
		
		titleSign = new TitleSign();
		upDownButton = new UpDownButton();
		upSign = new UpSign();
		downSign = new DownSign();
		lightLeft = new LightLeft();
		exitLeft = new ExitLeft();
		lightRight = new LightRight();
		exitRight = new ExitRight();
		hint = new Hint();
		
		lights = new ArrayList<Integer>(LIGHTS_NUM);
		
		// Starts in the running state, so no ready tap is needed on entry.
		state = GAME_RUNNING;
		playTime = 0;
	}
	
	@Override
	protected Assets027 getAssets() {
		return assets;
	}
	
	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		
		// Each time the screen resumes, after the base resume, textures are reloaded and the music
		// restarts.
		if(assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			// 실제 World 좌표 변환
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type) {
				case Input.TouchEvent.TOUCH_UP:
					// Any finger lift leaves the ready state; the touch point is converted but not
					// otherwise used.
					state = GAME_RUNNING;
					break;
			}
		}
	}
	
	private void lightOn(final int no) {
		// Once five numbers are stored, further turn-ons are ignored, so the player must turn one
		// off to make room.
		if(lights.size() < LIGHTS_NUM)
			lights.add(no);
	}
	
	private void lightOff(final int no) {
		// Walks backwards so removing an entry does not shift the next one past the index. Every
		// copy of no is removed and later entries move up; for example, [3, 5, 2, 10, 4] with no 2
		// becomes [3, 5, 10, 4].
		for (int i = lights.size() - 1; i >= 0; i--) {
			Integer light = lights.get(i);
			// The Integer is unboxed, so this compares values rather than references.
			if (light == no) {
				lights.remove(i);
			}
		}
	}

	private int getLigit(final int index) {
		// Returns -1 for an index not yet filled, which matches no switch number, so the check
		// below fails until all five are on.
		int ligit = -1;
		if (lights.size() > index)
			ligit = lights.get(index);

		return ligit;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);

			// 실제 World 좌표 변환
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// 시점 이동
			switch (event.type) {
			case Input.TouchEvent.TOUCH_DOWN:
				// Dragging from x 300 to 250 passes 300 - 250 = 50, moving the view right; it uses
				// the raw screen x, not the world point.
				view_x = event.x;
				break;
			case Input.TouchEvent.TOUCH_DRAGGED:
				viewPoint.update(deltaTime, (view_x - event.x));
				view_x = event.x;
				break;
			}

			// Items
			final int up_down_button_no = 3;
			// Each switch gets every event. A return of 1 removes its number and 2 appends it,
			// both with a click sound, and other values do nothing.
			switch (upDownButton.click(event.type, touchPoint)) {
			case 1: // ON -> OFF
				assets.playSound(assets.elevatorButtonSound);
				lightOff(up_down_button_no);
				break;
			case 2:
				assets.playSound(assets.elevatorButtonSound);
				lightOn(up_down_button_no);
				break;
			default:
				break;
			}
			
			final int exit_right_no = 5;
			switch (exitRight.click(event.type, touchPoint)) {
			case 1: // ON -> OFF
				assets.playSound(assets.exitLightCilckSound);
				lightOff(exit_right_no);
				break;
			case 2:
				assets.playSound(assets.exitLightCilckSound);
				lightOn(exit_right_no);
				break;
			default:
				break;
			}
			
			final int light_left_no = 10;
			switch (lightLeft.click(event.type, touchPoint)) {
			case 1: // ON -> OFF
				assets.playSound(assets.wallLightClickSound);
				lightOff(light_left_no);
				break;
			case 2:
				assets.playSound(assets.wallLightClickSound);
				lightOn(light_left_no);
				break;
			default:
				break;
			}
			
			final int light_right_no = 2;
			switch (lightRight.click(event.type, touchPoint)) {
			case 1: // ON -> OFF
				assets.playSound(assets.wallLightClickSound);
				lightOff(light_right_no);
				break;
			case 2:
				assets.playSound(assets.wallLightClickSound);
				lightOn(light_right_no);
				break;
			default:
				break;
			}
			
			final int exit_left_no = 4;
			switch (exitLeft.click(event.type, touchPoint)) {
			case 1: // ON -> OFF
				assets.playSound(assets.exitLightCilckSound);
				lightOff(exit_left_no);
				break;
			case 2:
				assets.playSound(assets.exitLightCilckSound);
				lightOn(exit_left_no);
				break;
			default:
				break;
			}
		}
		
		// Order matters, not just the set. Turning on 3, 5, 10, 2, 4 in that sequence solves it,
		// while the same five in another order fill the list and block additions until some are
		// turned off.
		if (getLigit(0) == 3
			&& getLigit(1) == 5
			&& getLigit(2) == 10
			&& getLigit(3) == 2
			&& getLigit(4) == 4) {

			// 정답화면으로 천이
			state = GAME_LEVEL_END;
			// Plays the shared arrival sound and calls move on inside as the stage ends.
			assets.playSound(assets.elevatorComingSound);
			inside.move();
		}
		
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		
		super.updateLevelEnd(deltaTime);
		
		// Saving happens only while the base class's need_save flag is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();
		// The camera follows the view point, so panning in update shifts everything drawn below.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);
		
		batcher.beginBatch(assets.items);

        // Draw sizes equal the region sizes cut in Assets027.
        batcher.drawSprite(titleSign.position.x, titleSign.position.y, 277, 28, assets.titleSignRegion);
		batcher.drawSprite(upDownButton.position.x, upDownButton.position.y, 41, 92, assets.buttonRegion);
		// The arrows only appear while the button reports on.
		if (upDownButton.isOn()) {
			batcher.drawSprite(upSign.position.x, upSign.position.y, 20, 20, assets.upSignRegion);
			batcher.drawSprite(downSign.position.x, downSign.position.y, 20, 20, assets.downSignRegion);
		}
		// getIndex picks frame 0 or 1 of each two-frame region array.
		batcher.drawSprite(lightLeft.position.x, lightLeft.position.y, 142, 218, assets.lightLeftRegion[lightLeft.getIndex()]);
		batcher.drawSprite(exitLeft.position.x, exitLeft.position.y, 96, 70, assets.exitLeftRegion[exitLeft.getIndex()]);
		batcher.drawSprite(lightRight.position.x, lightRight.position.y, 142, 218, assets.lightRightRegion[lightRight.getIndex()]);
		batcher.drawSprite(exitRight.position.x, exitRight.position.y, 96, 70, assets.exitRightRegion[exitRight.getIndex()]);
		batcher.drawSprite(hint.position.x, hint.position.y, 158, 203, assets.hintRegion);
		

		batcher.endBatch();
		
		drawStageText(viewPoint.position.x);

		// The completion overlay is drawn only once the base class's next button is visible.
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
