/*
 * Runs the laser stage: the player drags to pan the view and presses four buttons that turn the
 * fixed lasers of matching index off or on. A touch that meets the moving laser or a fixed laser
 * loses the game. Each running frame handles touches first, then checks whether all four fixed
 * lasers are hidden. If so, it switches to level end, swaps the music and starts the door
 * animation, and level end then saves the stage. present draws everything around the view
 * position.
 */
package com.valnelin.sorumtower.game.stage004;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.Circle;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage004.item.DarkBG;
import com.valnelin.sorumtower.game.stage004.item.FixedLaser;
import com.valnelin.sorumtower.game.stage004.item.LaserButton;
import com.valnelin.sorumtower.game.stage004.item.MovingLaser;
import com.valnelin.sorumtower.game.stage004.item.ViewPoint013;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage004Screen extends BaseGameScreenIn {
	private static final int	STAGE_NO	= 4;

	Assets004				assets;

	ViewPoint013				viewPoint;

	/**
	 * Last touch x in screen coordinates, used to turn drags into view shifts.
	 */
	float						view_x;
	
	DarkBG						darkBG;
	Vibrator					vibrator;
	List<LaserButton> 			laserButtons;
	List<FixedLaser> 			fixedLasers;
	MovingLaser					movingLaser;
	
	

	public GameStage004Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);

		assets = new Assets004(glGame);
		
		viewPoint = new ViewPoint013();

		initCommonObject();

		// 기본 배경
		darkBG = new DarkBG();
		
		// 스위치
		laserButtons = new ArrayList<LaserButton>(Assets004.FIXED_LASERS_NUM);
		for (int i = 0; i < Assets004.FIXED_LASERS_NUM; i++) {
			laserButtons.add(new LaserButton(i));
		}
		
		// 고정 레이저
		fixedLasers = new ArrayList<FixedLaser>(Assets004.FIXED_LASERS_NUM);
		// Each laser gets the segments of its case; index 3 falls into default.
		for (int i = 0; i < Assets004.FIXED_LASERS_NUM; i++) {
			FixedLaser fixedLaser = new FixedLaser();
			
			switch (i) {
			case 0:
				fixedLaser.addLine(53f, 495f, 771f, 776f);
				fixedLaser.addLine(0f, 421f, 800f, 192f);
				fixedLaser.addLine(18f, 163f, 763f, 376f);
				break;
			case 1:
				fixedLaser.addLine(57f, 765f, 349f, 0f);
				fixedLaser.addLine(588f, 767f, 162f, 97f);
				fixedLaser.addLine(771f, 775f, 603f, 0f);
				break;
			case 2:
				fixedLaser.addLine(582f, 800f, 800f, 339f);
				fixedLaser.addLine(213f, 30f, 703f, 564f);
				break;
			default:
				fixedLaser.addLine(0f, 587f, 800f, 578f);
				fixedLaser.addLine(124f, 389f, 751f, 54f);
				break;
			}
			
			fixedLasers.add(fixedLaser);
		}
		
		// 움직이는 레이저
		movingLaser = new MovingLaser();
		movingLaser.move();

		vibrator = (Vibrator) glGame.getSystemService(Context.VIBRATOR_SERVICE);

		state = GAME_RUNNING;

		playTime = 0;
	}

	@Override
	protected Assets004 getAssets() {
		return assets;
	}

	private void playMusic() {
		// Index 1 is chosen while running or after game over, and index 0 otherwise. At stage
		// clear the state is already GAME_LEVEL_END, so index 0 plays.
		if (state == GAME_RUNNING || state == GAME_OVER) {
			assets.playMusicSound(assets.backgroundMusic[1]);
		} else {
			assets.playMusic(assets.backgroundMusic[0]);
		}
	}

	@Override
	public void resume() {
		super.resume();

		// Only once assets exist is the atlas reloaded and the track for the current state
		// restarted.
		if (assets != null) {
			assets.reload();

			playMusic();
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		// The moving laser advances every frame after the inherited update, whatever the state.
		movingLaser.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		for (int i = 0, len = touchEvents.size(); i < len; i++) {
			Input.TouchEvent touchEvent = touchEvents.get(i);

			touchPoint.set(touchEvent.x, touchEvent.y);
			guiCam.touchToWorld(touchPoint);

			switch (touchEvent.type) {
			case Input.TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;

				break;
			}
		}
	}
	
	private boolean getFixedLaserIsVisible(int index) {
		// An index with no laser counts as visible, so it can never satisfy the clear check.
		boolean visible = true;
		
		if (fixedLasers.size() > index) {
			FixedLaser fixedLaser = fixedLasers.get(index);
			visible = fixedLaser.isVisible();
		}
		
		return visible;
	}
	
	private void fixedLaserOnOff(int index, boolean onoff) {
		if (fixedLasers.size() > index) {
			FixedLaser fixedLaser = fixedLasers.get(index);
			if (onoff) fixedLaser.show();
			else fixedLaser.hide();
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		boolean need_continue = true;
		
		// The loop stops early once need_continue turns false after a hit. Every event type,
		// including down and drag, is hit-tested at its world point.
		for (int i = 0, len = touchEvents.size(); i < len && need_continue; i++) {
			Input.TouchEvent touchEvent = touchEvents.get(i);

			touchPoint.set(touchEvent.x, touchEvent.y);
			guiCam.touchToWorld(touchPoint);

			switch (touchEvent.type) {
			case Input.TouchEvent.TOUCH_DOWN:
				view_x = touchEvent.x;

				break;
			case Input.TouchEvent.TOUCH_DRAGGED:
				// The shift is previous minus current screen x: dragging from 300 to 250 gives
				// +50, which moves the view right.
				viewPoint.update(deltaTime, view_x - touchEvent.x);
				view_x = touchEvent.x;

				break;
			}

			// 이동하는 레이저 터치
			if (!movingLaser.click(touchPoint)) {
				// 고정된 레이저 터치
				Circle touchCircle = new Circle(touchPoint.x, touchPoint.y, FixedLaser.RADIUS);	
				// A circle of FixedLaser.RADIUS around the touch is tested against each laser. The
				// first hit ends the game with a sound and a vibration pattern, and break skips
				// the remaining lasers.
				for (FixedLaser fixedLaser : fixedLasers) {
					if (fixedLaser.click(touchCircle)) {
						
						
						state = GAME_OVER;
						assets.playSound(assets.laserDetectSound);
						assets.vibration(vibrator, new long[] { 0, 250, 500, 250 });
						need_continue = false;
						break;
					}
				}

				// Buttons are processed only when no laser was hit by this touch.
				if (state != GAME_OVER) {
					// 버튼 터치
					for (LaserButton laserButton : laserButtons) {
						// Status 1 hides and status 2 shows the laser whose index matches the
						// button; any other value changes nothing.
						switch (laserButton.click(touchEvent.type, touchPoint)) {
						case 1:
							// 레이저 끄기
							assets.playSound(assets.clickSound);
							fixedLaserOnOff(laserButton.getIndex(), false);
							break;
						case 2:
							// 레이저 켜기
							assets.playSound(assets.clickSound);
							fixedLaserOnOff(laserButton.getIndex(), true);
							break;
						}
					}					
				} else {
					need_continue = false;
				}
			} else {
				// A moving-laser hit is handled like a fixed-laser hit, and break leaves the touch
				// loop at once.
				state = GAME_OVER;
				assets.playSound(assets.laserDetectSound);
				assets.vibration(vibrator, new long[] { 0, 250, 500, 250 });
				need_continue = false;
				break;
			}
		}

		// 스테이지 클리어 조건 확인
		if (!getFixedLaserIsVisible(0) && !getFixedLaserIsVisible(1)
				&& !getFixedLaserIsVisible(2) && !getFixedLaserIsVisible(3)) {
			// Runs after the touch loop on every running frame; all four lasers must be hidden.
			state = GAME_LEVEL_END;										
							
			// 이동 레이저 소음 중지
			movingLaser.hide();
			// Music is stopped before playMusic so that the track for GAME_LEVEL_END, index 0,
			// replaces the laser sound.
			Assets.stopMusic();
			// 다시 음악 설정
			playMusic();			
			
			// 엘리베이터 오픈 사운드
			assets.playSound(assets.elevatorDoorOpenSound);
			
			// 엘리베이터 문 열기
			doorOpenAnimation.start();
		}

	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		// Saving happens only while the inherited need_save flag is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// The camera follows the view point, so every draw below is placed relative to the panned
		// position.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);

		// 알파 블랜드로 추가 할 부분
		batcher.beginBatch(assets.items);

		// 어둠 배경1
		if (darkBG.isVisible()) {
			// One batch on the atlas draws back to front: dark background, buttons, fixed lasers,
			// then the moving laser on top.
			batcher.drawSprite(darkBG.position.x, darkBG.position.y, 800f, 800f, assets.darkBGRegion);
		}
		
		// 1. 스위치
		for (int i = 0; i < Assets004.FIXED_LASERS_NUM; i++) {
			LaserButton laserButton = laserButtons.get(i);
			if(laserButton.isVisible()){
				// Index i selects both the button size entries and its region.
				batcher.drawSprite(laserButton.position.x, laserButton.position.y,  LaserButton.WIDTH[i],  LaserButton.HEIGHT[i], assets.offButtonRegion[i]);
			}
		}

		// 2. 레이저
		for (int i = 0; i < Assets004.FIXED_LASERS_NUM; i++) {
			FixedLaser fixedLaser = fixedLasers.get(i);
			if (fixedLaser.isVisible()) {
				batcher.drawSprite(fixedLaser.position.x, fixedLaser.position.y,  800f,  800f, assets.fixedLaserRegion[i]);
			}
		}
		
		if (movingLaser.isVisible()) {
			batcher.drawSprite(movingLaser.position.x, movingLaser.position.y,  254f,  800f, assets.movingLaserRegion);
		}

		// The batch is closed before the blood, text and overlay helpers draw.
		batcher.endBatch();

		// 피
		drawBloodObject(viewPoint.position.x);		
		
		// 스테이지 텍스트 그리기
		drawStageText(viewPoint.position.x);

		if (nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}

		if (state == GAME_OVER) {
			// 게임 오버
			drawGameover(viewPoint.position.x);
		}
	}

	

	@Override
	public void dispose() {

	}
}
