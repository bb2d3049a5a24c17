/*
 * Runs episode four's scene: a two-second opening delay, then a standby girl that answers taps, a
 * walk, an attack and a still finish image that leads to the next stage. update advances every
 * timer each frame, while the state-specific methods read input and trigger the next phase.
 * present draws whichever phases are active from one sprite sheet, with the camera following a
 * draggable viewpoint plus a shake offset. Phases are chained by completion checks, so each must
 * be started by the one before it for the sequence to advance.
 */
package com.valnelin.sorumtower.game.episode004;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseEpisodeScreen;
import com.valnelin.sorumtower.game.episode004.item.GirlAttack;
import com.valnelin.sorumtower.game.episode004.item.GirlFinish;
import com.valnelin.sorumtower.game.episode004.item.GirlMove;
import com.valnelin.sorumtower.game.episode004.item.GirlStandby;
import com.valnelin.sorumtower.game.episode004.item.ViewPointE004;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.Shake;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * GAME_READY waits out the opening delay and GAME_RUNNING runs the scene. The sequence is
 * standby, then three taps, then walk, attack and finish, then three taps to go to the next stage.
 */
public class Episode004Screen extends BaseEpisodeScreen {
	private static final int EPISODE_NO = 4;
	AssetsE004 assets;
	ViewPointE004 viewPoint;
	GirlStandby standby;
	GirlMove move;
	GirlAttack attack;
	GirlFinish finish;
	DelayTime openingDelayTime;
	Shake shake;
	float view_x;
	float bgm_volume;
	Vibrator vibrator;
	
	public Episode004Screen(Game game, int next_stage) {
		super(game);
		
		this.assets = new AssetsE004(glGame);
		this.viewPoint = new ViewPointE004();
		
		initCommonObject();
		
		// Each phase object gets its animation's running time as its duration, so its completion
		// lines up with the end of the animation.
		this.standby = new GirlStandby(this.assets.standbyAnimation.getRunningTime());
		this.move = new GirlMove(this.assets.moveAnimation.getRunningTime());
		this.attack = new GirlAttack(this.assets.attackAnimation.getRunningTime());
		this.finish = new GirlFinish();
		this.shake = new Shake(0.25f);
		// Started here, so the delay counts down from the first update while the state is
		// GAME_READY.
		this.openingDelayTime = new DelayTime(2.0f);
		this.openingDelayTime.start();
		// Mirrors the music's initial 0.1 volume so the fade in update continues from it rather
		// than jumping.
		this.bgm_volume = 0.1f;
		
		this.state = GAME_READY;		// ready
		this.playTime = 0.0f;
		
		this.vibrator = (Vibrator)glGame.getSystemService(Context.VIBRATOR_SERVICE);
		
		saveEpisode(EPISODE_NO, next_stage);
	}
	
	@Override
	protected AssetsE004 getAssets() {
		return this.assets;
	}
	
	private void playMusic() {
		this.assets.playMusic(this.assets.backgroundMusic);
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		super.resume();
		// Resume reloads the sprite sheet and restarts the looping music; pause and dispose do
		// nothing in this screen.
		if (this.assets != null) {
			this.assets.reload();
			playMusic();
		}
	}

