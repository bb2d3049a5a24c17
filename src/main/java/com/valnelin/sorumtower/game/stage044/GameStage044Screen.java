/*
 * Runs a stage where three color buttons each toggle a full-screen colored background, with at
 * most one lit at a time, next to a control box with a keypad. A keypad submit is checked only
 * once every background reports complete, and a matching code lights the green bulb. When that
 * bulb completes, the stage ends, the backgrounds hide and the door animation starts. Touches pan
 * the view sideways while the zoom is closed. present draws the buttons, then any visible
 * background, then the console.
 */
package com.valnelin.sorumtower.game.stage044;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage044.item.ColorBG;
import com.valnelin.sorumtower.game.stage044.item.ColorButton;
import com.valnelin.sorumtower.game.stage044.item.ViewPoint015;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage044Screen extends BaseGameScreenIn {

	private static final int STAGE_NO = 44;

	// 패스워드 정의
	static final String PASSWORD = "810674";

	/**
	 * Screen x of the last down or drag event. Each drag measures its pan from it and then
	 * overwrites it.
	 */
	float view_x;

	Assets044 assets;

	ViewPoint015 viewPoint;

	List<ColorBG> colorBGs;
	List<ColorButton> colorButtons;

	public GameStage044Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);

		assets = new Assets044(glGame);

		viewPoint = new ViewPoint015();

		initCommonObject();

		colorBGs = new ArrayList<ColorBG>(Assets044.ITEMS_NUM);
		colorButtons = new ArrayList<ColorButton>(Assets044.ITEMS_NUM);
		// Button i and background i share index i, which showColorBG and present rely on.
		for (int i = 0; i < Assets044.ITEMS_NUM; i++) {
			colorBGs.add(new ColorBG());
			colorButtons.add(new ColorButton(i));
		}

		// Defining a initial game state.
		state = GAME_RUNNING;

		playTime = 0f;
	}

	@Override
	protected Assets044 getAssets() {
		return this.assets;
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
	public void update(float deltaTime) {
		super.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			// 터치시 게임시작
			case Input.TouchEvent.TOUCH_UP:
				// While ready, any finger lift starts the stage, and key events are fetched and
				// discarded.
				state = GAME_RUNNING;
				break;
			}
		}
	}

	/**
	 * Also returns true for an empty list, but here the list always holds ITEMS_NUM entries.
	 */
	private boolean isCompleteColorBG() {
		for (ColorBG colorBG : colorBGs) {
			if (!colorBG.isComplete()) {
				return false;
			}
		}
		return true;
	}

	private boolean isHideAllColorBG() {
		for (ColorBG colorBG : colorBGs) {
			if (colorBG.isVisible()) {
				return false;
			}
		}
		return true;
	}

	private void showColorBG(int index, boolean show) {
		// An index past the end of the list is ignored rather than throwing.
		if (colorBGs.size() > index) {
			ColorBG colorBG = colorBGs.get(index);
			if (show) {
				colorBG.show();
			} else {
				colorBG.hide();
			}
		}
	}

	private void hideAllColorBG() {
		for (ColorBG colorBG : colorBGs) {
			colorBG.hide();
		}
	}

	/**
	 * If the button reports on, its background shows and every other button is switched off with
	 * its background hidden, so at most one background is visible. Otherwise its own background is
	 * hidden. For example, pressing button 1 while 0 is lit hides background 0 and shows
	 * background 1.
	 */
	private void showColorBG(ColorButton currentButton) {
		if (currentButton.isSwitch_on()) {
			assets.playSound(assets.colorLightsOnSound);

			showColorBG(currentButton.getIndex(), true);
			for (ColorButton otherButton : colorButtons) {
				if (otherButton.getIndex() != currentButton.getIndex()) {
					otherButton.switchOff();
					showColorBG(otherButton.getIndex(), false);
				}
			}

		} else {
			currentButton.switchOff();
			showColorBG(currentButton.getIndex(), false);
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Once the green bulb shows, touches are no longer handled. When it completes, the stage
		// moves to GAME_LEVEL_END and the door opens.
		if (controlBoxGreenBulb.isVisible()) {
			if (controlBoxGreenBulb.isComplete()) {
				state = GAME_LEVEL_END;

				controlBoxZoom.hide();
				hideAllColorBG();

				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// With the zoom closed, touches pan the view and reach the buttons and control
				// box. With it open, they go to the keypad and then the zoom.
				if (!controlBoxZoom.isVisible()) {
					// 스크린 좌우 이동을 위해
					switch (event.type) {
					case Input.TouchEvent.TOUCH_DOWN:
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						// Passes the old x minus the new x, so a drag from 300 to 280 passes 20.
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					}

					for (ColorButton colorButton : colorButtons) {
						if (colorButton.click(event.type, touchPoint)) {
							assets.playSound(assets.colorButtonClickSound);
							showColorBG(colorButton);
							// Only the first button hit by an event is handled.
							break;
						}
					}

					// The control box opens only when no background covers the scene. This check
					// runs after the button loop, so the same event can reach both the buttons and
					// the box.
					if (isHideAllColorBG()) {
						if (controlBox.click(event.type, touchPoint)) {
							assets.playSound(assets.clickSound);
							controlBoxZoom.show();
						}
					}
				} else {
					if (keypadZoom.isVisible()) {
						// A result of 1 only plays the key sound; a result of 2 also checks the
						// code.
						switch (keypadZoom.click(event.type, touchPoint)) {
						case 1:
							assets.playSound(assets.digitalKeypadClickSound);
							break;
						case 2:
							assets.playSound(assets.digitalKeypadClickSound);
							// A submit before every background is complete plays only the key
							// sound, and neither bulb changes.
							if (isCompleteColorBG()) {
								if (PASSWORD.equals(keypadZoom.getInput())) {
									assets.playSound(assets.accessGrantedSound);
									controlBoxGreenBulb.show();
									controlBoxRedBulb.hide();
								} else {
									assets.playSound(assets.fireplugAlertSound);
									// The green bulb is hidden at this point, since touches stop
									// being handled once it shows.
									controlBoxRedBulb.show();
								}
							}
							break;
						}
					}

					controlBoxZoom.click(event.type, touchPoint, inventoryBox,
							0);
				}
			}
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

		// The camera follows the view point each frame, and its x is also passed to the common,
		// inventory, console and text drawing.
		guiCam.position.set(viewPoint.position.x,
				viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);

		// All buttons share one batch on item2, each drawn with its own size from ColorButton.
		batcher.beginBatch(assets.item2);
		for (int i = 0; i < Assets044.ITEMS_NUM; i++) {
			ColorButton colorButton = colorButtons.get(i);
			batcher.drawSprite(colorButton.position.x, colorButton.position.y,
					ColorButton.WIDTH[i], ColorButton.HEIGHT[i],
					assets.colorButtonRegion[i]);
		}
		batcher.endBatch();

		for (int i = 0; i < Assets044.ITEMS_NUM; i++) {
			ColorBG colorBG = colorBGs.get(i);
			if (colorBG.isVisible()) {
				// Each visible background gets its own batch on items. Backgrounds are drawn after
				// the buttons and before the console, so they cover the buttons but not the
				// console.
				batcher.beginBatch(assets.items);
				batcher.drawSprite(colorBG.position.x, colorBG.position.y,
						800f, 800f,
						assets.colorBGRegion[i]);
				batcher.endBatch();
			}
		}

		drawConsoleObject(viewPoint.position.x);
		drawStageText(viewPoint.position.x);

		if (nextButton.isVisible()) {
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
