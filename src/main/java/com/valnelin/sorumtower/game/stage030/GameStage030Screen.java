/*
 * Runs one puzzle stage. Shaking the device while the matchbox is shown opens a zoomed matchbox,
 * whose clicks give a match and then an ITEM_FIRED item. Touching a sprinkler with ITEM_FIRED
 * selected starts the sprays and the water. Entering the password on the control box keypad while
 * the water is visible lights the green bulb, after which the water is sped up and reversed. The
 * level ends when the reversal finishes, but the game is over if the water completes. update
 * advances the shared objects every frame, updateRUNNING routes input by which zoom is open, and
 * present draws everything around the scrolling view point.
 */
package com.valnelin.sorumtower.game.stage030;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage030.item.Matchbox;
import com.valnelin.sorumtower.game.stage030.item.MatchboxZoom;
import com.valnelin.sorumtower.game.stage030.item.Spray;
import com.valnelin.sorumtower.game.stage030.item.Sprinkler;
import com.valnelin.sorumtower.game.stage030.item.ViewPoint035;
import com.valnelin.sorumtower.game.stage030.item.Water;
import com.valnelin.sorumtower.game.stage030.item.WaterBottle;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage030Screen extends BaseGameScreenIn {
	private static final String PASSWORD = "67295";
	/**
	 * Acceleration speed above which a frame counts as a shake that opens the matchbox zoom.
	 */
	private static final float SHAKE_THRESHOLD = 500.0f;
	private static final int STAGE_NO = 30;
	private static final int SPRINKLERS_NUM = 2;
	
	Assets030 assets;	
	ViewPoint035 viewPoint;
	MatchboxZoom matchboxZoom;
	WaterBottle waterBottle;
	Matchbox matchbox;
	
	List<Sprinkler> sprinklers;
	List<Spray> sprays;
	Water water;
	/**
	 * Chooses which looping track playMusic starts. It is set once the sprays begin and is never
	 * cleared in this class.
	 */
	boolean sprinkler_on;
	/**
	 * Multiplies the frame time fed to the water and is raised to 10 when the reversal starts.
	 * present divides the water's stateTime by it, so the animation frames keep their pace while
	 * the water's own clock runs ten times faster.
	 */
	float water_speed = 1;
	
	/**
	 * Screen x of the previous touch, used to turn drags into horizontal scroll steps.
	 */
	float view_x;
	public GameStage030Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		assets = new Assets030(glGame);
		viewPoint = new ViewPoint035();
		initCommonObject();

		matchboxZoom = new MatchboxZoom();
		waterBottle = new WaterBottle();
		matchbox = new Matchbox();

		sprinklers = new ArrayList<Sprinkler>(SPRINKLERS_NUM);
		sprays = new ArrayList<Spray>(SPRINKLERS_NUM);
		for (int i = 0; i < SPRINKLERS_NUM; i++) {
			sprinklers.add(new Sprinkler(i));
			// Each spray gets the spray animation's running time and the same index as its
			// sprinkler, and present pairs them by that index.
			sprays.add(new Spray(assets.sprayAnimation.getRunningTime(), i));
		}
		water = new Water();
		
		water_speed = 1;
		state = GAME_RUNNING;
		playTime = 0;
		
		sprinkler_on = false;
	}

	@Override
	protected Assets030 getAssets() {
		return assets;
	}

	private void playMusic() {
		if (sprinkler_on) {
			assets.playMusicSound(assets.backgroundMusic[1]);
		} else {
			assets.playMusic(assets.backgroundMusic[0]);
		}
	}

	@Override
	public void resume() {
		super.resume();
		// Skips reloading and music when the assets have not been created yet.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// The zoom is placed from the camera's x, which present sets from the view point.
		matchboxZoom.update(guiCam.position.x);
		water.update(water_speed * deltaTime);
		
		for (Spray spray : sprays) {
			spray.update(deltaTime);
		}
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
			case TouchEvent.TOUCH_UP:
				// Any touch release in the ready state starts the game.
				state = GAME_RUNNING;
				break;
			}
		}
	}

	private void startSpray() {
		sprinkler_on = true;
		for (Spray spray : sprays) {
			spray.start();
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		// The branches are exclusive. A reversal in progress ignores all touches, and a lit green
		// bulb ignores them until it completes. Shakes and touches are handled only otherwise.
		if (water.isReversing()) {
			if (water.isReversed()) {
				water.hide();
				waterBottle.hide();
				state = GAME_LEVEL_END;
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else if (controlBoxGreenBulb.isVisible()) {
			if (controlBoxGreenBulb.isComplete()) {
				controlBoxZoom.hide();
				// The speed-up and the captured moving time are set before revers is called.
				water_speed = 10.0f;
				water.setMoving_time(water.stateTime);
				water.revers();
			}
		} else {
			// Checked once per frame, not per event, and only opens the zoom when it is not
			// already open.
			if (matchbox.isVisible() && !matchboxZoom.isVisible()
					&& game.getInput().getAccelSpeed() > SHAKE_THRESHOLD) {
				assets.playSound(assets.clickSound);
				matchboxZoom.show();
			}
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// Each touch goes to only one of the control box zoom, the matchbox zoom or the
				// scene, while the inventory box below sees every touch.
				if (controlBoxZoom.isVisible()) {
					if (keypadZoom.isVisible()) {
						// Result 1 only clicks. Result 2 also checks the keypad input, but only
						// once the water is visible.
						switch (keypadZoom.click(event.type, touchPoint)) {
						case 1:
							assets.playSound(assets.digitalKeypadClickSound);
							break;
						case 2:
							assets.playSound(assets.digitalKeypadClickSound);
							if (water.isVisible()) {
								if (PASSWORD.equals(keypadZoom.getInput())) {
									assets.playSound(assets.accessGrantedSound);
									controlBoxGreenBulb.show();
									controlBoxRedBulb.hide();
								} else {
									assets.playSound(assets.fireplugAlertSound);
									controlBoxRedBulb.show();
								}
							}
							break;
						}
					}
					// The control box zoom also receives every event, including ones the keypad
					// already handled.
					controlBoxZoom.click(event.type, touchPoint, inventoryBox,
							0);
				} else if (matchboxZoom.isVisible()) {
					int result = matchboxZoom.click(event.type, touchPoint,
							inventoryBox);
					// 1 is a plain click and 2 adds ITEM_MATCH. 3 swaps the selected item for ITEM_FIRED
					// and removes the matchbox for good.
					switch (result) {
					case 1:
						assets.playSound(assets.clickSound);
						break;
					case 2:
						assets.playSound(assets.clickSound);
						inventoryBox.add(MatchboxZoom.ITEM_MATCH);
						break;
					case 3:
						assets.playSound(assets.matchFireSound);
						inventoryBox.take();
						inventoryBox.add(MatchboxZoom.ITEM_FIRED);
						matchbox.hide();
						matchboxZoom.hide();
						break;
					}
				} else {
					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						// Uses the raw screen x, not the converted touch point.
						view_x = event.x;
						break;
					case TouchEvent.TOUCH_DRAGGED:
						// A finger moving from x 300 to 280 passes 20, so dragging left scrolls
						// the view point right.
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					}

					// Sprinklers react only before the water starts and while ITEM_FIRED is selected.
					// The first hit consumes the item, and break keeps one event from triggering
					// two sprinklers.
					if (!water.isVisible()
							&& inventoryBox.getSelected_item() == MatchboxZoom.ITEM_FIRED) {
						for (Sprinkler sprinkler : sprinklers) {
							if (sprinkler.click(event.type, touchPoint)) {
								assets.playSound(assets.clickSound);
								inventoryBox.take();
								startSpray();
								water.show();
								waterBottle.show();

								Assets.stopMusic();
								playMusic();
								break;
							}
						}
					}
					// The control box can still be opened in the same event that triggered a
					// sprinkler.
					if (controlBox.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						controlBoxZoom.show();
					}
				}

				if (inventoryBox.click(event.type, touchPoint)) {
					assets.playSound(assets.inventorySelectSound);
				}
			}
		}
		// Checked every running frame, including during a reversal. Completion means game over
		// (GAME_OVER).
		if (water.isComplete()) {
			controlBoxZoom.hide();
			state = GAME_OVER;
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// Saves this stage's progress while need_save is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		// The camera follows the view point, so every draw below is placed in world units around
		// it.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Draw order sets layering: common objects, sprinklers and sprays, bottle, matchbox zoom,
		// water, console, inventory, text, then the end-of-stage overlays.
		drawCommonObject(viewPoint.position.x);

		//sprinklers
		batcher.beginBatch(assets.items);
		for (int i = 0; i < SPRINKLERS_NUM; i++) {
			Sprinkler sprinkler = sprinklers.get(i);
			batcher.drawSprite(sprinkler.position.x, sprinkler.position.y, 48,
					48, assets.sprinklerRegion);
			Spray spray = sprays.get(i);
			if (spray.isStarted()) {
				TextureRegion sprayKeyFrame = assets.sprayAnimation
						.getKeyFrame(spray.stateTime, Animation.ANIMATION_LOOPING);
				if (sprayKeyFrame != null) {
					batcher.drawSprite(spray.position.x, spray.position.y, 487,
							424, sprayKeyFrame);
				}
			}
		}
		if (water.isVisible() && waterBottle.isVisible()) {
			// The bottle sits at the view point's x and is lifted by the water's y offset.
			batcher.drawSprite(viewPoint.position.x, waterBottle.position.y
					+ water.position.y, 243, 176, assets.waterBottleRegion);
		}
		batcher.endBatch();

		//matchbox
		if (matchboxZoom.isVisible()) {
			batcher.beginBatch(assets.item2);
			batcher.drawSprite(matchboxZoom.position.x,
					matchboxZoom.position.y, 412, 257,
					assets.matchboxZoomRegion[matchboxZoom.getRegion()]);
			batcher.endBatch();
		}

		//water
		if (water.isVisible() && waterBottle.isVisible()) {
			batcher.beginBatch(assets.water);
			TextureRegion waterKeyFrame = assets.waterAnimation
					.getKeyFrame(water.stateTime / water_speed,
							Animation.ANIMATION_LOOPING);
			if (waterKeyFrame != null) {
				// The water's x is an offset from the view point, so it scrolls with the camera.
				batcher.drawSprite(water.position.x + viewPoint.position.x,
						water.position.y, Water.WIDTH, Water.HEIGHT,
						waterKeyFrame);
			}
			batcher.endBatch();
		}
		
		drawConsoleObject(viewPoint.position.x);

		if (inventoryBox.isVisible() && inventoryBox.items.size() > 0) {
			drawInventoryObject(viewPoint.position.x);
			batcher.beginBatch(assets.items);
			// Each item is drawn at a slot x from its list index and the view x. getIndex must be
			// 0 or 1, since the region array holds two entries.
			for (int i = 0; i < inventoryBox.items.size(); i++) {
				InventoryItem item = inventoryBox.items.get(i);
				batcher.drawSprite(
						item.getX(i, viewPoint.position.x),
						item.position.y, 97, 82, assets.inventoryItemRegion[item
								.getIndex()]);
			}
			batcher.endBatch();
		}
		drawStageText(viewPoint.position.x);
		if (nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}
		// Drawn on top of everything else once the water has completed.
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