	@Override
	public void dispose() {
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// All phase timers and the shake advance here in every state, so the state methods only
		// check completion.
		this.standby.update(deltaTime);
		this.move.update(deltaTime);
		this.attack.update(deltaTime);
		this.openingDelayTime.update(deltaTime);
		this.shake.update(deltaTime);
		// fade the music in while running
		if (this.state == GAME_RUNNING && this.bgm_volume < 1.0f) {
			// Fade-in at 0.05 per second: from 0.1 it takes about 18 seconds to reach 1.0, and the
			// last step may land slightly above 1.0 before the check stops it.
			this.bgm_volume += (0.05f * deltaTime);
			this.assets.backgroundMusic.setVolume(this.bgm_volume);
		}
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		// Pending touch and key events are fetched and ignored, so taps during the delay trigger
		// nothing.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		if (this.openingDelayTime.isComplete()) {
			this.state = GAME_RUNNING;		// running
			// The standby only starts animating once the delay has passed.
			this.standby.start();
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		this.playTime += deltaTime;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		/**
		 * 연출 중
		 */
		if (this.move.isStarted()) {
			// While the walk or attack plays, touch events are fetched but not handled, so the
			// sequence cannot be interrupted; the walk hands off to the attack when its duration
			// is over.
			if (this.move.isComplete()) {
				this.move.hide();
				this.attack.start();
			}
		} else if (this.attack.isStarted()) {
			if (this.attack.isComplete()) {
				// hide clears the attack's started flag. The finish is shown in the same step, so
				// it draws from the next present. The shake, the 250 ms vibration and the bite
				// sound fire once here.
				this.attack.hide();
				this.finish.show();
				this.shake.start();
				this.assets.vibration(this.vibrator, 250L);
				this.assets.playSound(this.assets.girlBiteSound);
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				this.touchPoint.set(event.x, event.y);
				this.guiCam.touchToWorld(touchPoint);
				
				/**
				 * viewpoint move
				 */
				switch (event.type) {
				case Input.TouchEvent.TOUCH_DOWN:		// touch down
					// Drag deltas are measured in raw screen x from the last touch position, not
					// in world coordinates.
					this.view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:		// dragged
					// Dragging left moves the view right: going from 300 to 280 gives moveX 20, so
					// the view center shifts 20 to the right before clamping.
					this.viewPoint.update(deltaTime, this.view_x - event.x);
					this.view_x = event.x;
					break;
				default:
					break;
				}
				/**
				 * GirlStandby
				 */
				if (this.standby.isVisible()) {
					// Taps one and two on the standby return 1 and play the laugh. The third
					// returns 2, plays the scream and starts the walk. Later events in the same
					// batch find the standby hidden.
					switch (this.standby.click(event.type, this.touchPoint)) {
					case 1:
						assets.playSound(assets.girlLaughingSound);
						break;
					case 2:
						assets.playSound(assets.girlScreamSound);
						this.move.start();
						break;
					default:
						break;
					}
				}
				/**
				 * finish
				 */
				if (this.finish.isVisible()) {
					// The finish reacts only to its third and later taps inside its bounds, which
					// call nextStage.
					switch (this.finish.click(event.type, this.touchPoint)) {
					case 2:
						nextStage();
						break;
					default:
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void updateLevelEnd (float deltaTime) {
		super.updateLevelEnd(deltaTime);
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = this.glGraphics.getGL();
		
		// Camera x combines the dragged viewpoint with the shake offset, so the whole scene
		// jitters while the shake runs.
		this.guiCam.position.set(this.viewPoint.position.x + this.shake.position.x, this.viewPoint.position.y);
		this.guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
		// Common and inventory objects are drawn against the same viewpoint x before the batch for
		// this episode's sheet begins.
		drawCommonObject(this.viewPoint.position.x);
		drawInventoryObject(this.viewPoint.position.x);

		TextureRegion keyFrame = null;
		
		this.batcher.beginBatch(this.assets.items);

		if (this.standby.isVisible()) {
			// The standby loops for as long as it is visible; its size comes from GirlMove, whose
			// values match GirlStandby's 61 by 80.
			keyFrame = this.assets.standbyAnimation.getKeyFrame(standby.stateTime, Animation.ANIMATION_LOOPING);
			if (keyFrame != null) {
				this.batcher.drawSprite(this.standby.position.x, this.standby.position.y,
						GirlMove.WIDTH, GirlMove.HEIGHT, keyFrame);
			}
		}
		
		if (this.move.isStarted()) {
			// Walk and attack play once rather than looping; the null check skips drawing when no
			// frame is returned.
			keyFrame = this.assets.moveAnimation.getKeyFrame(this.move.stateTime, Animation.ANIMATION_NONLOOPING);
			if (keyFrame != null) {
				this.batcher.drawSprite(this.move.position.x, this.move.position.y,
						GirlMove.WIDTH, GirlMove.HEIGHT, keyFrame);
			}
		}
		
		if (this.attack.isStarted()) {
			keyFrame = this.assets.attackAnimation.getKeyFrame(this.attack.stateTime, Animation.ANIMATION_NONLOOPING);
			if (keyFrame != null) {
				this.batcher.drawSprite(this.attack.position.x, this.attack.position.y,
						GirlAttack.WIDTH, GirlAttack.HEIGHT, keyFrame);
			}
		}
		
		// The finish is a single still region, drawn every frame once shown.
		if (this.finish.isVisible()) {
			this.batcher.drawSprite(this.finish.position.x, this.finish.position.y,
					GirlFinish.WIDTH, GirlFinish.HEIGHT, this.assets.finishRegion);
		}		

		this.batcher.endBatch();
	}

}
