/*
 * Runs episode 2 as a timed sequence: after a 1-second opening delay the state moves from
 * GAME_READY to GAME_RUNNING, the standby figure holds for two 6-second timer periods, then move1,
 * move2 and attack play in turn, and the finish image appears with a shake. update() advances
 * every timer and phase object each frame whatever the state, while updateRUNNING() checks one
 * phase per frame. present() draws each started object in one batch on the shared sheet. Input
 * only matters after the attack: drags pan the view and taps on the finish image lead to
 * nextStage().
 */
package com.valnelin.sorumtower.game.episode002;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseEpisodeScreen;
import com.valnelin.sorumtower.game.episode002.item.StraitjacketAttack;
import com.valnelin.sorumtower.game.episode002.item.StraitjacketFinish;
import com.valnelin.sorumtower.game.episode002.item.StraitjacketMove1;
import com.valnelin.sorumtower.game.episode002.item.StraitjacketMove2;
import com.valnelin.sorumtower.game.episode002.item.StraitjacketStandby;
import com.valnelin.sorumtower.game.episode002.item.ViewPointE002;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.Shake;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Episode 2 flow: ready (GAME_READY), then running (GAME_RUNNING). While running, the figure
 * stands by, runs closer in two stages and attacks. A finish image then waits for taps before the
 * next stage.
 */
public class Episode002Screen extends BaseEpisodeScreen {
	private static final int EPISODE_NO = 2;
	
	/**
	 * Built as a field initializer, so the sheet and sounds are loaded before the constructor body
	 * reads the animations' running times.
	 */
	AssetsE002 assets = new AssetsE002(glGame);
	/**
	 * Screen x of the last touch-down or drag event, used to turn drags into horizontal pan
	 * offsets.
	 */
	float view_x;
	ViewPointE002 viewPoint = new ViewPointE002();
	
	// states
	StraitjacketStandby standby;
	StraitjacketMove1 move1;
	StraitjacketMove2 move2;
	StraitjacketAttack attack;
	StraitjacketFinish finish;
	Shake shake;
	DelayTime openingDelayTime;
	DelayTime standbyDelayTime;
	/**
	 * Counts completed standby timer periods; the figure leaves standby on the second one.
	 */
	int standby_count;
	
	Vibrator vibrator;
	
	public Episode002Screen(Game game, int next_stage){
		super(game);
		
		initCommonObject();
		
		standby = new StraitjacketStandby(assets.standbyAnimation.getRunningTime());
		move1 = new StraitjacketMove1(assets.move1Animation.getRunningTime());
		move2 = new StraitjacketMove2(assets.move2Animation.getRunningTime());
		attack = new StraitjacketAttack(assets.attackAnimation.getRunningTime());
		finish = new StraitjacketFinish();
		shake = new Shake(0.25f);
		openingDelayTime = new DelayTime(1f);
		// Only the opening timer starts here; standbyDelayTime waits until updateReady() switches
		// to running.
		openingDelayTime.start();
		standbyDelayTime = new DelayTime(6f);
		standby_count = 0;
		
		// ready
		state = GAME_READY;
		
		playTime = 0f;
		
		vibrator = (Vibrator) glGame.getSystemService(Context.VIBRATOR_SERVICE);
		
		saveEpisode(EPISODE_NO, next_stage);
	}

	@Override
	protected AssetsE002 getAssets() {
		return assets;
	}
	
