/*
 * Runs a telephone stage. A ring timer started at construction makes the phone ring. Answering the
 * receiver plays a number sound and adds an inventory item. Entering the matching code on the
 * keypad overlay lights the control box bulb, and the bulb's completion ends the level. In
 * updateRUNNING, touches go to the keypad overlay when it is shown and to the scene otherwise;
 * they are suspended while the bulb shows or the number sound's timer runs.
 */
package com.valnelin.sorumtower.game.stage031;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.stage031.item.Hint;
import com.valnelin.sorumtower.game.stage031.item.Receiver;
import com.valnelin.sorumtower.game.stage031.item.TelephoneSet;
import com.valnelin.sorumtower.game.stage031.item.ViewPoint038;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage031Screen extends BaseGameScreenOut {

	private static final int STAGE_NO = 31;

	/**
	 * Compared with the keypad input on the enter button, and checked only after the receiver is
	 * complete.
	 */
	private static final String PASSWORD = "9420555";

	/**
	 * Holds the last touch x in raw screen coordinates, not world coordinates, and serves as the
	 * anchor for drag scrolling.
	 */
	float view_x;

	Assets031 assets;

	ViewPoint038 viewPoint;

	TelephoneSet telephoneSet;
	Receiver receiver;
	Hint hint;
	Keypad keypad;

	DelayTime phoneRingDelayTime;
	DelayTime phoneNumberDelayTime;

	/**
	 * Guards the one-time switch to the ring tone, so the music is not restarted on every frame
	 * after the ring delay completes.
	 */
	boolean phone_ring;

	public GameStage031Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		assets = new Assets031(glGame);
		viewPoint = new ViewPoint038();
		initCommonObject();
		telephoneSet = new TelephoneSet();
		receiver = new Receiver();
		hint = new Hint();
		keypad = new Keypad();
		phoneRingDelayTime = new DelayTime(7);
		phoneRingDelayTime.start();

		// Not started here; phoneNumberSound starts it each time the number sound plays.
		phoneNumberDelayTime = new DelayTime(4);
		phone_ring = false;
		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets031 getAssets() {
		return assets;
	}

	// ring tone while the phone rings unanswered, background music otherwise
	private void playMusic() {
		// The ring tone needs all three conditions: running state, a completed ring delay and an
		// unanswered receiver. updateRUNNING stops the current music before calling this.
		if (state == GAME_RUNNING && phoneRingDelayTime.isComplete() && !receiver.isComplete()) {
			assets.playMusicSound(assets.backgroundMusic[1]);
		} else {
			assets.playMusic(assets.backgroundMusic[0]);
		}
	}

	@Override
	public void resume() {
		super.resume();
		// Skips reloading and music while assets has not been assigned.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		phoneRingDelayTime.update(deltaTime);
		phoneNumberDelayTime.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		Input input = game.getInput();
		List<TouchEvent> touchEvents = input.getTouchEvents();
		input.getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case TouchEvent.TOUCH_UP:
				// Any touch release moves the screen to GAME_RUNNING.
				state = GAME_RUNNING;
				break;
			}
		}
	}

	private void phoneNumberSound() {
		assets.playSound(assets.phoneNumberSound);
		phoneNumberDelayTime.start();
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		Input input = game.getInput();
		List<TouchEvent> touchEvents = input.getTouchEvents();
		input.getKeyEvents();
		if (phoneRingDelayTime.isComplete() && !phone_ring) {
			Assets.stopMusic();
			playMusic();
			phone_ring = true;
		}
		// While the bulb is shown, touches are not handled. Its completion sets GAME_LEVEL_END,
		// hides the overlays and moves the elevator.
		if (controlBoxBulb.isVisible()) {
			if (controlBoxBulb.isComplete()) {
				state = GAME_LEVEL_END;
				keypadZoom.hide();
				inventoryBox.hide();
				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
		} else {
			// While the number sound's timer runs, all touches of the frame are ignored. The frame
			// in which it completes also ignores them, and init then lets the next frame handle
			// input.
			if (phoneNumberDelayTime.isStarting()) {
				if (phoneNumberDelayTime.isComplete()) {
					phoneNumberDelayTime.init();
				}
			} else {
				int len = touchEvents.size();
				for (int i = 0; i < len; i++) {
					TouchEvent event = touchEvents.get(i);
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);
					if (keypadZoom.isVisible()) {
						int result = keypadZoom.click(event.type, touchPoint);
						switch (result) {
						case 1: //click button
							assets.playSound(assets.digitalKeypadClickSound);
							break;
						case 2: //enter button
							assets.playSound(assets.digitalKeypadClickSound);
							// Before the receiver is answered, enter gives only the click sound
							// and the code is not checked.
							if (receiver.isComplete()) {
								if (PASSWORD.equals(keypadZoom.getInput())) {
									assets.playSound(assets.accessGrantedSound);
									controlBoxBulb.show();
								} else {
									assets.playSound(assets.fireplugAlertSound);
								}
							}
							break;
						}
						// Checked after click for the same event, and hides the overlay when it
						// returns true.
						if (keypadZoom.clickOutSide(event.type, touchPoint, inventoryBox)) {
							keypadZoom.hide();
						}
					} else {
						switch (event.type) {
						case TouchEvent.TOUCH_DOWN:
							view_x = event.x;
							break;
						case TouchEvent.TOUCH_DRAGGED:
							// Moves by previous x minus current x: dragging from 300 to 250 passes
							// 50, so the view scrolls opposite to the finger.
							viewPoint.update(deltaTime, view_x - event.x);
							view_x = event.x;
							break;
						}
						// The receiver reacts only while ringing and unanswered. A hit stops the
						// ring, lets playMusic choose again, plays the number sound and adds
						// inventory item 0.
						if (phoneRingDelayTime.isComplete() && !receiver.isComplete()) {
							if (receiver.click(event.type, touchPoint)) {
								Assets.stopMusic();
								playMusic();
								phoneNumberSound();
								inventoryBox.add(0);
							}
						}
						if (keypad.click(event.type, touchPoint)) {
							assets.playSound(assets.clickSound);
							keypadZoom.show();
						}
					}
					// Runs for every event in both branches. Tapping the item deselects it at once
					// and replays the number, which starts the delay, but the remaining events of
					// this batch are still processed.
					if (inventoryBox.click(event.type, touchPoint)) {
						inventoryBox.unSelect();
						phoneNumberSound();
					}
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// Saves under STAGE_NO only while need_save is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);
		batcher.beginBatch(assets.items);
		batcher.drawSprite(telephoneSet.position.x, telephoneSet.position.y, 152, 165, assets.telephoneSetRegion);
		if (!receiver.isComplete()) {
			batcher.drawSprite(receiver.position.x, receiver.position.y, 32, 92, assets.receiverRegion);
		}
		// The 180x20 hint region is drawn scaled to 278x31.
		batcher.drawSprite(hint.position.x, hint.position.y, 278, 31, assets.hintRegion);
		batcher.drawSprite(keypad.position.x, keypad.position.y, 72, 86, assets.keypadRegion);
		if (inventoryBox.isVisible()) {
			// Each item's x comes from getX with the view x, and all items share one region.
			for (InventoryItem inventory : inventoryBox.items) {
				batcher.drawSprite(inventory.getX(viewPoint.position.x), inventory.position.y, 97, 82,
						assets.inventoryItemRegion);
			}
		}
		batcher.endBatch();
		// Drawn after the item batch ends, so the keypad overlay is layered over the items.
		drawKeypadObject(viewPoint.position.x);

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
