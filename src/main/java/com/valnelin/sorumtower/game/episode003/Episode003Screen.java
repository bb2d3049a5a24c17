/*
 * Runs episode three as a screen built from the episode assets, a hopping standby figure, two
 * animation objects, a camera shake and a pannable view point. update advances every timer each
 * frame whatever the state, while updateRUNNING reads touches and starts or hides the objects.
 * present then draws exactly one figure, chosen from the same visible and started flags. The
 * camera position is the view point plus the shake offset.
 */
package com.valnelin.sorumtower.game.episode003;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseEpisodeScreen;
import com.valnelin.sorumtower.game.episode003.item.RootManAnimation;
import com.valnelin.sorumtower.game.episode003.item.RootManStandby;
import com.valnelin.sorumtower.game.episode003.item.ViewPointE003;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.Shake;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * GAME_READY holds input for the 7-second opening. In GAME_RUNNING the player pans and taps the
 * standby figure. When its move animation ends, the attack plays with shake, vibration and sound,
 * and three taps on the attack figure advance the stage.
 */
public class Episode003Screen extends BaseEpisodeScreen {
	private static final int EPISODE_NO = 3;
	
	/**
	 * Field initializers run right after super(game) returns and before the constructor body, so
	 * the animation running times are ready when move and attack are built.
	 */
	AssetsE003 assets = new AssetsE003(glGame);
	ViewPointE003 viewPoint = new ViewPointE003();
	RootManStandby standby;
	RootManAnimation move;
	RootManAnimation attack;
	Shake shake;
	DelayTime openingDelayTime;
	/**
	 * Last touch x in raw screen pixels; each drag pans by the difference from it.
	 */
	float view_x;
	Vibrator vibrator;
	/**
	 * Set once the standby figure is tapped, so resume does not restart the background music.
	 */
	boolean musicStopped;
	
	public Episode003Screen(Game game, int next_stage) {
		super(game);
		this.initCommonObject();
		
		standby = new RootManStandby();
		// Each object is sized by the running time of its own animation.
		move = new RootManAnimation(assets.rootManMoveAnimation.getRunningTime());
		attack = new RootManAnimation(assets.rootManAttackAnimation.getRunningTime());
		shake = new Shake(0.25f);
		// The 7 s opening timer starts here and is advanced in update while the state is
		// GAME_READY.
		openingDelayTime = new DelayTime(7.0f);
		openingDelayTime.start();
		state = GAME_READY;
		playTime = 0;
		vibrator = (Vibrator) glGame.getSystemService(Context.VIBRATOR_SERVICE);

		saveEpisode(EPISODE_NO, next_stage);
	}

	@Override
	protected AssetsE003 getAssets() {
		return this.assets;
	}
	
	private void playMusic() {
		this.assets.playMusic(this.assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
		super.resume();
		if (assets != null) {
			assets.reload();
			// Music is restarted only while musicStopped is still false.
			if(!musicStopped) playMusic();
		}
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// All objects advance every frame in every state, so the opening timer counts during
		// GAME_READY.
		standby.update(deltaTime);
		move.update(deltaTime);
		attack.update(deltaTime);
		openingDelayTime.update(deltaTime);
		shake.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		// input is drained while the opening plays
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		// After 7 seconds the screen switches to GAME_RUNNING.
		if (openingDelayTime.isComplete()) {
    		state = GAME_RUNNING;
		}
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// While move is started, the fetched touches are discarded. Once move completes, hide
		// clears its started flag, so the swap to attack, shake, 250 ms vibration and sound runs a
		// single time.
		if (move.isStarted()) {
			if (move.isComplete()) {
				move.hide();
				attack.start();
				shake.start();
				this.assets.vibration(vibrator, 250);
				this.assets.playSound(this.assets.vesselmanFaceSound);
			}
			return;
		}

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent e = touchEvents.get(i);
			touchPoint.set(e.x, e.y);
			guiCam.touchToWorld(touchPoint);
			switch (e.type) {
				case Input.TouchEvent.TOUCH_DOWN:
					// Panning uses raw x, not touchPoint: from view_x 300 to e.x 270 the view
					// moves by +30.
					view_x = e.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					viewPoint.update(deltaTime, view_x - e.x);
					view_x = e.x;
					break;
				case Input.TouchEvent.TOUCH_UP:
					break;
			}
			// Both CLICK_TOUCH and CLICK_SUCCESS start the move, so the first touch-up inside the
			// standby bounds is enough.
			if (standby.isVisible()) {
				switch (standby.click(e.type, touchPoint)) {
					case RootManStandby.CLICK_NONE:
						break;
					case RootManStandby.CLICK_TOUCH:
					case RootManStandby.CLICK_SUCCESS:
						this.assets.playSound(this.assets.vesselmanComingSound);
						move.start();
						standby.hide();
                        Assets.stopMusic();
                        musicStopped = true;
						break;
				}
			}
			// Attack taps count only after the attack has finished playing; the third counted
			// touch-up returns CLICK_SUCCESS and advances the stage.
			if (attack.isComplete()) {
				switch (attack.click(e.type, touchPoint)) {
					case RootManAnimation.CLICK_NONE:
						break;
					case RootManAnimation.CLICK_TOUCH:
						break;
					case RootManAnimation.CLICK_SUCCESS:
						nextStage();
						break;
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
		// The shake offset is applied to x only; y follows the view point.
		guiCam.position.set(viewPoint.position.x + shake.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);        
        this.drawCommonObject(viewPoint.position.x);
        this.drawInventoryObject(viewPoint.position.x);

        batcher.beginBatch(assets.items);
        if (standby.isVisible()) {
	        // The standby figure is drawn as the first move frame, at time 0.
	        TextureRegion keyFrame = assets.rootManMoveAnimation.getKeyFrame(0.0f, Animation.ANIMATION_NONLOOPING);
			batcher.drawSprite(standby.position.x, standby.position.y, RootManAnimation.WIDTH, RootManAnimation.HEIGHT, keyFrame);
		} else if (move.isStarted()) {
			TextureRegion keyFrame = assets.rootManMoveAnimation.getKeyFrame(move.stateTime, Animation.ANIMATION_NONLOOPING);
			if (keyFrame != null) {
				batcher.drawSprite(move.position.x, move.position.y, RootManAnimation.WIDTH, RootManAnimation.HEIGHT, keyFrame);
			}
		} else if (attack.isStarted()) {
			// The attack keeps looping after it completes, so it stays animated while the player
			// taps it.
			TextureRegion keyFrame = assets.rootManAttackAnimation.getKeyFrame(attack.stateTime, Animation.ANIMATION_LOOPING);
			if (keyFrame != null) {
				batcher.drawSprite(attack.position.x, attack.position.y, RootManAnimation.WIDTH, RootManAnimation.HEIGHT, keyFrame);
			}
		}
		batcher.endBatch();
	}
}