	private void playMusic() {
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
		standby.update(deltaTime);
		move1.update(deltaTime);
		move2.update(deltaTime);
		attack.update(deltaTime);
		openingDelayTime.update(deltaTime);
		standbyDelayTime.update(deltaTime);
		shake.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		// Events are read and dropped so that taps made during the opening delay are not handled
		// later in the running state.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		if (openingDelayTime.isComplete()) {
			// running
			state = GAME_RUNNING;
			standby.start();
			standbyDelayTime.start();
			assets.playSound(assets.prisonerStandbySound);
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Standby phase: the first completion (count 1) replays the standby sound and restarts the
		// 6-second timer, and the second (count 2) hides standby and starts move1, so standby
		// lasts about 12 seconds.
		if(standbyDelayTime.isStarting()) {
			if (standbyDelayTime.isComplete()) {
				standby_count++;
				if (standby_count > 1) {
					standby.hide();
					move1.start();
					// The chain reaches the move1 branch only once isStarting() no longer holds
					// for this timer.
					standbyDelayTime.init();
					assets.playSound(assets.prisonerRuncloserSound);
				}
				else {
					assets.playSound(assets.prisonerStandbySound);
					standbyDelayTime.start();
				}
			}
		}
		else if (move1.isStarted()) {
			if (move1.isComplete()) {
				move1.hide();
				move2.start();
			}
		}
		else if (move2.isStarted()) {
			if (move2.isComplete()) {
				move2.hide();
				attack.start();
			}
		}
		else if (attack.isStarted()) {
			if (attack.isComplete()) {
				attack.hide();
				finish.show();
				shake.start();
				assets.vibration(vibrator, 250);
				assets.playSound(assets.prisonerHitSound);
			}
		}
		else {
			// Restarts the shake and vibration each time the previous shake stops, for as long as
			// attack reports complete, so the hit effect repeats while the finish image waits.
			if(attack.isComplete() && !shake.isStarting()) {
				shake.start();
				assets.vibration(vibrator, 250);
			}

			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				// touchPoint is in world coordinates for the finish hit test, while panning below
				// uses raw screen x.
				guiCam.touchToWorld(touchPoint);
				switch (event.type) {
				case TouchEvent.TOUCH_DOWN: // touch down
					view_x = event.x;
					break;
				case TouchEvent.TOUCH_DRAGGED: // dragged
					// A drag from x 300 to 280 gives moveX = 20 and moves the view right by 20,
					// within ViewPointE002's clamp.
					viewPoint.update(deltaTime, view_x-event.x);
					view_x = event.x;
					break;
				default:
					break;
				}
				if(finish.isVisible()) {
					// finish.click() returns 2 on the third tap-up inside its bounds; earlier taps
					// return 1 and are ignored here.
					switch (finish.click(event.type, touchPoint)) {
					case 2:
						// FINISH
						nextStage();
						break;
					default:
						// DO NOT ANYTHING
						break;
					}
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// Camera x combines the panned view point with the shake offset, while y follows the view
		// point only, so the shake is horizontal.
		guiCam.position.set(viewPoint.position.x + shake.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);
		batcher.beginBatch(assets.items);
		// Standby is also drawn during GAME_READY, so the figure is on screen before its timer
		// starts.
		if (standby.isStarted() || state == GAME_READY) {
			TextureRegion keyFrame = assets.standbyAnimation.getKeyFrame(standby.stateTime, Animation.ANIMATION_LOOPING);
			if(keyFrame != null)
				batcher.drawSprite(standby.position.x, standby.position.y, StraitjacketStandby.WIDTH, StraitjacketStandby.HEIGHT, keyFrame);
		}
		if (move1.isStarted()) {
			TextureRegion keyFrame = assets.move1Animation.getKeyFrame(move1.stateTime, Animation.ANIMATION_NONLOOPING);
			if(keyFrame != null)
				batcher.drawSprite(move1.position.x, move1.position.y, StraitjacketMove1.WIDTH, StraitjacketMove1.HEIGHT, keyFrame);
		}
		// Move2 stays drawn while the attack plays and is drawn first, so the attack frames are
		// layered over it.
		if (move2.isStarted() || attack.isStarted()) {
			TextureRegion keyFrame = assets.move2Animation.getKeyFrame(move2.stateTime, Animation.ANIMATION_NONLOOPING);
			if(keyFrame != null)
				batcher.drawSprite(move2.position.x, move2.position.y, StraitjacketMove2.WIDTH, StraitjacketMove2.HEIGHT, keyFrame);
		}
		if (attack.isStarted()) {
			TextureRegion keyFrame = assets.attackAnimation.getKeyFrame(attack.stateTime, Animation.ANIMATION_NONLOOPING);
			if(keyFrame != null)
				batcher.drawSprite(attack.position.x, attack.position.y, StraitjacketAttack.WIDTH, StraitjacketAttack.HEIGHT, keyFrame);
		}
		if (finish.isVisible()) {
			batcher.drawSprite(finish.position.x, finish.position.y, StraitjacketFinish.WIDTH, StraitjacketFinish.HEIGHT, assets.finishRegion);
		}
		batcher.endBatch();
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}
}
