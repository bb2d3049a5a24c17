/*
 * Runs a stage where eleven skulls, each showing one of four patterns, are drawn only while the
 * lamp is lit. Pressing the lamp takes a hint pattern from a pool. While the lamp is lit, tapping
 * a skull whose pattern differs from the hint turns the lamp off and brings up a SkullZoom, and
 * once the zoom reports complete the state becomes GAME_OVER. When the pool is empty, a lamp press
 * ends the level if no skull is visible, and otherwise fails the same way. Horizontal drags pan
 * ViewPoint046, whose x also positions the camera and every overlay.
 */
package com.valnelin.sorumtower.game.stage039;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage039.item.DarkBG;
import com.valnelin.sorumtower.game.stage039.item.Hint;
import com.valnelin.sorumtower.game.stage039.item.Lamp;
import com.valnelin.sorumtower.game.stage039.item.LampLight;
import com.valnelin.sorumtower.game.stage039.item.Skull;
import com.valnelin.sorumtower.game.stage039.item.SkullZoom;
import com.valnelin.sorumtower.game.stage039.item.ViewPoint046;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage039Screen extends BaseGameScreenOut {

	private static final int STAGE_NO = 39;
	/**
	 * This is the number of patterns placed once each, and the range for random patterns, matching
	 * Assets039.PATTERNS_NUM.
	 */
	private static final int RANDS_NUM = 4;

	/**
	 * Screen x of the last touch. Drags pan by the difference from it.
	 */
	float view_x;

	Assets039 assets;

	ViewPoint046 viewPoint;

	Lamp.LampListener lampListener;
	DarkBG darkBG;
	Hint hint;
	Lamp lamp;
	LampLight lampLight;
	SkullZoom skullZoom;
	List<Skull> skulls;

	/**
	 * A pool of pattern numbers. It is used first to give the first skulls distinct patterns, then
	 * refilled for the lamp's hint draws.
	 */
	List<Integer> items;

	public GameStage039Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);
		
		assets = new Assets039(glGame);

		viewPoint = new ViewPoint046();

		initCommonObject();

		lampListener = new Lamp.LampListener() {
			@Override
			public void lightOn() {
				assets.playSound(assets.timerLightOnSound);
			}

			@Override
			public void lightOff() {
				assets.playSound(assets.timerLightOffSound);
			}};

		darkBG = new DarkBG();
		hint = new Hint();
		lamp = new Lamp(lampListener);
		lampLight = new LampLight();

		skullZoom = new SkullZoom();

		items = new ArrayList<Integer>(RANDS_NUM);
		for (int i = 0; i < RANDS_NUM; i++) {
			items.add(i);
		}

		skulls = new ArrayList<Skull>(Assets039.SKULLS_NUM);
		// The layout puts indices 0 to 5 in two columns (68.5 and 176.5) across three rows (581,
		// 417, 238). Indices 6 to 10 go on the right: row 581 holds 6 and 7, row 417 holds only 8
		// at 726.5, and row 238 holds 9 at 618.5 and 10 at 726.5. Index 7, for example, falls to
		// the default x of 726.5 and takes y 581.
		for (int i = 0; i < Assets039.SKULLS_NUM; i++) {
			float x;
			switch (i) {
			case 0:
			case 2:
			case 4:
				x = 68.5F;
				break;
			case 1:
			case 3:
			case 5:
				x = 176.5F;
				break;
			case 6:
			case 9:
				x = 618.5F;
				break;
			default:
				x = 726.5F;
				break;
			}
			
			float y;
			switch (i) {
			case 0:
			case 1:
			case 6:
			case 7:
				y = 581;
				break;
			case 2:
			case 3:
			case 8:
				y = 417;
				break;
			default:
				y = 238;
				break;
			}
			
			// the first skulls take each pattern once, the rest are random
			int item;
			if (i < RANDS_NUM) {
				item = randomNumber(items);
			} else {
				item = Settings.rnd.nextInt(RANDS_NUM);
			}
			skulls.add(new Skull(x, y, item));
		}

		// Adds 0 to 3 to the pool again after the skulls are set up. updateRUNNING gives the hint
		// a new pattern from it on each lamp press while it still has entries.
		for (int i = 0; i < RANDS_NUM; i++) {
			items.add(i);
		}

		state = GAME_RUNNING;
		playTime = 0;
	}
	
	@Override
	protected Assets039 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		// Skips the reload and music when the assets have not been created.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		// The lamp, the skull zoom and every skull are advanced each frame after the base update,
		// so their animations run in any state.
		super.update(deltaTime);
		
		lamp.update(deltaTime);
		skullZoom.update(deltaTime);
		for (Skull skull: skulls) {
			skull.update(deltaTime);
		}
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		// Key events are fetched and discarded. Any touch-up starts play.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case Input.TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}
		}
	}
	
	/**
	 * True when no skull is visible, including when the list is empty.
	 */
	private boolean isComplete() {
		for (Skull skull: skulls) {
			if (skull.isVisible()) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Gives the pattern of the first visible skull, or 0 when none is visible. The failing lamp
	 * press uses it to pick the zoom's image.
	 */
	private int getSkullItem() {
		for (Skull skull: skulls) {
			if (skull.isVisible()) {
				return skull.getItem();
			}
		}
		
		return 0;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// While the skull zoom is up, touches are ignored. Once it reports complete, GAME_OVER makes
		// present() draw the game-over overlay.
		if (skullZoom.isVisible()) {
			if (skullZoom.isComplete()){
				state = GAME_OVER;
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);

				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				switch (event.type) {
				// Drags pan by screen-x differences. Touching at 300 and dragging to 280 gives
				// moveX 20, which moves the view 20 to the right before clamping.
				case Input.TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
				}

				if (lamp.click(event.type, touchPoint)) {
					// While the pool has entries, each lamp press only picks a new hint. The final
					// check happens on the first press after the pool is empty.
					if (items.size() > 0) {
						hint.setItem(Settings.randomNumber(items));
					} else {
						if (isComplete()) {
							lamp.end();
							assets.playSound(assets.accessGrantedSound);
							state = GAME_LEVEL_END;
							
							assets.playSound(assets.elevatorComingSound);
							// Reached only when no skull is visible. The lamp ends, both sounds
							// play and the elevator is moved.
							inside.move();
						} else {
							lamp.off();
							skullZoom.show(getSkullItem());
							assets.playSound(assets.skullFlyingSound);
						}
					}
				}

				if (lamp.isLight()) {
					// Skulls react only while lit. A matching pattern just plays the click, and a
					// mismatch starts the failure zoom. The break stops at the first skull hit, so
					// one touch affects at most one skull.
					for (Skull skull: skulls) {
						if (skull.click(event.type, touchPoint)) {
							assets.playSound(assets.clickSound);
							if (skull.getItem() != hint.getItem()) {
								lamp.off();
								skullZoom.show(skull.getItem());
								assets.playSound(assets.skullFlyingSound);
							}
							break;
						}
					}
				}
			}
		}
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// Saves the stage only while need_save is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();
		// The camera follows the view, and the same x is passed to every shared overlay so they
		// stay on screen while panning.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);
		
		batcher.beginBatch(assets.items);
		// While lit, the hint label is drawn when a pattern is set (index above -1), along with
		// the visible skulls. While dark, the backdrop covers them instead. The socket and lamp
		// are drawn in both cases.
		if (lamp.isLight()) {
			if (hint.getItem() > -1) {
				batcher.drawSprite(hint.position.x, hint.position.y, 280,
						31, assets.hintRegion[hint.getItem()]);
			}
			for (Skull skull: skulls) {
				if (skull.isVisible()) {
					batcher.drawSprite(skull.position.x, skull.position.y,
							85, 142, assets.skullRegion[skull.getItem()][skull.getRegion()]);
				}
			}
		} else {
			batcher.drawSprite(darkBG.position.x, darkBG.position.y,
					800, 800, assets.darkBGRegion);
		}
		batcher.drawSprite(lamp.position.x, lamp.position.y, 81, 80, assets.socketRegion);
		batcher.drawSprite(lampLight.position.x, lampLight.position.y, 77, 77, assets.lampRegion[lamp.getRegion()]);
		batcher.endBatch();
		
		// The zoom is drawn over the scene in a separate alpha batch, centred on the view's x,
		// using frame 0 of its pattern. It is skipped at zero alpha.
		if (skullZoom.isVisible()) {
			float alpha = skullZoom.getAlpha();
			if (alpha > 0) {
				alphaBatcher.beginBatch(assets.items);
				alphaBatcher.drawSpriteWithAlpha(viewPoint.position.x, skullZoom.position.y,
						skullZoom.getWidth(), skullZoom.getHeight(), alpha,
						assets.skullRegion[skullZoom.getItem()][0]);
				alphaBatcher.endBatch();
			}
		}

		drawStageText(viewPoint.position.x);
		
		if (nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}
		
		// The game-over overlay is drawn last, so it sits above everything else.
		if (state == GAME_OVER) {
			drawGameover(viewPoint.position.x);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

}
