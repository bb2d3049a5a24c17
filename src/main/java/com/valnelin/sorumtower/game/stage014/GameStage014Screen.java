/*
 * Runs stage 14. The player drags to pan a dark scene and clicks a monster face until its hand
 * appears. Once the hand completes, the player can open a control box and enter a code on a
 * keypad. updateRUNNING sends each touch to one layer only: the open control box first, then the
 * visible monster face, otherwise panning. A correct code shows the green bulb, and when that bulb
 * completes the level ends and the door animation starts. present centres the camera on the view
 * point and draws the stage sprites.
 */
package com.valnelin.sorumtower.game.stage014;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage014.item.DarkBG;
import com.valnelin.sorumtower.game.stage014.item.DarkView;
import com.valnelin.sorumtower.game.stage014.item.HintArrow;
import com.valnelin.sorumtower.game.stage014.item.HintNumber;
import com.valnelin.sorumtower.game.stage014.item.MonsterFace;
import com.valnelin.sorumtower.game.stage014.item.MonsterHand;
import com.valnelin.sorumtower.game.stage014.item.ViewPoint025;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage014Screen extends BaseGameScreenIn {

	private static final int STAGE_NO = 14;

	/**
	 * Checked against the keypad's whole input string only when the keypad returns result 2.
	 */
	static final String PASSWORD = "449826";

	/**
	 * Last touch position in screen pixels. Each drag measures its delta from here, so a
	 * TOUCH_DOWN must set it first.
	 */
	float view_x, view_y;

	Assets014 assets;

	ViewPoint025 viewPoint;
	DarkBG darkBG;
	DarkView darkView;
	List<HintNumber> hintNumbers;
	MonsterFace monsterFace;
	MonsterHand monsterHand;
	HintArrow hintArrow;

	public GameStage014Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);

		assets = new Assets014(glGame);

		viewPoint = new ViewPoint025();

		initCommonObject();

		darkBG = new DarkBG();
		darkView = new DarkView();
		hintNumbers = new ArrayList<HintNumber>(Assets014.NUMBURS_NUM);
		for (int i = 0; i < Assets014.NUMBURS_NUM; i++) {
			// Each HintNumber keeps its index, which present uses to pick the drawn size and
			// texture region.
			hintNumbers.add(new HintNumber(i));
		}
		monsterFace = new MonsterFace();
		monsterHand = new MonsterHand();
		hintArrow = new HintArrow();

		// present() draws the stage only in GAME_RUNNING. GAME_LEVEL_END is set after a correct
		// code once the green bulb completes.
		state = GAME_RUNNING;
		playTime = 0.0f;
	}

	@Override
	protected Assets014 getAssets() {
		return assets;
	}
	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	@Override
	public void resume() {
		super.resume();
		if (assets == null) return;

		// Textures are rebuilt on each resume, then the looping background music restarts.
		assets.reload();
		playMusic();
	}
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// The monster parts get the camera x that the previous present call set from the view
		// point.
		monsterFace.update(deltaTime, guiCam.position.x);
		monsterHand.update(deltaTime, guiCam.position.x);

		for (HintNumber hintNumber : hintNumbers) {
			hintNumber.update(deltaTime);
		}
	}
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for ( int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			// A lifted finger anywhere on screen moves the stage from ready to running.
			case TouchEvent.TOUCH_UP:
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

		/** 게임 내부 오브젝트 변화 */

		if (monsterFace.isVisible()) {
			// While the face is shown, the darkness mask follows the view point every frame, even
			// with no touch.
			darkView.update(viewPoint.position);

			// When the hand finishes, the face hides. This opens panning and the control box in
			// the touch loop below.
			if (monsterHand.isComplete()) {
				monsterFace.hide();
			}
		}

		/** 정답 확인시 */
		
		if (controlBoxGreenBulb.isVisible()) {

			// While the green bulb is visible, touches are not handled, and the level ends only
			// once the bulb completes.
			if (controlBoxGreenBulb.isComplete()) {
				state = GAME_LEVEL_END;
				controlBoxZoom.hide();
				
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}

		} else {

			/** 사용자 입력 */

			int len = touchEvents.size();
			for (int i =0; i<len; i++) {
				TouchEvent event =  touchEvents.get(i);

				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				/** 조작 작업 중일 때 */
				
				if (controlBoxZoom.isVisible()) {

					if (keypadZoom.isVisible()) {
						// Result 1 is a key press and only plays a click. Result 2 also checks the
						// code: input 449826 lights the green bulb and hides the red one.
						switch (keypadZoom.click(event.type, touchPoint)) {
						case 1:
							assets.playSound(assets.digitalKeypadClickSound);
							break;
						case 2:
							assets.playSound(assets.digitalKeypadClickSound);

							if (PASSWORD.equals(keypadZoom.getInput())) {
								assets.playSound(assets.accessGrantedSound);

								controlBoxGreenBulb.show();
								controlBoxRedBulb.hide();

							} else {
								assets.playSound(assets.fireplugAlertSound);
								// A wrong code only shows the red bulb. The keypad input is not
								// cleared here.
								controlBoxRedBulb.show();
							}

							break;
						}
					}

					// The zoom sees every event too, after the keypad has handled it.
					controlBoxZoom.click(event.type, touchPoint, inventoryBox, 0);

				
				/* 몬스터 얼굴이 있을 때 */
				
				} else if (monsterFace.isVisible()) {
					darkView.update(viewPoint.position);

					switch (monsterFace.click(event.type, touchPoint)) {
					case 1:
						assets.playSound(assets.clickSound);
						break;
					case 2:
						assets.playSound(assets.monsterCryingSound);
						monsterHand.show();
						break;
					}

					// Checked for each event as well, so the face can hide within the same frame.
					if (monsterHand.isComplete()) {
						monsterFace.hide();
					}

				/* 기본 시야 조작 중일 때 */
					
				} else {

					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						view_x = event.x;
						view_y = event.y;
						break;
					case TouchEvent.TOUCH_DRAGGED:
						// r_x is positive to the right, and y is flipped so dragging up is
						// positive. For example, a drag from (100,300) to (130,280) gives r_x 30
						// and r_y 20.
						float r_x = event.x - view_x;
						float r_y = view_y - event.y;

						// The view point moves by the raw pixel delta and then clamps. darkView
						// gets the clamped x but the unclamped deltas.
						viewPoint.update(deltaTime, r_x);
						darkView.update(viewPoint.position.x, r_x, r_y);

						// Storing this point makes the next drag measure only new movement.
						view_x = event.x;
						view_y = event.y;
						break;
					}

					// The control box responds only after the monster hand has completed.
					if (monsterHand.isComplete()) {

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

		// Stage 14 progress is saved only while the base class's need_save flag is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}

	}
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// The camera centres on the view point, so touchToWorld in the next update uses this pan.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending lets transparent sprite edges show what is drawn beneath.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// The common objects are drawn before the batch, so the stage sprites below are layered
		// over them.
		drawCommonObject(viewPoint.position.x);

		if (state == GAME_RUNNING) {
			batcher.beginBatch(assets.items);

			// Stage layers are drawn back to front: background, hint numbers, arrow, face, then
			// the darkness mask on top.
			batcher.drawSprite(darkBG.position.x, darkBG.position.y, 800, 800, assets.darkBGRegion);

			for (int i = 0; i < Assets014.NUMBURS_NUM; i++) {

				HintNumber hintNumber = hintNumbers.get(i);
				if (hintNumber.isVisible()) {
					batcher.drawSprite(hintNumber.position.x, hintNumber.position.y, HintNumber.WIDTH[i], HintNumber.HEIGHT[i], assets.hintNumberRegion[i]);
				}

			}

			batcher.drawSprite(hintArrow.position.x, hintArrow.position.y, 800, 800, assets.hintArrowRegion);

			if (monsterHand.isVisible()) {
				batcher.drawSprite(monsterFace.position.x, monsterFace.position.y, 800, 800, assets.monsterFaceRegion);
			}

			// DarkView.HEIGHT (1600) is twice the 800-high scene.
			batcher.drawSprite(darkView.position.x, darkView.position.y, DarkView.WIDTH, DarkView.HEIGHT, assets.darkViewRegion);

			batcher.endBatch();

			// The console is drawn after the darkness mask, so it stays uncovered.
			drawConsoleObject(viewPoint.position.x);
		}

		// The stage text is drawn in every state, not only while running.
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
