/*
 * Plays episode 6 as a tall vertical comic followed by a short tap interaction with the cleaner.
 * The constructor places the panel objects down a world column and starts a 1 s opening delay in
 * GAME_READY. When the delay completes, updateReady switches the state to GAME_RUNNING. While
 * running, touches go to ViewPointE006, which moves the camera. When it calls back end(), the
 * standby cleaner is shown. Tapping the standby cleaner starts the attack. When the attack
 * completes, the finish frame is shown with a screen shake, a vibration and a hit sound, and a tap
 * on the finish frame closes the activity. present draws the panels texture by texture under a
 * camera taken from the viewpoint plus the shake offset.
 */
package com.valnelin.sorumtower.game.episode006;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseEpisodeScreen;
import com.valnelin.sorumtower.game.episode006.item.CleaningManAttack;
import com.valnelin.sorumtower.game.episode006.item.CleaningManFinish;
import com.valnelin.sorumtower.game.episode006.item.CleaningManStandby;
import com.valnelin.sorumtower.game.episode006.item.ViewPointE006;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.Shake;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Episode006Screen extends BaseEpisodeScreen {

	/**
	 * Passed to saveEpisode together with next_stage when the screen is built.
	 */
	private static final int EPISODE_NO = 6;

	float view_y;
	/**
	 * Field initializers run after super(game) returns, so glGame must already be set by the base
	 * constructor when the assets are built here.
	 */
	AssetsE006 assets = new AssetsE006(glGame);

	/**
	 * end() uses standby, which is only assigned later in the constructor body, so the view point
	 * must not call end() while it is being constructed.
	 */
	ViewPointE006.ViewPointListener viewPointListener = new ViewPointE006.ViewPointListener() {
		@Override
		public void end() {
			standby.show();
		}
	};

	ViewPointE006 viewPoint = new ViewPointE006(viewPointListener);

	GameObject cut11;
	GameObject cut12;
	GameObject cut13;
	GameObject cut14;
	GameObject cut15;
	GameObject cut21;
	GameObject cut22;
	GameObject cut23;
	GameObject cut24;
	GameObject cut31;
	GameObject cut32;
	GameObject cut33;
	GameObject cut41;
	GameObject cut42;
	GameObject cut43;
	GameObject cut51;
	GameObject cut52;
	GameObject cut53;
	GameObject cut54;
	GameObject cut55;
	GameObject cut56;
	GameObject cut543;
	GameObject cut57;

	CleaningManStandby standby;
	CleaningManAttack attack;
	CleaningManFinish finish;
	Shake shake;

	DelayTime openingDelayTime;
	Vibrator vibrator;

	public Episode006Screen(Game game, int next_stage) {
		super(game);

		initCommonObject();

		// Every panel is centred at x 240 and is 480 wide, and y is measured down from 38109.
		// Heights are the source heights scaled by 480/340. For example, cut11's 149 px region
		// gives 149 × 480 / 340 ≈ 210.4, which is rounded to 211, and end_5's 278 px panels give
		// about 392.
		cut11 = new GameObject(240, 38109f + 265.5f, 480, 211f);
		cut12 = new GameObject(240, 38109f - 752.5f, 480, 1267f);
		cut13 = new GameObject(240, 38109f - 1940.5f, 480, 523f);
		cut14 = new GameObject(240, 38109f - 2769.5f, 480, 661f);
		cut15 = new GameObject(240, 38109f - 5275, 480, 812f);
		cut21 = new GameObject(240, 38109f - 7947.5f, 480, 917f);
		cut22 = new GameObject(240, 38109f - 8427.5f, 480, 917f);
		cut23 = new GameObject(240, 38109f - 8906, 480, 914f);
		// At 38109 − 8573, this panel falls inside the span covered by cut22 and cut23. It is
		// drawn later, in the end_5 batch, so it appears on top of them.
		cut24 = new GameObject(240, 38109f - 8573, 480, 428f);
		cut31 = new GameObject(240, 38109f - 14229, 480, 1260f);
		cut32 = new GameObject(240, 38109f - 17293, 480, 768f);
		cut33 = new GameObject(240, 38109f - 18312.5f, 480, 907f);
		cut41 = new GameObject(240, 38109f - 20392, 480, 946f);
		cut42 = new GameObject(240, 38109f - 21452, 480, 946f);
		cut43 = new GameObject(240, 38109f - 23458, 480, 1148f);
		cut51 = new GameObject(240, 38109f - 23650, 480, 392);
		cut52 = new GameObject(240, 38109f - 24490, 480, 392);
		cut53 = new GameObject(240, 38109f - 25792, 480, 392);
		cut54 = new GameObject(240, 38109f - 27061, 480, 392);
		cut55 = new GameObject(240, 38109f - 28432, 480, 392);
		cut56 = new GameObject(240, 38109f - 29751, 480, 392);
		// Gets its image from cut43Region and is drawn in the end_4 batch. Its height of 1148
		// matches cut43's.
		cut543 = new GameObject(240, 38109f - 31150, 480, 1148f);
		cut57 = new GameObject(240, 38109f - 32044.5f, 480, 273);

		standby = new CleaningManStandby();
		// The attack object receives the total running time of the three-frame attack animation.
		attack = new CleaningManAttack(
				assets.cleaningManAttackAnimation.getRunningTime());
		finish = new CleaningManFinish();

		shake = new Shake(0.25f);

		// The screen stays in GAME_READY for this 1 s delay before updateReady switches it to
		// running.
		openingDelayTime = new DelayTime(1.0f);
		openingDelayTime.start();

		// 준비 상태
		state = GAME_READY;
		playTime = 0;

		// Used only when the attack lands, through assets.vibration.
		vibrator = (Vibrator) glGame.getSystemService(Context.VIBRATOR_SERVICE);

		saveEpisode(EPISODE_NO, next_stage);
	}

	@Override
	protected AssetsE006 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();

		// Textures are reloaded before the music restarts. The null check skips both steps if
		// assets is not set.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// These timers advance on every update call, so the opening delay, the attack and the
		// shake progress independently of which state handler runs.
		viewPoint.update(deltaTime);
		attack.update(deltaTime);
		openingDelayTime.update(deltaTime);
		shake.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		// The event lists are fetched and discarded, so input made during the opening delay is
		// never acted on.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		if (openingDelayTime.isComplete()) {
			// 실행 상태로 전환
			state = GAME_RUNNING;
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		// 경과시간 증가
		playTime += deltaTime;

		// game.getInput()에서 받은 입력정보를 이용한다.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// While the attack is running, touches are fetched but not handled. The method returns
		// early and only checks whether the attack has completed, and at that point it swaps the
		// attack for the finish frame and triggers the shake, vibration and hit sound.
		if (attack.isStarted()) {
			if (attack.isComplete()) {
				attack.hide();
				finish.show();

				shake.start();
				assets.vibration(vibrator, 250);
				assets.playSound(assets.cleanerHitSound);
			}
			return;
		}

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Each touch is converted to world coordinates through guiCam. It then goes to the
			// first visible target, in this order: standby, finish, and otherwise the view point.
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			if (standby.isVisible()) {
				// Both result 1 and result 2 start the attack. Any other result leaves the standby
				// cleaner in place.
				switch (standby.click(event.type, touchPoint)) {
				case 1:
				case 2:
					assets.playSound(assets.cleanerRunningSound);
					standby.hide();
					attack.start();
					break;
				}
			} else if (finish.isVisible()) {
				switch (finish.click(event.type, touchPoint)) {
				// Only result 2 closes the activity. Other results from the finish frame are
				// ignored.
				case 2:
					glGame.finish();
					break;
				}
			} else {
				viewPoint.click(deltaTime, event);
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

		final GL10 gl = glGraphics.getGL();

		// 게임 카메라를 설정한다.
		guiCam.position.set(viewPoint.position.x + shake.position.x,
				viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		// 게임의 배경을 그린다.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// beginBatch binds one texture, so each panel must be drawn inside the batch of the sheet
		// its region came from. That is why cut24 appears under end_5 and cut543 appears under
		// end_4.
		batcher.beginBatch(assets.end_1);
		batcher.drawSprite(cut11.position.x, cut11.position.y, cut11.width,
				cut11.height, assets.cut11Region);
		batcher.drawSprite(cut12.position.x, cut12.position.y, cut12.width,
				cut12.height, assets.cut12Region);
		batcher.drawSprite(cut13.position.x, cut13.position.y, cut13.width,
				cut13.height, assets.cut13Region);
		batcher.drawSprite(cut14.position.x, cut14.position.y, cut14.width,
				cut14.height, assets.cut14Region);
		batcher.drawSprite(cut15.position.x, cut15.position.y, cut15.width,
				cut15.height, assets.cut15Region);
		batcher.endBatch();

		batcher.beginBatch(assets.end_2);
		batcher.drawSprite(cut21.position.x, cut21.position.y, cut21.width,
				cut21.height, assets.cut21Region);
		batcher.drawSprite(cut22.position.x, cut22.position.y, cut22.width,
				cut22.height, assets.cut22Region);
		batcher.drawSprite(cut23.position.x, cut23.position.y, cut23.width,
				cut23.height, assets.cut23Region);
		batcher.endBatch();

		batcher.beginBatch(assets.end_3);
		batcher.drawSprite(cut31.position.x, cut31.position.y, cut31.width,
				cut31.height, assets.cut31Region);
		batcher.drawSprite(cut32.position.x, cut32.position.y, cut32.width,
				cut32.height, assets.cut32Region);
		batcher.drawSprite(cut33.position.x, cut33.position.y, cut33.width,
				cut33.height, assets.cut33Region);
		batcher.endBatch();

		batcher.beginBatch(assets.end_4);
		batcher.drawSprite(cut41.position.x, cut41.position.y, cut41.width,
				cut41.height, assets.cut41Region);
		batcher.drawSprite(cut42.position.x, cut42.position.y, cut42.width,
				cut42.height, assets.cut42Region);
		batcher.drawSprite(cut43.position.x, cut43.position.y, cut43.width,
				cut43.height, assets.cut43Region);
		batcher.drawSprite(cut543.position.x, cut543.position.y, cut543.width,
				cut543.height, assets.cut43Region);
		batcher.endBatch();

		batcher.beginBatch(assets.end_5);
		batcher.drawSprite(cut51.position.x, cut51.position.y, cut51.width,
				cut51.height, assets.cut51Region);
		batcher.drawSprite(cut52.position.x, cut52.position.y, cut52.width,
				cut52.height, assets.cut52Region);
		batcher.drawSprite(cut53.position.x, cut53.position.y, cut53.width,
				cut53.height, assets.cut53Region);
		batcher.drawSprite(cut54.position.x, cut54.position.y, cut54.width,
				cut54.height, assets.cut54Region);
		batcher.drawSprite(cut55.position.x, cut55.position.y, cut55.width,
				cut55.height, assets.cut55Region);
		batcher.drawSprite(cut56.position.x, cut56.position.y, cut56.width,
				cut56.height, assets.cut56Region);
		batcher.drawSprite(cut57.position.x, cut57.position.y, cut57.width,
				cut57.height, assets.cut57Region);
		batcher.drawSprite(cut24.position.x, cut24.position.y, cut24.width,
				cut24.height, assets.cut24Region);
		batcher.endBatch();

		batcher.beginBatch(assets.common);
		// The shared background is drawn as an 800x800 sprite at the standby object's position.
		batcher.drawSprite(standby.position.x, standby.position.y, 800, 800,
				assets.backgroundRegion);
		batcher.endBatch();

		batcher.beginBatch(assets.items);
		if (attack.isStarted()) {
			TextureRegion attackRegion = assets.cleaningManAttackAnimation
					.getKeyFrame(attack.stateTime, Animation.ANIMATION_NONLOOPING);
			// If the animation returns no frame for the current stateTime, nothing is drawn for
			// the attack.
			if (attackRegion != null) {
				batcher.drawSprite(attack.position.x, attack.position.y, CleaningManAttack.WIDTH,
						CleaningManAttack.HEIGHT, attackRegion);
			}
		}
		if (finish.isVisible()) {
			batcher.drawSprite(finish.position.x, finish.position.y, CleaningManFinish.WIDTH, CleaningManFinish.HEIGHT,
					assets.cleaningManFinishRegion);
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
