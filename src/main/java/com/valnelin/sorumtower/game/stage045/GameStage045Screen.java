/*
 * Runs stage 45, a digit puzzle on a 3 by 3 keypad holding the digits 0 to 8. The centre 4 and the
 * bottom-left 7 are fixed. Touching a movable key selects it, and touching a second key swaps
 * their digits. Dragging pans the camera sideways. When every line sums to 12, a DelayAlpha fade
 * starts and present fades the keypad out. When the fade completes, the state becomes level end,
 * where the stage is saved if need_save is set.
 */
package com.valnelin.sorumtower.game.stage045;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.stage045.item.Bracket;
import com.valnelin.sorumtower.game.stage045.item.NumFrame;
import com.valnelin.sorumtower.game.stage045.item.NumKey;
import com.valnelin.sorumtower.game.stage045.item.ViewPoint006;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage045Screen extends BaseGameScreenOut
{
	private static final int STAGE_NO = 45;

	Assets045 assets;

	ViewPoint006 viewPoint;

	float view_x;

	Bracket bracket;
	List<NumKey> numKeys;
	NumFrame numFrame;

	DelayAlpha delayAlpha;

	public GameStage045Screen (Game game)
	{
		super(game);
		setStageNo(STAGE_NO);

		assets = new Assets045(glGame);

		viewPoint = new ViewPoint006();

		initCommonObject();

		bracket = new Bracket();
		numFrame = new NumFrame();

		// List index is the grid cell in row-major order (row times 3 plus column), with columns
		// 84 units apart. For example, index 5 lands at x 479.5, y 398.5, the right cell of the
		// middle row.
		numKeys = new ArrayList<NumKey>(Assets045.NUMS_NUM);
		for(int idx_num = 0; idx_num < Assets045.NUMS_NUM; idx_num++)
		{
			float pos_x = 0;
			float pos_y = 0;
			switch(idx_num)
			{
				case 0:
				case 3:
				case 6:
					pos_x = 311.5f; break;
				case 1:
				case 4:
				case 7:
					pos_x = 395.5f; break;
				default:
					pos_x = 479.5f; break;
			}

			switch(idx_num)
			{
				case 0:
				case 1:
				case 2:
					pos_y = 483.5f; break;
				case 3:
				case 4:
				case 5:
					pos_y = 398.5f; break;
				default:
					pos_y = 312.5f; break;
			}

			// the bottom row starts with 7 and 6 swapped
			int idx = idx_num;
			if(idx_num == 6) {
				idx = 7;
			}

			if(idx_num == 7) {
				idx = 6;
			}

			// The starting layout is 0 1 2 / 3 4 5 / 7 6 8, so its rows sum to 3, 12 and 21 and
			// the puzzle begins unsolved.
			numKeys.add(new NumKey(pos_x, pos_y, idx));
		}

		// Once started, this delay gates both the keypad fade in present and the switch to level
		// end in updateRUNNING.
		delayAlpha = new DelayAlpha(2.0f);

		state = GAME_RUNNING; // running

		playTime = 0;
	}

	@Override
	protected Assets045 getAssets()
	{
		return assets;
	}

	private void playMusic()
	{
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume()
	{
		super.resume();
		// The sheet is reloaded before the music restarts, and both steps are skipped while assets
		// is still null.
		if (assets != null )
		{
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		delayAlpha.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime)
	{
		super.updateReady(deltaTime);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for(int i = 0; i < len; i++)
		{
			Input.TouchEvent touchEvent = touchEvents.get(i);

			touchPoint.set(touchEvent.x, touchEvent.y);
			guiCam.touchToWorld(touchPoint);

			switch (touchEvent.type)
			{
				// Any touch release in the ready state starts the game.
				case Input.TouchEvent.TOUCH_UP:
					state = GAME_RUNNING; // running
					break;
				case Input.TouchEvent.TOUCH_DOWN:
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					break;
			}
		}

	}

	// Returns the list index of the single selected key, or -1; keys at 4 and 6 are fixed
	private int clickedNumKey()
	{
		// Cells 4 and 6 always hold the fixed digits 4 and 7, because keys showing those digits
		// are never clicked or swapped.
		int idx_clicked = -1;
		for(int idx_num = 0; idx_num < Assets045.NUMS_NUM; idx_num++)
		{
			if(idx_num == 4 || idx_num == 6) {
				continue;
			}
			NumKey numKey = numKeys.get(idx_num);
			if(numKey.isClicked()) {
				if(idx_clicked < 0) {
					idx_clicked = idx_num;
				}
				else {
					// If two keys are flagged, only the lowest index is kept and the others are
					// cleared, so at most one movable key stays selected.
					numKey.setClicked(false);
				}
			}
		}

		return idx_clicked;
	}

	private int sumNum(int idx0, int idx1, int idx2)
	{
		int sum = numKeys.get(idx0).getNum();
		sum += numKeys.get(idx1).getNum();
		sum += numKeys.get(idx2).getNum();
		return sum;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// While the fade runs, touches are ignored; when it completes, the frame is hidden and the
		// elevator sound and move begin.
		if(delayAlpha.isStarting())
		{
			if(delayAlpha.isComplete())
			{
				state = GAME_LEVEL_END; // level end
				numFrame.hide();
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
		}
		else
		{
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent touchEvent = touchEvents.get(i);

				touchPoint.set(touchEvent.x, touchEvent.y);
				guiCam.touchToWorld(touchPoint);

				switch (touchEvent.type) {
					case Input.TouchEvent.TOUCH_DOWN:
						// Panning uses raw screen x, not world x. A press at 300 dragged to 280
						// moves the view right by 20, within the clamp.
						view_x = touchEvent.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - touchEvent.x);
						view_x = touchEvent.x;
						break;
					case Input.TouchEvent.TOUCH_UP:
						break;
					default:
						break;
				}

				for (NumKey numKey : numKeys) {
					// Keys showing 4 or 7 are skipped, which is what keeps them fixed.
					if (numKey.getNum() == 4 || numKey.getNum() == 7) {
						continue;
					}
					if (numKey.click(touchEvent.type, touchPoint)) {
						assets.playSound(assets.digitalKeypadClickSound);
						int idx = clickedNumKey();
						if (idx < 0) {
							// With no key selected, this key becomes the selection; a later click
							// on another key swaps with it.
							numKey.setClicked(true);
						} else {
							// swap numbers with the previously selected key
							NumKey clickedKey = numKeys.get(idx);
							int temp = clickedKey.getNum();
							clickedKey.setNum(numKey.getNum());
							numKey.setNum(temp);
							clickedKey.setClicked(false);
						}

						// Only one key can react to a single touch event.
						break;
					}

				}
			}

			// solved when every row, column and diagonal sums to 12
			if(sumNum(0,1,2) == 12 && sumNum(3,4,5) == 12 && sumNum(6,7,8) == 12 &&
					sumNum(0,3,6) == 12 && sumNum(1,4,7) == 12 && sumNum(2,5,8) == 12 &&
					sumNum(0,4,8) == 12 && sumNum(2,4,6) == 12)
			{
				delayAlpha.start();
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		if(need_save) {
			// Saving depends on need_save, which this class never sets.
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime)
	{
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// The camera follows the clamped view point, so panning shifts the entire scene.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);

		batcher.beginBatch(assets.items);
		batcher.drawSprite(bracket.position.x, bracket.position.y, 312f, 414f, assets.bracketRegion);

		if(delayAlpha.isStarting())
		{
			// The bracket batch is closed first so the keypad can be drawn through alphaBatcher
			// with the fading alpha; nothing is drawn once that alpha reaches zero.
			batcher.endBatch();

			if(delayAlpha.getHideAlpha() > 0) {
				alphaBatcher.beginBatch(assets.items);
				alphaBatcher.drawSpriteWithAlpha(numFrame.position.x, numFrame.position.y, 260f, 262f, delayAlpha.getHideAlpha(), assets.numFrameRegion);

				for (NumKey numKey : numKeys) {
					TextureRegion region = null;
					// The pressed image is used only for a selected movable key; a null region is
					// skipped rather than drawn.
					if (numKey.getNum() == 4 || numKey.getNum() == 7 || !numKey.isClicked()) {
						region = assets.numKeyRegion[numKey.getNum()];
					} else {
						region = assets.numClickRegion[numKey.getNum()];
					}
					if(region != null) {
						alphaBatcher.drawSpriteWithAlpha(numKey.position.x, numKey.position.y, 83f, 83f, delayAlpha.getHideAlpha(), region);
					}
				}

				alphaBatcher.endBatch();
			}
		}
		else
		{
			batcher.drawSprite(numFrame.position.x, numFrame.position.y, 260f, 262f, assets.numFrameRegion);

			for (NumKey numKey : numKeys) {
				TextureRegion region = null;
				if (numKey.getNum() == 4 || numKey.getNum() == 7 || !numKey.isClicked()) {
					region = assets.numKeyRegion[numKey.getNum()];
				} else {
					region = assets.numClickRegion[numKey.getNum()];
				}
				if(region != null) {
					batcher.drawSprite(numKey.position.x, numKey.position.y, 83f, 83f, region);
				}
			}

			batcher.endBatch();
		}

		drawStageText(viewPoint.position.x);

		// The completion overlay appears only once the shared nextButton is visible.
		if (nextButton.isVisible())
		{
			drawCompeleted(viewPoint.position.x);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {
	}
}
