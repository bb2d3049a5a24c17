/*
 * Runs the mirror stage: the player drags to pan the view, taps the mirror to open a side view,
 * and enters a code on the control box keypad. In the side view the mirror-side number image shows
 * at mirrorSide's alpha, and fully once it is complete. The code is judged only after mirrorSide
 * reports complete. A match lights the green bulb; touches are then ignored until the bulb
 * completes and the stage ends with the elevator door opening. present draws the side view or the
 * main view from the view point, then the shared console, text and completion overlay.
 */
package com.valnelin.sorumtower.game.stage022;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage022.item.Front;
import com.valnelin.sorumtower.game.stage022.item.LightSide;
import com.valnelin.sorumtower.game.stage022.item.Mirror;
import com.valnelin.sorumtower.game.stage022.item.MirrorSide;
import com.valnelin.sorumtower.game.stage022.item.Side;
import com.valnelin.sorumtower.game.stage022.item.ViewPoint023;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** 거울 스테이지 화면. */
public class GameStage022Screen extends BaseGameScreenIn {
	
	private static final int STAGE_NO = 22;
	private static final String PASSWORD = "2027610";

	/**
	 * Screen x of the last down or drag event; each drag pans by the difference from it.
	 */
	float view_x;
	
	Assets022 assets;
	ViewPoint023 viewPoint;
	
    Side side;
    Mirror mirror;
    LightSide lightSide;
    MirrorSide mirrorSide;
    Front front;
    
