/*
 * Stage 12 screen: the player turns four ropes to set their values and can drag the view sideways.
 * Tapping the gauge opens a zoomed view that shows one bar per rope. A 60-second timer runs from
 * the first tap; if it ends before the rope values match, a blood effect plays and the game ends.
 */
package com.valnelin.sorumtower.game.stage012;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.TimeProgress;
import com.valnelin.sorumtower.game.stage012.item.Gauge;
import com.valnelin.sorumtower.game.stage012.item.GaugeZoom;
import com.valnelin.sorumtower.game.stage012.item.Rope;
import com.valnelin.sorumtower.game.stage012.item.ViewPoint011;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage012Screen extends BaseGameScreenIn {
	
	private static final int STAGE_NO = 12;
	private static final int ROPES_NUM = 4;
	private static final int TIME_LIMIT = 60;
	
	/**
	 * Screen x of the last down or drag event, used to turn drags into view offsets.
	 */
	float view_x;

	Assets012 assets;

	ViewPoint011 viewPoint;
	Gauge gauge;
	GaugeZoom gaugeZoom;
	List<Rope> ropes;
	
	public GameStage012Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);

		assets = new Assets012(glGame);
		
		viewPoint = new ViewPoint011();
		
		initCommonObject();
		
		gauge = new Gauge();
		gaugeZoom = new GaugeZoom();
		timeProgress = new TimeProgress(TIME_LIMIT);
		ropes = new ArrayList<Rope>(ROPES_NUM);
		for(int i=0; i< ROPES_NUM; i++) {
			ropes.add(new Rope(i));
		}
		
		// GAME_READY waits for a tap; play, the cleared door and game over follow.
		state = GAME_READY;
		playTime = 0f;
	}
	
	@Override
	protected Assets012 getAssets() {
		return assets;
	}

	/**
	 * Picks the track from the blood effect's visibility, so the same call restores the right
	 * music after a resume or a timeout.
	 */
	private void playMusic() {
		if(bloody.isVisible())
			assets.playMusicSound(assets.backgroundMusic[1]);
		else
			assets.playMusic(assets.backgroundMusic[0]);
	}
	
	@Override
	public void resume() {
		super.resume();
		// Guards against resume running before the constructor has created the assets.
		if(assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// The zoomed gauge follows the camera's x, so it stays on screen while the view scrolls.
		gaugeZoom.update(guiCam.position.x);
		timeProgress.update(deltaTime);
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and thrown away, so they do not pile up.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for(int i=0; i<len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			switch(event.type) {
			case Input.TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				timeProgress.show();
				break;
			}
		}
	}
	
	/**
	 * An index past the list yields -1, which never equals any target value, so the door stays
	 * shut.
	 */
	private int getRopeValue(int index) {
		if(ropes.size() > index) {
			Rope rope = ropes.get(index);
			return rope.getPoint();
		}
		return -1;
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		
		// On the first timed-out frame the blood effect is shown and the music switches to slot 1.
		// Later frames wait for the effect to complete, then end the game with a scream.
		if(timeProgress.isComplete()) {
			if(bloody.isVisible()) {
				if(bloody.isComplete()) {
					state = GAME_OVER;
					assets.playSound(assets.maleScreamSound, 1f);
				}
			}
			else {
				bloody.show();
				Assets.stopMusic();
				playMusic();
			}
		}
		else  {
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			int len = touchEvents.size();
			for(int i=0; i<len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				// While the zoom is open, every touch goes only to it, so ropes, gauge and
				// scrolling are blocked until it closes.
				if(gaugeZoom.isVisible()) {
					gaugeZoom.click(event.type, touchPoint);
				}
				else {
					switch(event.type) {
					case Input.TouchEvent.TOUCH_DOWN: 
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						// The offset is previous x minus current x, so the view moves against the
						// finger. For example, a down at 300 and a drag to 250 shift the view by
						// +50.
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					}

					for(Rope rope : ropes) {
						if(rope.click(event.type, touchPoint)) {
							// A positive direction plays the down sound; zero or negative plays
							// the up sound.
							if(rope.getDir() > 0)
								assets.playSound(assets.ropeDownSound);
							else
								assets.playSound(assets.ropeUpSound);
						}
						
					}
					
					if(gauge.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						gaugeZoom.show();					
					}
				}
			}
			// the door opens once the ropes are set to 13, 3, 7, 5
			if(	getRopeValue(0) == 13 &&
				getRopeValue(1) == 3 &&
				getRopeValue(2) == 7 &&
				getRopeValue(3) == 5) {
				state = GAME_LEVEL_END;
				timeProgress.stop();
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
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

		// The camera is moved to the view target before drawing, so each layer below is positioned
		// relative to viewPoint.x.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);

		drawInventoryObject(viewPoint.position.x);
		
		
		batcher.beginBatch(assets.items);
		batcher.drawSprite(gauge.position.x, gauge.position.y, 119f, 100f, assets.gaugeRegion);
		// One sprite per rope, ROPES_NUM in all.
		for(int i=0; i<ROPES_NUM; i++) {
			Rope rope = ropes.get(i);
			batcher.drawSprite(rope.position.x, rope.position.y, 84f, 594f, assets.ropeRegion);
		}
		if(gaugeZoom.isVisible()) {
			batcher.drawSprite(gaugeZoom.position.x, gaugeZoom.position.y, 480f, 472f, assets.gaugeZoomRegion);
			for(int i=0; i<ROPES_NUM; i++) {
				Rope rope = ropes.get(i);
				// Each rope's point is used as an index into BAR_Y and BAR_H, so it must stay
				// within those arrays. The bars are placed relative to the view's x, so they move
				// with the zoom.
				batcher.drawSprite(viewPoint.position.x + GaugeZoom.BAR_X[i], GaugeZoom.BAR_Y[rope.getPoint()], GaugeZoom.BAR_W, GaugeZoom.BAR_H[rope.getPoint()], assets.barRegion);
			}
		}
		batcher.endBatch();
		drawTimeProgress(viewPoint.position.x);

		drawBloodObject(viewPoint.position.x);
		drawStageText(viewPoint.position.x);
		// The next button only appears after the level end, so this draws the cleared banner only
		// then.
		if(nextButton.isVisible()) 
			drawCompeleted(viewPoint.position.x);
		
		if(state == GAME_OVER) 
			drawGameover(viewPoint.position.x);
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

}
