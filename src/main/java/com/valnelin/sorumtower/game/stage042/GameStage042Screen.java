/*
 * Runs stage 42, where the player pans a wide view, taps mirrors to open zoomed images, and enters
 * a code on the control box keypad. The constructor builds three mirror and zoom pairs by index.
 * Each update keeps the zooms on the camera and advances a timer that replays a voice clip.
 * updateRUNNING sends each touch to the open control box zoom, else to an open mirror zoom, else
 * to panning, the mirrors and the control box. present sets the camera from the view point before
 * drawing.
 */
package com.valnelin.sorumtower.game.stage042;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.stage042.item.Direction;
import com.valnelin.sorumtower.game.stage042.item.Hint;
import com.valnelin.sorumtower.game.stage042.item.Mirror;
import com.valnelin.sorumtower.game.stage042.item.MirrorZoom;
import com.valnelin.sorumtower.game.stage042.item.ViewPoint029;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage042Screen extends BaseGameScreenIn {
	private static final String	PASSWORD	= "729";
	private static final int	STAGE_NO	= 42;

	/**
	 * Screen x of the last touch-down or drag event, used as the reference for the next pan step.
	 */
	float				view_x;

	Assets042			assets;

	ViewPoint029			viewPoint;

	List<Mirror>			mirrors;
	List<MirrorZoom>			mirrorZooms;
	Direction				direction;
	Hint					hint;

	DelayTime			soundDelayTime;

	public GameStage042Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);

		assets = new Assets042(glGame);
		viewPoint = new ViewPoint029();

		initCommonObject();

		mirrors = new ArrayList<Mirror>(Assets042.MIRRORS_NUM);
		mirrorZooms = new ArrayList<MirrorZoom>(Assets042.MIRRORS_NUM);
		for (int i = 0; i < Assets042.MIRRORS_NUM; i++) {
			mirrors.add(new Mirror(i));
			mirrorZooms.add(new MirrorZoom(i));
		}
		direction = new Direction();
		hint = new Hint();

		// random delay between the "help us" voice clips
		soundDelayTime = new DelayTime(Settings.rnd.nextInt(10) + 7);
		soundDelayTime.start();

		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets042 getAssets() {
		return assets;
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
		for (MirrorZoom mirrorZoom : mirrorZooms)
			mirrorZoom.update(guiCam.position.x);
		soundDelayTime.update(deltaTime);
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
			// During READY any finger lift switches the screen to RUNNING, and the converted touch
			// point is not used here.
			switch (event.type) {
				case TouchEvent.TOUCH_UP:
					state = GAME_RUNNING;
					break;
			}
		}
	}

	/**
	 * True only when every zoom has been shown at least once, because show sets complete and
	 * nothing clears it.
	 */
	private boolean isCompleteMirror() {
		for (MirrorZoom mirrorZoom : mirrorZooms) {
			if (!mirrorZoom.isComplete()) return false;
		}
		return true;
	}

	/**
	 * True if any zoom is open, and the caller then gives that zoom every touch.
	 */
	private boolean isVisibleMirror() {
		for (MirrorZoom mirrorZoom : mirrorZooms) {
			if (mirrorZoom.isVisible()) return true;
		}
		return false;
	}

	private void showMirrorZoom(int index) {
		if (index > -1 && index < mirrorZooms.size()) {
			MirrorZoom mirrorZoom = mirrorZooms.get(index);
			mirrorZoom.show();
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Once the green bulb shows, touches are read but ignored. When the bulb reports complete
		// the level ends, the control box closes and the door animation starts.
		if (controlBoxGreenBulb.isVisible()) {
			if (controlBoxGreenBulb.isComplete()) {
				state = GAME_LEVEL_END;
				controlBoxZoom.hide();
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else {
			// Replays the voice clip each time the timer runs out, but only while the green bulb
			// is hidden.
			if (soundDelayTime.isComplete()) {
				assets.playSound(assets.helpUsHumanSound);
				soundDelayTime.init();
			}

			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if (!controlBoxZoom.isVisible()) {
					// an open mirror zoom takes the touch
					if (isVisibleMirror()) {
						for (MirrorZoom mirrorZoom : mirrorZooms) {
							// Stops at the first zoom that takes a finger lift. Any other touch
							// type passes through all zooms.
							if (mirrorZoom.click(event.type, touchPoint)) break;
						}
						// Skips panning and the taps below, so nothing under an open zoom can be
						// hit.
						continue;
					}

					switch (event.type) {
						case TouchEvent.TOUCH_DOWN:
							// TOUCH_DOWN records the drag start and TOUCH_DRAGGED pans by the difference.
							// Dragging 30 to the right moves the view 30 to the left.
							view_x = event.x;
							break;
						case TouchEvent.TOUCH_DRAGGED:
							viewPoint.update(deltaTime, view_x - event.x);
							view_x = event.x;
							break;
					}

					// Only the first mirror hit plays the tap sound and opens the zoom with that
					// mirror's index.
					for (Mirror mirror : mirrors) {
						if (mirror.click(event.type, touchPoint)) {
							assets.playSound(assets.mirrorTapSound);
							showMirrorZoom(mirror.getIndex());
							break;
						}
					}

					// Runs even when a mirror was hit by the same event.
					if (controlBox.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						controlBoxZoom.show();
					}
				} else {
					if (keypadZoom.isVisible()) {
						// A result of 1 only plays the key sound, and 2 also checks the entered
						// code. Any other result plays nothing.
						switch (keypadZoom.click(event.type, touchPoint)) {
							case 1:
								assets.playSound(assets.digitalKeypadClickSound);
								break;
							case 2:
								assets.playSound(assets.digitalKeypadClickSound);

								// the code is only checked once every mirror has been looked at
								if (isCompleteMirror()) {
									// A wrong code shows the red bulb without touching the green
									// one. The right code shows green and hides red.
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

					// The control box zoom gets every event after the keypad has handled it.
					controlBoxZoom.click(event.type, touchPoint, inventoryBox, 0);
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		if (need_save) saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();
		// The camera must follow the view point before setViewportAndMatrices, or this frame draws
		// at the old x.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);

		// Every sprite between beginBatch and endBatch has to come from assets.items.
		batcher.beginBatch(assets.items);

		batcher.drawSprite(direction.position.x, direction.position.y, Direction.WIDTH, Direction.HEIGHT, assets.directionRegion);
		batcher.drawSprite(hint.position.x, hint.position.y, Hint.WIDTH, Hint.HEIGHT, assets.hintRegion);
		// Mirror i uses row i of mirrorRegion, and getRegion picks column 0 or 1 of that row.
		for (int i = 0; i < Assets042.MIRRORS_NUM; i++) {
			Mirror mirror = mirrors.get(i);
			batcher.drawSprite(mirror.position.x, mirror.position.y, Mirror.WIDTH[i], Mirror.HEIGHT[i], assets.mirrorRegion[i][mirror.getRegion()]);
		}
		// Zooms are drawn after the mirrors so an open one covers them.
		for (int i = 0; i < Assets042.MIRRORS_NUM; i++) {
			MirrorZoom mirrorZoom = mirrorZooms.get(i);
			if (mirrorZoom.isVisible()) batcher.drawSprite(mirrorZoom.position.x, mirrorZoom.position.y, MirrorZoom.WIDTH[i], MirrorZoom.HEIGHT[i], assets.mirrorZoomRegion[i]);
		}
		batcher.endBatch();
		drawConsoleObject(viewPoint.position.x);

		drawStageText(viewPoint.position.x);
		if (nextButton.isVisible()) drawCompeleted(viewPoint.position.x);
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}
}