	public GameStage022Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);

		assets = new Assets022(glGame);
		viewPoint = new ViewPoint023();

		initCommonObject();
		
        side = new Side();
        mirror = new Mirror();
        lightSide = new LightSide();
        mirrorSide = new MirrorSide();
        front = new Front();

		// Starts straight in the running state with play time at zero.
		state = GAME_RUNNING;
		playTime = 0.0f;
	}
	
	@Override
	protected Assets022 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();

		// Reload and music run only when assets exists.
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

		// In the ready state any touch release starts the game.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
				// 터치 뗌.
				case Input.TouchEvent.TOUCH_UP: {
					state = GAME_RUNNING;
					break;
				}
			}
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// 스테이지 클리어후 빠른 대기 처리.
		if (controlBoxGreenBulb.isVisible()) {
			// Once the green bulb shows, touches are ignored. When it completes, the state becomes
			// GAME_LEVEL_END and the elevator opens.
			if (controlBoxGreenBulb.isComplete()) {
				state = GAME_LEVEL_END;
				// ControlBox 끄기.
				controlBoxZoom.hide();
				// 엘리베이터 열림.
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		}
		else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if (controlBoxZoom.isVisible()) {
					// Keypad 눌려진 키 값.
					if (keypadZoom.isVisible()) {
						// keypadZoom.click returns 1 for a plain key press and 2 when input is
						// finished; other values play nothing.
						switch (keypadZoom.click(event.type, touchPoint)) {
							// 단순히 Key눌림만 처리.
							case 1: {
								// PUSH 효과음.
								assets.playSound(assets.digitalKeypadClickSound);
								break;
							}
							// 입력 완료일 경우
							case 2: {
								// PUSH 효과음.
								assets.playSound(assets.digitalKeypadClickSound);
								// 거울 숫자를 확인했을 경우만 처리.
								if (mirrorSide.isComplete()) {
									// Finishing input is judged only once mirrorSide is complete,
									// otherwise it just clicks; a wrong entry shows the red bulb.
									if (PASSWORD.equals(keypadZoom.getInput())) {
										// Access Granted 효과음.
										assets.playSound(assets.accessGrantedSound);
										// 초록 전구 켜기.
										controlBoxGreenBulb.show();
										controlBoxRedBulb.hide();
									}
									else {
										// Fireplug alerts 효과음.
										assets.playSound(assets.fireplugAlertSound);
										// 빨간 전구 켜기.
										controlBoxRedBulb.show();
									}
								}
								break;
							}
						}
					}

					// 외부와의 터치 처리.
					controlBoxZoom.click(event.type, touchPoint, inventoryBox, 0);
				}
				else {
					// 시점 이동 처리.
					switch (event.type) {
						// 터치 누름.
						case Input.TouchEvent.TOUCH_DOWN: {
							view_x = event.x;
							break;
						}
						// 터치 드래그.
						case Input.TouchEvent.TOUCH_DRAGGED: {
							// Moving the finger left gives a positive difference: down at 300 then
							// a drag to 280 passes 20 to the view point.
							viewPoint.update(deltaTime, view_x - event.x);
	                        view_x = event.x;
	                        break;
						}
					}

					// Side 활성 상태.
					if (side.isVisible()) {
						// With the side view open, mirrorSide and front both get each touch, and a
						// front hit closes the side view.
						if (mirrorSide.click(event.type, touchPoint)) {
							// glass knock
							assets.playSound(assets.glassKnockSound);
						}
						// side 외부 탭.
						if (front.click(event.type, touchPoint)) {
							assets.playSound(assets.clickSound);
							side.hide();
						}
					}
					else {
						// Mirror 클릭.
						if (mirror.click(event.type, touchPoint)) {
							// glass knock
							assets.playSound(assets.glassKnockSound);
							// Returning drops the rest of this frame's touch events, so the newly
							// opened side view does not react to them.
							side.show();
							return;
						}
						// ControlBox 클릭.
						if (controlBox.click(event.type, touchPoint)) {
							assets.playSound(assets.clickSound);
							controlBoxZoom.show();
						}
					}
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
        super.updateLevelEnd(deltaTime);
        // Saving runs only while need_save is set.
        if (need_save) {
            saveStage(STAGE_NO);
        }
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// 시점 위치로 카메라 이동.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		// The camera set here is also what touchToWorld uses on the next update, so touches map
		// through the panned view.
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Alpha blending lets transparent texture pixels and the faded number image mix with what
		// is behind.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		if (side.isVisible()) {
			// Side 관련 Texture.
			batcher.beginBatch(assets.items);
			// Side
			batcher.drawSprite(side.position.x, side.position.y, 800, 800, assets.sideRegion);
			// LightSide
			if (light.isVisible()) {
				batcher.drawSprite(lightSide.position.x, lightSide.position.y, 619, 115, assets.lightSideRegion);
			}
			// MirrorSide
			batcher.drawSprite(mirrorSide.position.x, mirrorSide.position.y, 393, 310, assets.mirrorSideRegion);
			// Input Complete.
			if (mirrorSide.isComplete()) {
				// When complete, the number image is drawn opaque in the same batch; otherwise
				// this batch ends first because the faded copy goes through the separate
				// alphaBatcher.
				batcher.drawSprite(mirrorSide.position.x, mirrorSide.position.y, 393, 310, assets.mirrorNumberRegion);
				batcher.endBatch();
			}
			else {
				batcher.endBatch();

				// Nothing is drawn while the alpha is zero.
				if (mirrorSide.getAlpha() > 0.0f) {
					// Alpha Texture.
					alphaBatcher.beginBatch(assets.items);
					// MirrorSide Alpha
					alphaBatcher.drawSpriteWithAlpha(mirrorSide.position.x, mirrorSide.position.y, 393, 310, mirrorSide.getAlpha(), assets.mirrorNumberRegion);
					// 끝.
					alphaBatcher.endBatch();
				}
			}
		}
		else {
			// The main view draws the shared stage objects at the view offset, then the mirror.
			drawCommonObject(viewPoint.position.x);

			// Mirror Texture.
			batcher.beginBatch(assets.items);
			// Mirror
			batcher.drawSprite(mirror.position.x, mirror.position.y, 183, 313, assets.mirrorRegion);
			batcher.endBatch();
		}

		// ControlBox
		drawConsoleObject(viewPoint.position.x);
        // StageText;
        drawStageText(viewPoint.position.x);

		// The completion overlay shows only once the next button is visible.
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
