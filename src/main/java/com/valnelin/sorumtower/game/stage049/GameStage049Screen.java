/*
 * Runs stage 49. The constructor builds the assets, the scrolling view point, the shared objects,
 * four busts, the id card with its zoom and stain, the hint and the keypad. updateRUNNING routes
 * each touch by what is open: an open card zoom takes it first; with the keypad zoom closed, a
 * touch scrolls the view, moves busts, or opens the card or the keypad when the bust locations
 * allow it; with the keypad zoom open, it is handled as a key press. present points guiCam at the
 * view point and draws in layers.
 */
package com.valnelin.sorumtower.game.stage049;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.stage049.item.Bust;
import com.valnelin.sorumtower.game.stage049.item.Hint;
import com.valnelin.sorumtower.game.stage049.item.IdCard;
import com.valnelin.sorumtower.game.stage049.item.IdCardZoom;
import com.valnelin.sorumtower.game.stage049.item.Stain;
import com.valnelin.sorumtower.game.stage049.item.ViewPoint050;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * 스테이지 화면
 * 
 */
public class GameStage049Screen extends BaseGameScreenOut {

	/**
	 * Compared with the keypad input only on OK, and only once the stain is complete.
	 */
	private static final String PASSWORD = "1812914"; // 비밀번호
	private static final int STAGE_NO = 49; // 스테이지 번호

	/**
	 * Holds the raw screen x of the last TOUCH_DOWN or TOUCH_DRAGGED; the next drag passes the
	 * difference to viewPoint and then overwrites it.
	 */
	float view_x; // 터치한 X 좌표
	
	Assets049 assets;
	ViewPoint050 viewPoint;
	List<Bust> busts;
	IdCard idCard;
	IdCardZoom idCardZoom;
	Stain stain;
	Hint hint;
	Keypad keypad;

