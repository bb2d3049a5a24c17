/*
 * Runs stage 21, where clicking an eye reveals a ball that the device's tilt steers until the ball
 * reports completion, which ends the level. The constructor builds the assets, view point, eye,
 * hint and ball, and wires the ball's rolling callbacks to the two rolling sounds. While the stage
 * runs, each frame adds to play time, updates the ball from the accelerometer, scrolls the view
 * sideways on drags and checks the eye for clicks. present() moves the GUI camera to the view
 * point, then draws the background, hint, eye, ball and stage text using that x.
 */
package com.valnelin.sorumtower.game.stage021;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage021.item.Ball;
import com.valnelin.sorumtower.game.stage021.item.Eye;
import com.valnelin.sorumtower.game.stage021.item.Hint;
import com.valnelin.sorumtower.game.stage021.item.ViewPoint034;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage021Screen extends BaseGameScreenOut {
	private static final int STAGE_NO = 21;

	/**
	 * Screen x of the last press or drag, used to turn each drag into a scroll distance.
	 */
	float view_x;

	Assets021 assets;
	ViewPoint034 viewPoint;
	Eye eye;
	Hint hint;
	Ball.BallListener ballListener;
	Ball ball;

	public GameStage021Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);

		assets = new Assets021(glGame);
		viewPoint = new ViewPoint034();

		initCommonObject();

		eye = new Eye();
		hint = new Hint();

		// The ball only reports which way it rolls, and this listener maps each direction to its
		// sound.
		ballListener = new Ball.BallListener() {

			@Override
			public void horizontalRolling() {
				assets.playSound(assets.horizontalRollingSound);
			}

			@Override
			public void verticalRolling() {
				assets.playSound(assets.verticalRollingSound);
			}
		};

		ball = new Ball(ballListener);
		// The stage starts running at once rather than waiting in the ready state.
		state = GAME_RUNNING;

		playTime = 000.0f;
	}

	@Override
	protected Assets021 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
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
	public void pause() {

	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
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
			case TouchEvent.TOUCH_DOWN:
				break;

			case TouchEvent.TOUCH_DRAGGED:
				break;
			case TouchEvent.TOUCH_UP:
				// In the ready state, releasing any touch starts the game.
				state = GAME_RUNNING;
				break;
			}
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// The ball is only driven while visible, which the eye click makes it. On completion the
		// state switches to level end, the elevator sound plays and inside.move() is called.
		if (ball.isVisible()) {
			ball.update(deltaTime, game.getInput().getAccelX(), game.getInput()
					.getAccelY());

			if (ball.isComplete()) {
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
		}

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case TouchEvent.TOUCH_DOWN:
				view_x = event.x;
				break;

			case TouchEvent.TOUCH_DRAGGED:
				// Raw screen x is used, so a finger moving left from 300 to 250 gives moveX 50 and
				// scrolls the view right.
				viewPoint.update(deltaTime, view_x - event.x);
				view_x = event.x;
				break;

			case TouchEvent.TOUCH_UP:
				break;
			}

			// 눈 클릭
			if (eye.click(event.type, touchPoint)) {
				assets.playSound(assets.clickSound);
				ball.show();
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		// The stage is saved only while need_save is set.
		if (need_save)
			saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();
		// The camera follows the view point before the matrices are set, so everything below is
		// drawn relative to the scrolled view.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		// 더 적절한 곳에 두는 것이 좋음
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// 배경
		drawCommonObject(viewPoint.position.x);

		// 아이템들
		batcher.beginBatch(assets.items);
		// All three sprites share the items texture, so they go into one batch that endBatch()
		// then draws.
		batcher.drawSprite(hint.position.x, hint.position.y,
				800f, 800f, assets.hintRegion); // 힌트
		// 눈
		if (eye.isVisible())
			batcher.drawSprite(eye.position.x, eye.position.y, 42f,
					46f, assets.eyeRegion[eye.getRegion()]);

		// 구슬
		if (ball.isVisible())
			batcher.drawSprite(ball.position.x, ball.position.y, 29f,
					28f, assets.ballRegion);

		batcher.endBatch();

		// 단계 수 표시
		drawStageText(viewPoint.position.x);

		// The completed overlay appears only once the next button has been made visible.
		if (nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);
	}

	@Override
	public void dispose() {

	}
}
