/*
 * Runs episode 1's watchdog scene. update advances every timer and item each frame in any state,
 * while updateReady and updateRUNNING read input for their state. Standby, move and attack hand
 * over in order: the third standby tap starts move. When move completes, it starts attack along
 * with shake, vibration and the bite sound, and taps on the finished attack advance the stage.
 * Horizontal drags pan the viewpoint, and present places the camera at that viewpoint plus the
 * shake offset.
 */
package com.valnelin.sorumtower.game.episode001;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseEpisodeScreen;
import com.valnelin.sorumtower.game.episode001.item.ViewPointE001;
import com.valnelin.sorumtower.game.episode001.item.WatchdogAttack;
import com.valnelin.sorumtower.game.episode001.item.WatchdogMove;
import com.valnelin.sorumtower.game.episode001.item.WatchdogStandby;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.Shake;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * GAME_READY waits out the 2s opening delay. GAME_RUNNING runs the dog: three taps on standby,
 * the move animation, the attack, then three taps on the attack for the next stage.
 */
public class Episode001Screen extends BaseEpisodeScreen {
	private static final int EPISODE_NO = 1;
	AssetsE001 assets = new AssetsE001(glGame);
	ViewPointE001 viewPoint = new ViewPointE001();
	WatchdogStandby standby;
	WatchdogMove move;
	WatchdogAttack attack;
	Shake shake;
	DelayTime openingDelayTime;
	Vibrator vibrator;
	/**
	 * This is set when the barking stops the music, so that resume does not restart it.
	 */
	boolean musicStopped;

	/**
	 * Raw screen x of the last touch-down or drag, used to turn drags into pan distances.
	 */
	float view_x;

	public Episode001Screen(Game game, int next_stage) {
		super(game);
		// console
		initCommonObject();
		// movie
		standby = new WatchdogStandby(assets.standbyAnimation.getRunningTime());
		// Each item gets its animation's running time as its duration, so an item's timing follows
		// the length of the animation drawn for it.
		move = new WatchdogMove(assets.moveAnimation.getRunningTime());
		attack = new WatchdogAttack(assets.attackAnimation.getRunningTime());
		shake = new Shake(0.25f);
		openingDelayTime = new DelayTime(2f);
		openingDelayTime.start();
		// ready
		state = GAME_READY;
		playTime = 0;
		vibrator = (Vibrator) glGame.getSystemService(Context.VIBRATOR_SERVICE);
		saveEpisode(EPISODE_NO, next_stage);
	}

	@Override
	protected AssetsE001 getAssets() {
		return this.assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		if (assets != null) {
			assets.reload();
			if(!musicStopped) playMusic();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// These run in every state. The opening delay must advance here for updateReady to see it
		// complete.
		standby.update(deltaTime);
		move.update(deltaTime);
		attack.update(deltaTime);
		openingDelayTime.update(deltaTime);
		shake.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		// drain pending input while waiting
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		if (openingDelayTime.isComplete()) {
			// running
			state = GAME_RUNNING;
			// Standby starts only now, so its taps are counted from this point on.
			standby.start();
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		// While move is playing, touch events are fetched but ignored, so both panning and taps
		// are off during the move animation.
		if (move.isStarted()) {
			if (move.isComplete()) {
				// Hiding move clears its started flag. That makes this branch run once, and later
				// frames fall through to touch handling, where the attack can be tapped.
				move.hide();
				attack.start();
				shake.start();
				assets.vibration(vibrator, 250);
				assets.playSound(assets.dogBiteSound);
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				// touchPoint is converted to world coordinates for hit tests, while view_x keeps
				// raw screen x for panning.
				guiCam.touchToWorld(touchPoint);
				switch (event.type) {
				case Input.TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					// Pan distance is the previous x minus the current x. Dragging from 300 to 280
					// moves the viewpoint 20 to the right before clamping.
					viewPoint.update(deltaTime, (view_x - event.x));
					view_x = event.x;
					break;
				}
				if (standby.isStarted()) {
					// click returns 1 for each of the first two in-bounds releases and 2 for the
					// third.
					switch (standby.click(event.type, touchPoint)) {
					case 1:
						assets.playSound(assets.grrrSound);
						break;
					case 2:
						assets.playSound(assets.barkingSound);
						// Hiding standby clears started, so the isStarted check stops any further
						// standby taps from being counted.
						standby.hide();
						move.start();
						Assets.stopMusic();
						musicStopped = true;
						break;
					}
				}
				// Attack taps count only once its animation has finished. Its counter is never
				// reset, so every in-bounds release from the third one on returns 2.
				if (attack.isComplete()) {
					switch (attack.click(event.type, touchPoint)) {
					case 2:
						nextStage();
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
		// The shake moves only the camera's x position.
		guiCam.position.set(viewPoint.position.x + shake.position.x,
				viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		TextureRegion keyFrame = null;

		// Common and inventory objects are drawn before the dog, at the current viewpoint x.
		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);

		batcher.beginBatch(assets.items);
		// Standby is also drawn in GAME_READY, so the dog is visible during the opening delay.
		if (standby.isStarted() || state == GAME_READY) {
			keyFrame = assets.standbyAnimation.getKeyFrame(standby.stateTime,
					Animation.ANIMATION_LOOPING);
			if (keyFrame != null) {
				batcher.drawSprite(standby.position.x, standby.position.y, WatchdogStandby.WIDTH,
						WatchdogStandby.HEIGHT, keyFrame);
			}
		}
		if (move.isStarted()) {
			keyFrame = assets.moveAnimation.getKeyFrame(move.stateTime,
					Animation.ANIMATION_NONLOOPING);
			if (keyFrame != null) {
				batcher.drawSprite(move.position.x, move.position.y, WatchdogMove.WIDTH, WatchdogMove.HEIGHT,
						keyFrame);
			}
		}
		// Attack is never hidden, so it stays on screen after finishing while taps on it are
		// awaited.
		if (attack.isStarted()) {
			keyFrame = assets.attackAnimation.getKeyFrame(attack.stateTime,
					Animation.ANIMATION_NONLOOPING);
			if (keyFrame != null) {
				batcher.drawSprite(attack.position.x, attack.position.y, WatchdogAttack.WIDTH,
						WatchdogAttack.HEIGHT, keyFrame);
			}
		}
		batcher.endBatch();
	}

}
