/*
 * Runs stage two: the player scrolls the room, opens a wallet to collect two keys and an ID card,
 * and enters a code on a control-box keypad. In updateRUNNING each touch reaches only the first
 * visible overlay in a fixed priority order. The inventory box sees every touch. A correct code
 * shows the green bulb; once that bulb completes, the state moves to level end. present() moves
 * the camera to the view point and draws everything relative to its x.
 */
package com.valnelin.sorumtower.game.stage002;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage002.item.IdCard;
import com.valnelin.sorumtower.game.stage002.item.IdCardZoom;
import com.valnelin.sorumtower.game.stage002.item.KeyRight;
import com.valnelin.sorumtower.game.stage002.item.KeyWrong;
import com.valnelin.sorumtower.game.stage002.item.ViewPoint001;
import com.valnelin.sorumtower.game.stage002.item.Wallet;
import com.valnelin.sorumtower.game.stage002.item.WalletCloseZoom;
import com.valnelin.sorumtower.game.stage002.item.WalletOpenZoom;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage002Screen extends BaseGameScreenIn {
	
	/**
	 * This is the inventory index of the ID card. It also selects its sprite in
	 * inventoryItemRegion.
	 */
	private static final int IDCARD_ITEM = 2;
	private static final int STAGE_NO = 2;
	
	/**
	 * The keypad input is compared against this when the keypad reports an entry (result 2).
	 */
	static final String PASSWORD = "1292";
	
	/**
	 * The screen x of the last touch, used to turn drags into scroll steps.
	 */
	float view_x;
	Assets002 assets;
	ViewPoint001 viewPoint;
	
	Wallet wallet;
	WalletCloseZoom walletCloseZoom;
	WalletOpenZoom walletOpenZoom;
	KeyWrong keyWrong;
	KeyRight keyRight;
	IdCard idCard;
	IdCardZoom idCardZoom;
	
	public GameStage002Screen(Game game) {
		super(game);
		this.setStageNo(STAGE_NO);
		
		assets = new Assets002(glGame);
		viewPoint = new ViewPoint001();
		this.initCommonObject();
		controlBox.init();
		controlBoxZoom.close();
		keypadZoom.hide();
		wallet = new Wallet();
		walletCloseZoom = new WalletCloseZoom();
		walletOpenZoom = new WalletOpenZoom();
		keyWrong = new KeyWrong();
		keyRight = new KeyRight();
		idCard = new IdCard();
		idCardZoom = new IdCardZoom();
		
		// The stage starts in the running state, so updateReady is reached only if the base class
		// changes state.
		state = GAME_RUNNING;
		playTime = 0f;
	}
	
	@Override
	protected Assets002 getAssets() {
		return assets;
	}	

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		// This guard skips reloading and music when resume arrives while assets is still null.
		if (assets != null) { // android 처리
			assets.reload();
			playMusic();
		}
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		// present() moves the camera after this runs, so the overlays take the previous frame's
		// camera x.
		walletCloseZoom.update(guiCam.position.x);
		walletOpenZoom.update(guiCam.position.x);
		keyWrong.update(guiCam.position.x);
		keyRight.update(guiCam.position.x);
		idCard.update(guiCam.position.x);
		idCardZoom.update(guiCam.position.x);
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and thrown away, so they don't pile up.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type) {
			case Input.TouchEvent.TOUCH_UP:
				// Any touch release starts the stage.
				state = GAME_RUNNING;
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;

		// While the green bulb shows, touches are not read; once its timer completes, the stage
		// moves to GAME_LEVEL_END and the door opens.
		if (controlBoxGreenBulb.isVisible()) {
			if (controlBoxGreenBulb.isComplete()) {
				state = GAME_LEVEL_END;

				controlBoxZoom.hide();
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else {
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
	
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				// This if-chain gives each touch to one overlay only: closed wallet, then open
				// wallet, then control box, then ID card zoom, else the room itself.
				if (walletCloseZoom.isVisible()) {
					if (walletCloseZoom.click(event.type, touchPoint, inventoryBox)) {
						assets.playSound(assets.leatherTouchSound);
						walletOpenZoom.show();
					}
				} else if (walletOpenZoom.isVisible()) {
					// All three pickups are tested on the same touch; each one that reports a
					// click adds its item number.
					if (keyWrong.click(event.type, touchPoint)) {
						assets.playSound(assets.keyTouchSound);
						inventoryBox.add(0);						
					}
					if (keyRight.click(event.type, touchPoint)) {
						assets.playSound(assets.keyTouchSound);
						inventoryBox.add(1);
					}
					if (idCard.click(event.type, touchPoint)) {
						assets.playSound(assets.keyTouchSound);
						inventoryBox.add(IDCARD_ITEM);
						// The flag is saved only the first time the card is taken, so later
						// pickups skip the write.
						if (!Settings.idCard) {
							Settings.idCard = true;
							Settings.saveIdCard();
						}
					}
					walletOpenZoom.click(event.type, touchPoint, inventoryBox);
				} else if (controlBoxZoom.isVisible()) {
					if (keypadZoom.isVisible()) {
						switch (keypadZoom.click(event.type, touchPoint)) {
						case 1:
							assets.playSound(assets.digitalKeypadClickSound);
							break;
						case 2:
							assets.playSound(assets.digitalKeypadClickSound);
							// A wrong code shows the red bulb; a right code also hides it. The
							// green bulb then ends the level through the check at the top of this
							// method.
							if (PASSWORD.equals(keypadZoom.getInput())) {
								assets.playSound(assets.accessGrantedSound);
								controlBoxGreenBulb.show();
								controlBoxRedBulb.hide();
							} else {
								assets.playSound(assets.fireplugAlertSound);
								controlBoxRedBulb.show();
							}
							break;
						default:
							break;
						}
					}
					// The selected inventory item is passed in, so opening can depend on what the
					// player holds. A true result opens the box and shows the keypad.
					if (controlBoxZoom.click(event.type, touchPoint, inventoryBox, inventoryBox.getSelected_item())) {
						assets.playSound(assets.metalBoxOpenSound);
						controlBox.show();
						keypadZoom.show();
					}
				} else if (idCardZoom.isVisible()) {
					idCardZoom.click(event.type, touchPoint);
				} else {
					switch (event.type) {
					case Input.TouchEvent.TOUCH_DOWN:
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						// The step is the previous x minus the current x. A drag from 300 to 270
						// moves the view +30, so the view scrolls opposite to the finger.
						viewPoint.update(deltaTime, (view_x - event.x));
						view_x = event.x;
						break;
					default:
						break;
					}
					// The wallet and control box react only when no overlay is open.
					if (wallet.click(event.type, touchPoint)) {
						assets.playSound(assets.leatherTouchSound);
						walletCloseZoom.show();
					}
					if (controlBox.click(event.type, touchPoint)) {
						assets.playSound(assets.clickSound);
						controlBoxZoom.show();
					}
				}
				if (inventoryBox.click(event.type, touchPoint)) {
					// Selecting the ID card opens its zoom only when no other overlay is showing.
					// Otherwise the card stays selected for use, for example on the control box.
					if (inventoryBox.getSelected_item() == IDCARD_ITEM) {
						if (!walletCloseZoom.isVisible() &&
								!walletOpenZoom.isVisible() &&
								!controlBoxZoom.isVisible() &&
								!idCardZoom.isVisible()) {
							inventoryBox.unSelect();
							idCardZoom.show();
						}
					}
					// The select sound plays for any inventory click, whichever item it is.
					assets.playSound(assets.inventorySelectSound);
				}
			}
		} 
	}		

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		if (need_save) {
			this.saveStage(STAGE_NO);
		}
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();

		// The camera follows the view point, so drag scrolling set in updateRUNNING shows up here.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		/* blend implementation code 1. for using PNG file */
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);
		
		// Sprites are drawn back to front inside one batch on the items texture: the small wallet,
		// the zooms, the pickups on the open wallet, the ID card zoom, then the inventory.
		batcher.beginBatch(assets.items);
		batcher.drawSprite(wallet.position.x, wallet.position.y, 79f, 42f, assets.walletSmallRegion);
		if (walletCloseZoom.isVisible()) {
			batcher.drawSprite(walletCloseZoom.position.x, walletCloseZoom.position.y, 394f, 210f, assets.walletCloseRegion);
		}
		if (walletOpenZoom.isVisible()) {
			batcher.drawSprite(walletOpenZoom.position.x, walletOpenZoom.position.y, 380f, 394f, assets.walletOpenRegion);
			// Collected items are complete and no longer drawn in the wallet.
			if (!keyWrong.isComplete()) {
				batcher.drawSprite(keyWrong.position.x, keyWrong.position.y, 47f, 84f, assets.keyWrongRegion);
			}
			if (!keyRight.isComplete()) {
				batcher.drawSprite(keyRight.position.x, keyRight.position.y, 39f, 63f, assets.keyRightRegion);
			}
			if (!idCard.isComplete()) {
				batcher.drawSprite(idCard.position.x, idCard.position.y, 84f, 38f, assets.idCardRegion);
			}
		}
		if (idCardZoom.isVisible()) {
			// The ID card zoom is centred on the view point, so it stays mid-screen at any scroll.
			batcher.drawSprite(viewPoint.position.x, viewPoint.position.y, 480f, 280f, assets.idCardZoomRegion);
		}		
		if (inventoryBox.isVisible()) {
			for (InventoryItem item: inventoryBox.items) {
				batcher.drawSprite(item.getX(viewPoint.position.x), item.position.y, 97f, 82f, assets.inventoryItemRegion[item.getIndex()]);
			}
		}
		batcher.endBatch();
		
		// Console and text are drawn after the batch ends, so they appear on top of the items.
		this.drawConsoleObject(viewPoint.position.x);
		this.drawStageText(viewPoint.position.x);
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