	/**
	 * 생성자
	 * 
	 * @param game
	 */
	public GameStage049Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);

		assets = new Assets049(glGame);
		viewPoint = new ViewPoint050();

		initCommonObject();

		busts = new ArrayList<Bust>(Assets049.BUSTS_NUM);
		// Busts get indices 0 to 3; present also uses these to pick bustRegion, and updateRUNNING
		// uses them to find each bust's neighbours.
		for (int i = 0; i < Assets049.BUSTS_NUM; i++)
			busts.add(new Bust(i));
		idCard = new IdCard();
		idCardZoom = new IdCardZoom();
		stain = new Stain();
		hint = new Hint();
		keypad = new Keypad();

		// GAME_RUNNING is also the value any release sets in updateReady.
		state = GAME_RUNNING;
		playTime = 0.0f;
	}

	protected Assets049 getAssets() {
		return assets;
	}

	/**
	 * 배경음 재생
	 */
	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();

		// When assets is set, the textures are reloaded before the music is played again.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// Both follow the camera x, which present copies from viewPoint, so the card zoom and
		// stain stay in place on screen while the view scrolls.
		idCardZoom.update(guiCam.position.x);
		stain.update(guiCam.position.x);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched here but not used.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case TouchEvent.TOUCH_UP:
				// Any release anywhere sets state to GAME_RUNNING.
				state = GAME_RUNNING;
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Bust 의 위치 값 얻기
	 * 
	 * @param index
	 *            0 부터 시작
	 * @return 위치 값
	 */
	private int getBustLocation(int index) {
		// Returns -1 for an index outside 0 to 3, so bust 0 gets -1 for its left neighbour and
		// bust 3 gets -1 for its right one.
		int ret = -1;
		if (index > -1 && index < Assets049.BUSTS_NUM) {
			Bust bust = busts.get(index);
			ret = bust.getLocation();
		}
		return ret;
	}

	/**
	 * Bust 의 위치 값 설정
	 * 
	 * @param index
	 *            0 부터 시작
	 * @param location
	 *            위치 값
	 */
	private void setBustLocation(int index, int location) {
		if (index > -1 && index < Assets049.BUSTS_NUM) {
			Bust bust = busts.get(index);
			bust.setLocation(location);
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// While controlBoxBulb is shown, no touch is handled. Once it reports complete, the level
		// ends, the busts are set to locations 1, 1, 0, 0, the keypad zoom closes, and the
		// elevator sound plays before inside.move.
		if (controlBoxBulb.isVisible()) {
			if (controlBoxBulb.isComplete()) {
				state = GAME_LEVEL_END;
				setBustLocation(0, 1);
				setBustLocation(1, 1);
				setBustLocation(2, 0);
				setBustLocation(3, 0);
				keypadZoom.hide();

				assets.playSound(assets.elevatorComingSound); // 엘리베이터 소리

				inside.move();
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// An open card zoom takes every touch: the stain is rubbed first, and then
				// idCardZoom.click gets the same event.
				if (idCardZoom.isVisible()) {
					if (stain.click(event.type, touchPoint))
						assets.playSound(assets.cardRubbingSound); // 카드 문지를 때 소리
					idCardZoom.click(event.type, touchPoint);
				} else if (!keypadZoom.isVisible()) {
					switch (event.type) {
					case TouchEvent.TOUCH_DOWN:
						// A drag from x 300 to 270 passes a moveX of 30 to viewPoint, so the view
						// moves right; view_x then becomes 270, so the next delta starts from
						// there.
						view_x = event.x;
						break;
					case TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					default:
						break;
					}

					/*
					 * Bust
					 */
					boolean bust_click = false;
					// Each bust gets its neighbours' locations. The first one that reports a click
					// plays the drag sound and ends the loop, so one touch moves at most one bust.
					for (Bust bust : busts) {
						if (bust.click(event.type, touchPoint,
								getBustLocation(bust.getIndex() - 1),
								getBustLocation(bust.getIndex() + 1))) {
							assets.playSound(assets.stoneDragSound); // 돌 끄는 소리
							bust_click = true;
							break;
						}
					}
					/*
					 * 아이디 카드, 테이블
					 */
					if (!bust_click) {
						// The card can be picked up only with bust 3 at location 1, and the keypad
						// can be opened only with bust 2 at 1 and bust 3 at 0. A bust click skips
						// both checks.
						if (getBustLocation(3) == 1
								&& idCard.click(event.type, touchPoint)) {
							assets.playSound(assets.cardPickupSound); // 카드 집을 때
																		// 소리
							idCardZoom.show();
						}
						if (getBustLocation(2) == 1 && getBustLocation(3) == 0) {
							if (keypad.click(event.type, touchPoint)) {
								assets.playSound(assets.clickSound);
								keypadZoom.show();
							}
						}
					}

				} else {
					// click returns 1 for a number key and 2 for OK; other values play no sound.
					switch (keypadZoom.click(event.type, touchPoint)) {
					case 1: // NUM
						assets.playSound(assets.digitalKeypadClickSound);
						break;
					case 2: // OK
						assets.playSound(assets.digitalKeypadClickSound);
						// If the stain is incomplete, OK only plays the click sound and the code
						// is not checked.
						if (stain.isComplete()) {
							if (PASSWORD.equals(keypadZoom.getInput())) {
								assets.playSound(assets.accessGrantedSound); // 승인 승인
																				// 화면
																				// 창
								controlBoxBulb.show();
							} else {
								assets.playSound(assets.fireplugAlertSound); // 알람
																				// 소리
							}
						}
						break;

					default:
						break;
					}
					/*
					 * Keypad 를 눌렀는데 가방을 눌렀다면
					 */
					if (keypadZoom.clickOutSide(event.type, touchPoint,
							inventoryBox)) {
						keypadZoom.hide();
					}

				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		// The stage is saved only while need_save is true.
		if (need_save)
			saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// The camera is moved to the view point before drawing, and every draw helper gets the
		// same x.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		/*
		 * Common Objects
		 */
		drawCommonObject(viewPoint.position.x);

		/*
		 * Console
		 */
		batcher.beginBatch(assets.console);

		// Keypad
		batcher.drawSprite(keypad.position.x, keypad.position.y,
				72, 86, assets.keypadZoomRegion);
		
		batcher.endBatch();

		/*
		 * 일반 아이템
		 */
		batcher.beginBatch(assets.items);

		// Hint
		batcher.drawSprite(hint.position.x, hint.position.y, 278,
				28, assets.hintRegion);

		// IdCard
		batcher.drawSprite(idCard.position.x, idCard.position.y,
				57, 22, assets.idCardRegion);

		// Busts
		for (int i = 0; i < Assets049.BUSTS_NUM; i++) {
			// bustRegion[i] is drawn at bust i's position, so the region order must match the Bust
			// indices.
			Bust bust = busts.get(i);
			batcher.drawSprite(bust.position.x, bust.position.y, 152,
					461, assets.bustRegion[i]);
		}

		// Id Card Zoom

		float stain_alpha = stain.getAlpha();

		// A stain alpha of exactly 1 is drawn in this batch over the card. Values between 0 and 1
		// go through alphaBatcher after this batch ends, and an alpha of 0 draws no stain.
		if (idCardZoom.isVisible()) {
			batcher.drawSprite(idCardZoom.position.x, idCardZoom.position.y,
					284, 486,
					assets.idCardZoomRegion);
			if (stain_alpha == 1) {
				batcher.drawSprite(idCardZoom.position.x, idCardZoom.position.y,
						284, 486, assets.stainRegion);
			}
		}

		batcher.endBatch();

		// Stain
		if (idCardZoom.isVisible() && stain_alpha > 0 && stain_alpha < 1) {
			alphaBatcher.beginBatch(assets.items);
			alphaBatcher.drawSpriteWithAlpha(idCardZoom.position.x,
					idCardZoom.position.y, 284, 486,
					stain_alpha, assets.stainRegion);
			alphaBatcher.endBatch();
		}

		/*
		 * Keypad Zoom
		 */
		drawKeypadObject(viewPoint.position.x);

		/*
		 * Stage Text
		 */
		drawStageText(viewPoint.position.x);

		/*
		 * 완료됨
		 */
		if (nextButton.isVisible()) {
			// The completion overlay is drawn only while nextButton is visible.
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
