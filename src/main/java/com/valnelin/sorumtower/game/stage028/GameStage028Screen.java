/*
 * Runs a puzzle stage with three test tubes holding items 1, 2 and 4. Outside the zoomed view,
 * horizontal drags scroll the camera and tapping one spot opens the zoom. In the zoom, tapping one
 * tube and then another mixes the first tube's item into the second and empties the first. Tapping
 * a mixed tube that is already selected, or long pressing a tube, breaks it and starts its smoke.
 * When the smoke finishes, item 0 clears the level and any other item ends the game. update keeps
 * the zoom and tubes aligned with the camera, while present draws everything from viewPoint.
 */
package com.valnelin.sorumtower.game.stage028;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage028.item.HintBG;
import com.valnelin.sorumtower.game.stage028.item.HintText;
import com.valnelin.sorumtower.game.stage028.item.IndexO2;
import com.valnelin.sorumtower.game.stage028.item.Smoke;
import com.valnelin.sorumtower.game.stage028.item.TestTube;
import com.valnelin.sorumtower.game.stage028.item.TestTubeClick;
import com.valnelin.sorumtower.game.stage028.item.TestTubeZoom;
import com.valnelin.sorumtower.game.stage028.item.ViewPoint021;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage028Screen extends BaseGameScreenIn {

	private static final int STAGE_NO = 28;

	Assets028 assets;
	ViewPoint021 viewPoint;
	HintBG hintBG;
	HintText hintText;
	Smoke smoke;
	IndexO2 indexO2;
	TestTubeZoom testTubeZoom;

	/**
	 * Slots 0 to 2 in order; each TestTube also gets its slot index, which clickedTestTube
	 * compares with getIndex.
	 */
	List<TestTube> testTubes;

	TestTubeClick testTubeClick;

	/**
	 * Screen x of the previous touch, used to turn each drag into a camera shift.
	 */
	float view_x;

	public GameStage028Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		assets = new Assets028(glGame);
		viewPoint = new ViewPoint021();
		initCommonObject();

		hintBG = new HintBG();
		hintText = new HintText();

		testTubeZoom = new TestTubeZoom();
		testTubes = new ArrayList<TestTube>(Assets028.POSTIONS_NUM);
		for (int i = 0; i < Assets028.POSTIONS_NUM; i++) {
			// Slot 2 keeps this default, so the three tubes start with items 1, 2 and 4.
			int item = 4;
			switch (i) {
			case 0:
				item = 1;
				break;
			case 1:
				item = 2;
				break;
			default:
				break;
			}
			testTubes.add(new TestTube(i, item));
		}

		smoke = new Smoke();
		indexO2 = new IndexO2();

		testTubeClick = new TestTubeClick();

		// Starts in GAME_RUNNING. updateRUNNING sets GAME_LEVEL_END when the smoke for item 0
		// finishes, and GAME_OVER for any other item.
		state = GAME_RUNNING;
		// Play time counts only in updateRUNNING.
		playTime = 0;
	}

	@Override
	protected Assets028 getAssets() {
		return assets;
	}

	private void playMusic(){
		assets.playMusic(assets.backgroundMusic);
	}

	/**
	 * Reloads textures and restarts the music; guarded because resume may come before assets are
	 * set.
	 */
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
		// Zoom and tubes are placed from the current camera x, so they move with the scrolled
		// view.
		testTubeZoom.update(guiCam.position.x);
		for (TestTube testTube : testTubes)
			testTube.update(deltaTime, guiCam.position.x, testTubeZoom.isVisible());
		smoke.update(deltaTime);
	}

	/**
	 * Any touch release leaves the ready state; the key events are fetched only to drain them.
	 */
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
			default:
				break;
			}
		}

	}

	/**
	 * Returns the lowest slot whose tube is selected, or -1 if none, and clears the selection of
	 * every later tube, so at most one stays selected.
	 */
	private int clickedTestTube(){
		int index = -1;
		for (int i = 0; i < Assets028.POSTIONS_NUM; i++) {
			TestTube testTube = testTubes.get(i);
			if(testTube.isClicked()){
				if(index < 0)
					index = i;
				else
					testTube.setClicked(false);
			}
		}
		return index;
	}

	/**
	 * Hiding the zoom and setting the smoke's item makes smoke visible, which stops further tube
	 * input in updateRUNNING until the level ends or the game is over.
	 */
	private void breakTestTube(int item){
		assets.playSound(assets.testtubeBreakSound);
		smoke.setItem(item);
		indexO2.setItem(item);
		testTubeZoom.hide();
	}

	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// While smoke plays, all touch input is ignored and the stage only waits for it to finish.
		if(smoke.isVisible()){

			if(smoke.isComplete()){
				// Only item 0 leads to GAME_LEVEL_END and the door opening.
				if(smoke.getItem() == 0){
					state = GAME_LEVEL_END;
					assets.playSound(assets.elevatorDoorOpenSound);
					doorOpenAnimation.start();
				}else
					state = GAME_OVER;
			}

		}else{

			if(testTubeZoom.isVisible()){
				for (TestTube testTube : testTubes) {
					// Shaking and long-press checks run once per frame, not once per touch event.
					if(testTube.shake(game.getInput().getAccelSpeed()))
						assets.playSound(assets.testtubeTouchSound);
					if(testTube.isLongClicked()){
						breakTestTube(testTube.getItem());
					}
				}
			}

			// Each touch is turned into world coordinates before any hit test.
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);

				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if(testTubeZoom.isVisible()){

					// The zoom object sees every touch before the tubes do.
					testTubeZoom.click(event.type, touchPoint);

					for (TestTube testTube : testTubes) {
						// Tubes with item -1 have been emptied and take no taps.
						if(testTube.getItem() > -1)
							if(testTube.click(event.type, touchPoint)){
								// Finds the tube already selected, if any, before deciding what
								// this tap means.
								int clicked = clickedTestTube();
								if(clicked < 0){
									assets.playSound(assets.testtubeTouchSound);
									testTube.setClicked(true);
								} else if(clicked == testTube.getIndex()){
									// Tapping the selected tube again breaks it if it holds a mix,
									// otherwise it just deselects it.
									if(testTube.isMixed()){
										breakTestTube(testTube.getItem());
									} else {
										assets.playSound(assets.testtubeTouchSound);
										testTube.setClicked(false);
									}
								} else {
									// A different tube was selected: its item moves into this tube
									// and it is emptied, so a tube whose item is now -1 is neither
									// drawn nor tappable.
									assets.playSound(assets.testtubeTouchSound);
									TestTube clickedTube = testTubes.get(clicked);
									testTube.mixItem(clickedTube.getItem());
									clickedTube.removeItem();
								}
								// Only the first tube hit by a touch is handled.
								break;
							}
					}

					// Long-press tracking receives every event, including the one just used as a
					// tap.
					for (TestTube testTube : testTubes)
						if(testTube.getItem() > -1)
							testTube.longClick(event.type, touchPoint);

				} else {
					// Raw screen x is used, so a drag from 300 to 280 moves the camera 20 units
					// right before it is clamped.
					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						view_x = event.x;
						break;
					case TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					default:
						break;
					}
					// The tap that opens the zoom is tested after the scroll step, so a drag that
					// ends on this spot can also open it.
					if(testTubeClick.click(event.type, touchPoint)){
						assets.playSound(assets.clickSound);
						testTubeZoom.show();
					}
				}
			}

		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		// The stage is saved only while need_save is set.
		super.updateLevelEnd(deltaTime);

		if(need_save)
			saveStage(STAGE_NO);
	}

	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();

		// The camera follows viewPoint, so everything below is drawn in the scrolled world.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		// Alpha blending lets the sprites' transparent parts show what lies beneath.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Shared scenery and inventory are drawn before this stage's batch, so the stage sprites
		// appear over them.
		drawCommonObject(viewPoint.position.x);

		drawInventoryObject(viewPoint.position.x);

		// //////////// 게임 보이기
		batcher.beginBatch(assets.items);

		// HintBG
		batcher.drawSprite(hintBG.position.x, hintBG.position.y, 436,
				800, assets.hintBGRegion);

		// HintText
		batcher.drawSprite(hintText.position.x, hintText.position.y,
				175, 181, assets.hintTextRegion);

		// Smoke and the O2 label are drawn only for items that have a region, so items 1, 2 and 4
		// draw nothing.
		if(smoke.isVisible() && smoke.getItem() > -1){
			TextureRegion smokeRegion = assets.smokeRegion[smoke.getItem()];
			if(smokeRegion != null)
				batcher.drawSprite(smoke.position.x, smoke.position.y, 800, 800, smokeRegion);
		}

		if(indexO2.isVisible() && indexO2.getItem() > -1){
			TextureRegion indexO2Region = assets.indexO2Region[indexO2.getItem()];
			if(indexO2Region != null)
				batcher.drawSprite(indexO2.position.x, indexO2.position.y, 38, 21, indexO2Region);
		}

		// Tubes appear only in the zoomed view; a selected or long-pressed tube gets the overlay
		// drawn over it.
		if(testTubeZoom.isVisible()){

			for (TestTube testTube : testTubes) {
				if(testTube.getItem() > -1){
					TextureRegion testTubeRegion = assets.testTubeRegion[testTube.getItem()];
					if(testTubeRegion != null)
						batcher.drawSprite(testTube.position.x, testTube.position.y, 98, 454, testTubeRegion);
					if(testTube.isClicked() || testTube.isLongClicking())
						batcher.drawSprite(testTube.position.x, testTube.position.y, 98, 454, assets.selectedRegion);
				}
			}

		}

		// The batch must end before drawStageText and the end-of-stage overlays draw on top.
		batcher.endBatch();

		drawStageText(viewPoint.position.x);

		// The completion overlay follows nextButton's visibility, not the state directly.
		if (nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);
		// The game-over overlay is drawn last, over everything else.
		if (state == GAME_OVER)
			drawGameover(viewPoint.position.x);

	}

}
