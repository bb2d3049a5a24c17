/*
 * Runs a 4x4 magic-square puzzle in which sixteen keys hold numbers, some fixed and some placed at
 * random, and the player swaps movable numbers by tapping two keys. updateRUNNING handles panning
 * drags and taps, then checks whether every row, every column and both diagonals sum to 30. A
 * match starts a fade, after which the stage ends and is saved in updateLevelEnd. present draws
 * the frame and the movable keys solid, or with the fading alpha while the fade runs. Whether a
 * key can move depends on the number it holds, not on its cell.
 */
package com.valnelin.sorumtower.game.stage035;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.KeyEvent;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.stage035.item.Bracket;
import com.valnelin.sorumtower.game.stage035.item.NumFrame;
import com.valnelin.sorumtower.game.stage035.item.NumKey;
import com.valnelin.sorumtower.game.stage035.item.ViewPoint022;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage035Screen extends BaseGameScreenOut {

	/**
	 * RANDS_NUM - 1 = 7, the count of values listed in rands.
	 */
	private static final int RANDS_NUM = 8;
	/**
	 * The numbers 0..15 sum to 120, so each of the four rows must total 30.
	 */
	private static final int SUM_NUM = 30;

	private static final int STAGE_NO = 35;

	Assets035 assets;
	ViewPoint022 viewPoint;
	Bracket bracket;
	NumFrame numFrame;
	List<NumKey> numKeys;
	DelayAlpha delayAlpha;
	float view_x;

	public GameStage035Screen(Game game) {

		super(game);

		setStageNo(STAGE_NO);

		assets = new Assets035(glGame);
		viewPoint = new ViewPoint022();
		initCommonObject();

		bracket = new Bracket();
		numFrame = new NumFrame();

		// These values fill the seven unfixed cells (4, 6, 7, 9, 11, 12 and 14), and randomNumber
		// picks each one from this list.
		List<Integer> rands = new ArrayList<Integer>(RANDS_NUM - 1);
		rands.add(4);
		rands.add(5);
		rands.add(8);
		rands.add(10);
		rands.add(11);
		rands.add(12);
		rands.add(13);

		numKeys = new ArrayList<NumKey>(Assets035.NUMS_NUM);
		// Cell i sits in column i % 4 and row i / 4; rows go down from y=507 in steps of 64, and
		// columns are 63.5 apart.
		for (int i = 0; i < Assets035.NUMS_NUM; i++) {
			float x;
			switch (i) {
			case 0:
			case 4:
			case 8:
			case 12:
				x = 301.0f;
				break;
			case 1:
			case 5:
			case 9:
			case 13:
				x = 364.5f;
				break;
			case 2:
			case 6:
			case 10:
			case 14:
				x = 428.0f;
				break;
			default:
				x = 491.5f;
				break;
			}
			float y;
			switch (i) {
			case 0:
			case 1:
			case 2:
			case 3:
				y = 507.0f;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				y = 443.0f;
				break;
			case 8:
			case 9:
			case 10:
			case 11:
				y = 379.0f;
				break;
			default:
				y = 315.0f;
				break;
			}

			int num;
			// Fixes the values of nine cells. The top row holds 0, 2, 14 and 3, and only 2 is
			// movable, so that row reaches 30 only when 13 is swapped into cell 1.
			switch (i) {
			case 0:
				num = 0;
				break;
			case 1:
				num = 2;
				break;
			case 2:
				num = 14;
				break;
			case 3:
				num = 3;
				break;
			case 5:
				num = 6;
				break;
			case 8:
				num = 7;
				break;
			case 10:
				num = 9;
				break;
			case 13:
				num = 1;
				break;
			case 15:
				num = 15;
				break;
			default:
				num = randomNumber(rands);
				break;
			}

			numKeys.add(new NumKey(x, y, num));

		}

		delayAlpha = new DelayAlpha(2.0f);

		// Starts straight in the running state; updateReady also switches back to running on any
		// touch-up.
		state = GAME_RUNNING;
		playTime = 0.0f;
	}

	@Override
	protected Assets035 getAssets() {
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
	public void dispose() {

	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		delayAlpha.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		@SuppressWarnings("unused")
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}

		}

	}

	/**
	 * Returns true only for the numbers that have key regions. A swap exchanges two movable
	 * numbers, so the set of cells holding movable numbers never changes.
	 */
	private boolean isMovable(int num) {
		switch (num) {
		case 0:
		case 1:
		case 3:
		case 6:
		case 7:
		case 9:
		case 14:
		case 15:
			return false;
		default:
			return true;
		}
	}

	/**
	 * Returns the index of the first selected movable key, or -1 if none is selected; any further
	 * selected keys are deselected, so at most one selection survives.
	 */
	private int clickedNumKey() {

		int ret = -1;

		for (int i = 0; i < Assets035.NUMS_NUM; i++) {
			NumKey numKey = numKeys.get(i);

			if (isMovable(numKey.getNum())) {
				if (numKey.isClicked()) {
					if (ret < 0) {
						ret = i;
					} else {
						numKey.setClicked(false);
					}
				}
			}
		}
		return ret;
	}

	private int sumNum(int i, int j, int k, int h) {
		return (numKeys.get(i).getNum() + numKeys.get(j).getNum()
				+ numKeys.get(k).getNum() + numKeys.get(h).getNum());
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		@SuppressWarnings("unused")
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();

		// Once the fade has started, input and the win check are skipped, and the level ends when
		// the fade completes.
		if (delayAlpha.isStarting()) {
			if (delayAlpha.isComplete()) {
				state = GAME_LEVEL_END;
				numFrame.hide();
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
			return;
		}

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case TouchEvent.TOUCH_DOWN:
				// Dragging pans by the raw screen x difference: moving from 300 to 280 passes 20
				// to the view point.
				view_x = event.x;
				break;
			case TouchEvent.TOUCH_DRAGGED:
				viewPoint.update(deltaTime, (view_x - event.x));
				view_x = event.x;
				break;
			}

			for (NumKey numkey : numKeys) {
				if (isMovable(numkey.getNum())) {
					if (numkey.click(event.type, touchPoint)) {
						assets.playSound(assets.digitalKeypadClickSound);

						// With no earlier selection, this key becomes selected. Otherwise its
						// number is swapped with the selected key's and the selection is cleared;
						// tapping the already selected key swaps it with itself, which just
						// deselects it.
						int key = clickedNumKey();
						if (key < 0) {
							numkey.setClicked(true);
						} else {
							NumKey clickedKey = numKeys.get(key);
							int temp = clickedKey.getNum();
							clickedKey.setNum(numkey.getNum());
							numkey.setNum(temp);
							clickedKey.setClicked(false);
						}
						// Stops after the first key that accepts the tap, so one event changes at
						// most one key.
						break;
					}
				}
			}

		}

		// All four rows, all four columns and both diagonals must each total SUM_NUM.
		if (sumNum(0, 1, 2, 3) == SUM_NUM && sumNum(4, 5, 6, 7) == SUM_NUM
				&& sumNum(8, 9, 10, 11) == SUM_NUM
				&& sumNum(12, 13, 14, 15) == SUM_NUM
				&& sumNum(0, 4, 8, 12) == SUM_NUM
				&& sumNum(1, 5, 9, 13) == SUM_NUM
				&& sumNum(2, 6, 10, 14) == SUM_NUM
				&& sumNum(3, 7, 11, 15) == SUM_NUM
				&& sumNum(0, 5, 10, 15) == SUM_NUM
				&& sumNum(3, 6, 9, 12) == SUM_NUM) {
			delayAlpha.start();
		}

	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();
		// The camera follows the view point before anything is drawn, so the whole scene scrolls
		// with panning.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);

		batcher.beginBatch(assets.items);
		batcher.drawSprite(bracket.position.x, bracket.position.y, 312.0f,
				415.0f, assets.bracketRegion);

		// During the fade, the solid batch closes after the bracket, and the frame and keys are
		// drawn through alphaBatcher with the fading alpha; once that alpha reaches 0 they are not
		// drawn at all.
		if (delayAlpha.isStarting()) {
			batcher.endBatch();

			if (delayAlpha.getHideAlpha() > 0) {
				alphaBatcher.beginBatch(assets.items);
				alphaBatcher.drawSpriteWithAlpha(numFrame.position.x,
						numFrame.position.y, 256.0f, 256.0f,
						delayAlpha.getHideAlpha(), assets.numFrameRegion);

				for (NumKey numkey : numKeys) {
					if (isMovable(numkey.getNum())) {
						TextureRegion textureRegion = null;
						if (!numkey.isClicked()) {
							// Released keys use numKeyRegion and selected keys use the smaller
							// numClickRegion, both looked up by number.
							textureRegion = assets.numKeyRegion[numkey.getNum()];
						} else {
							textureRegion = assets.numClickRegion[numkey
									.getNum()];
						}
						if (textureRegion != null) {
							alphaBatcher.drawSpriteWithAlpha(
									numkey.position.x, numkey.position.y,
									numkey.getWidth(), numkey.getHeight(),
									delayAlpha.getHideAlpha(), textureRegion);
						}
					}
				}
				alphaBatcher.endBatch();
			}
		} else {
			batcher.drawSprite(numFrame.position.x, numFrame.position.y,
					256.0f, 256.0f, assets.numFrameRegion);

			for (NumKey numkey : numKeys) {
				if (isMovable(numkey.getNum())) {
					TextureRegion textureRegion = null;
					if (!numkey.isClicked()) {
						textureRegion = assets.numKeyRegion[numkey.getNum()];
					} else {
						textureRegion = assets.numClickRegion[numkey.getNum()];
					}
					if (textureRegion != null) {
						batcher.drawSprite(numkey.position.x, numkey.position.y,
								numkey.getWidth(), numkey.getHeight(),
								textureRegion);
					}
				}
			}

			batcher.endBatch();
		}

		drawStageText(viewPoint.position.x);
		// The completion overlay is drawn only while the next button is visible.
		if (nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}

	}

}
