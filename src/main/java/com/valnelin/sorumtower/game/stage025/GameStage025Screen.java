/*
 * Runs a swap puzzle in which eighteen numbered pieces sit in a 3x6 grid and tapping two of them
 * exchanges their numbers until every slot holds the piece matching its index. Touch drags also
 * pan the camera horizontally through the view point, which present follows. When the grid is
 * solved the lamps are completed and a fade starts; once it finishes, the stage ends with the
 * elevator sound and the inside object's move, after which the stage number is saved.
 */
package com.valnelin.sorumtower.game.stage025;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.stage025.item.Lamp;
import com.valnelin.sorumtower.game.stage025.item.PiecePuzzle;
import com.valnelin.sorumtower.game.stage025.item.ViewPoint030;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage025Screen extends BaseGameScreenOut {
	/**
	 * RANDS_NUM is one less than PUZZLES_NUM because slot 0 gets piece 17 instead of a drawn
	 * number.
	 */
	private static final int STAGE_NO = 25, RANDS_NUM = 17;
	/**
	 * Screen x of the last touch, used to turn drags into horizontal pan deltas.
	 */
	float view_x;
	Assets025 assets;
	ViewPoint030 viewPoint;
	List<Lamp> lamps;
	List<PiecePuzzle> piecePuzzles;
	DelayAlpha delayAlpha;

	public GameStage025Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		assets = new Assets025(glGame);

		viewPoint = new ViewPoint030();
		initCommonObject();

		lamps = new ArrayList<Lamp>(Assets025.LAMPS_NUM);
		for (int i = 0; i < Assets025.LAMPS_NUM; i++)
			lamps.add(new Lamp(i));

		float x, y;
		List<Integer> nums = new ArrayList<Integer>(RANDS_NUM);
		for (int i = 0; i < RANDS_NUM; i++)
			nums.add(i);
		int num;
		piecePuzzles = new ArrayList<PiecePuzzle>(Assets025.PUZZLES_NUM);
		// Slot i goes to column i % 3 and row i / 3, rows 78 pixels apart from y 562 down to 172;
		// slot 4, for example, lands at (397, 484).
		for (int i = 0; i < Assets025.PUZZLES_NUM; i++) {
			switch (i % 3) {
			case 0:
				x = 319f;
				break;
			case 1:
				x = 397f;
				break;
			default:
				x = 475f;
				break;
			}
			if (i < 3)
				y = 562f;
			else if (i < 6)
				y = 484f;
			else if (i < 9)
				y = 406f;
			else if (i < 12)
				y = 328f;
			else if (i < 15)
				y = 250f;
			else
				y = 172f;
			// the first slot always starts with the last piece, the rest are shuffled
			if (i == 0)
				num = 17;
			else
				num = randomNumber(nums);
			piecePuzzles.add(new PiecePuzzle(x, y, num));

		}
		delayAlpha = new DelayAlpha(2);

		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets025 getAssets() {
		return assets;
	}

	@Override
	public void resume() {
		super.resume();
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		delayAlpha.update(deltaTime);
	}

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
			case TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}
		}
	}

	/**
	 * Returns the index of the first selected piece, or -1 if none, and deselects any later ones
	 * so at most one stays selected.
	 */
	private int clickedPiecePuzzle() {
		int first = -1;
		PiecePuzzle pp;
		for (int i = 0; i < Assets025.PUZZLES_NUM; i++) {
			pp = piecePuzzles.get(i);
			if (pp.isClicked()) {
				if (first < 0)
					first = i;
				else
					pp.setClicked(false);
			}
		}
		return first;
	}

	/**
	 * Solved only when every slot i shows piece i; slot 0 starts with piece 17, so a fresh board
	 * is never solved.
	 */
	private boolean isComplete() {
		PiecePuzzle pp;
		for (int i = 0; i < Assets025.PUZZLES_NUM; i++) {
			pp = piecePuzzles.get(i);
			if (pp.getNum() != i)
				return false;
		}
		return true;
	}

	private void completeLamp() {
		for (Lamp lamp : lamps) {
			lamp.complete();
		}
	}

	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		// Once the fade has started, touches are not processed; when it completes the level ends.
		if (delayAlpha.isStarting()) {
			if (delayAlpha.isComplete()) {
				state = GAME_LEVEL_END;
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
				view_x = event.x;
				break;
			case TouchEvent.TOUCH_DRAGGED:
				// The pan delta uses raw screen x, not the world point: pressing at 300 and
				// dragging to 280 passes 20.
				viewPoint.update(deltaTime, view_x - event.x);
				view_x = event.x;
				break;
			case TouchEvent.TOUCH_UP:
				break;
			}
			PiecePuzzle pp;
			for (int j = 0; j < Assets025.PUZZLES_NUM; j++) {
				pp = piecePuzzles.get(j);
				// Only the first piece that accepts the event is handled, because of the break
				// below.
				if (pp.click(event.type, touchPoint)) {
					assets.playSound(assets.digitalKeypadClickSound);
					int first = clickedPiecePuzzle();
					// With no prior selection the tapped piece becomes selected; otherwise its
					// number is swapped with the selected one, which is then deselected, so
					// tapping the selected piece again just deselects it.
					if (first < 0) {
						pp.setClicked(true);
					} else {
						// swap with the previously selected piece
						PiecePuzzle pp1 = piecePuzzles.get(first);
						int n = pp1.getNum();
						pp1.setNum(pp.getNum());
						pp.setNum(n);
						pp1.setClicked(false);
					}
					break;
				}
			}
		}
		// Checked after the touch loop on each running frame; while delayAlpha reports it is
		// starting, the early return above keeps this from running again.
		if (isComplete()) {
			completeLamp();
			delayAlpha.start();
			assets.playSound(assets.accessGrantedSound);
		}
	}

	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		// need_save is inherited and decides whether this stage number is saved.
		if (need_save)
			saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		// The camera follows the pan position, so the sprites below are placed in world
		// coordinates.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		drawCommonObject(viewPoint.position.x);
		batcher.beginBatch(assets.items);
		Lamp lamp;
		TextureRegion region;
		for (int i = 0; i < Assets025.LAMPS_NUM; i++) {
			lamp = lamps.get(i);
			batcher.drawSprite(lamp.position.x, lamp.position.y, 38, 95, assets.lampSocketRegion);
			if (lamp.isRight()) {
				region = assets.rightLightRegion;
			} else {
				region = assets.wrongLightRegion;
			}
			if (region != null)
				batcher.drawSprite(lamp.getLightX(), lamp.getLightY(), 47, 47, region);
		}

		if (delayAlpha.isStarting()) {
			// The regular batch is closed before the alpha batch begins on the same texture;
			// pieces are skipped entirely once the hide alpha reaches zero.
			batcher.endBatch();
			if (delayAlpha.getHideAlpha() > 0) {
				alphaBatcher.beginBatch(assets.items);
				for (PiecePuzzle pp : piecePuzzles) {
					alphaBatcher.drawSpriteWithAlpha(pp.position.x, pp.position.y, 78, 78, delayAlpha.getHideAlpha(), assets.piecePuzzleRegion[pp.getNum()]);
					if (pp.isClicked()) {
						alphaBatcher.drawSpriteWithAlpha(pp.position.x, pp.position.y, 78, 78, delayAlpha.getHideAlpha(), assets.selectedPuzzleRegion);
					}

				}
				alphaBatcher.endBatch();
			}
		} else {
			for (PiecePuzzle pp : piecePuzzles) {
				batcher.drawSprite(pp.position.x, pp.position.y, 78, 78, assets.piecePuzzleRegion[pp.getNum()]);
				if (pp.isClicked()) {
					batcher.drawSprite(pp.position.x, pp.position.y, 78, 78, assets.selectedPuzzleRegion);
				}
			}
			batcher.endBatch();
		}

		drawStageText(viewPoint.position.x);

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
