/*
 * Draws and updates the screen outside the elevator. The shaft, inside, both door halves and the
 * background go into one batch, and a zoomed keypad with its keys and typed digits is drawn in a
 * separate console batch. The keypad and control box bulb only update when the assets enable the
 * console. At level end, once the inside object completes, both doors start moving with the
 * door-open sound, and when the right door completes the next button is shown.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.Game;
import com.valnelin.sorumtower.game.items.ControlBoxBulb;
import com.valnelin.sorumtower.game.items.DoorLeft;
import com.valnelin.sorumtower.game.items.DoorRight;
import com.valnelin.sorumtower.game.items.Inside;
import com.valnelin.sorumtower.game.items.KeypadKey;
import com.valnelin.sorumtower.game.items.KeypadZoomOnly;
import com.valnelin.sorumtower.game.items.NextButtonOut;
import com.valnelin.sorumtower.game.items.Shaft;

public abstract class BaseGameScreenOut extends BaseGameScreen
{
	protected Inside inside;
	protected DoorLeft doorLeft;
	protected DoorRight doorRight;
	protected Shaft shaft;
	protected KeypadZoomOnly keypadZoom;
	protected ControlBoxBulb controlBoxBulb;

	
	public BaseGameScreenOut(Game game) {
		super(game);
	}

	@Override
	protected abstract AssetsOut getAssets();
	
	@Override
	protected void initCommonObject() {
		super.initCommonObject();
		
		inside = new Inside();
		doorRight = new DoorRight();
		doorLeft = new DoorLeft();
		nextButton = new NextButtonOut();
		shaft = new Shaft();
		keypadZoom = new KeypadZoomOnly();
		controlBoxBulb = new ControlBoxBulb();
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		inside.update(deltaTime);
		doorRight.update(deltaTime);
		doorLeft.update(deltaTime);
		
		// Both console objects get the camera's current x along with the frame time.
		if(getAssets().use_console) {
			keypadZoom.update(deltaTime, guiCam.position.x);
			controlBoxBulb.update(deltaTime, guiCam.position.x);
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);		
		
		// Only the right door is checked, because the two halves are always started together
		// below.
		if(!doorRight.isMoving() && inside.isComplete()) {
			
			// 엘리베이터 문 열기
			getAssets().playSound(getAssets().elevatorDoorOpenSound);
			doorRight.move();
			doorLeft.move();
		}
			
		// Checking visibility keeps show() from repeating every frame after the doors finish.
		if(!nextButton.isVisible() && doorRight.isComplete()) {
			// 다음 단계로
			nextButton.show();
		}
	}

	public void drawCommonObject(float view_x) {		
		// 배경, 문, 엘리베이터 벽
		batcher.beginBatch(getAssets().common);		
		batcher.drawSprite(shaft.position.x, shaft.position.y, 261, 509, getAssets().shaftRegion);
		batcher.drawSprite(inside.position.x, inside.position.y, 413, 800, getAssets().insideRegion);
		batcher.drawSprite(doorRight.position.x, doorRight.position.y, 121, 493, getAssets().doorRightRegion);
		batcher.drawSprite(doorLeft.position.x, doorLeft.position.y, 126, 494, getAssets().doorLeftRegion);		
		batcher.drawSprite(400, 400, 800, 800, getAssets().backgroundRegion);
		batcher.endBatch();
	}
	
	
	public void drawKeypadObject(float view_x) {
		if(keypadZoom.isVisible()) {
			// 키패드			
			batcher.beginBatch(getAssets().console);
			batcher.drawSprite(keypadZoom.position.x, keypadZoom.position.y, KeypadZoomOnly.WIDTH, KeypadZoomOnly.HEIGHT, getAssets().keypadZoomRegion);	
			
			// 키패드 버튼
			for(KeypadKey key : keypadZoom.keys) {
				if(key.isVisible()) {
					batcher.drawSprite(key.position.x, key.position.y, KeypadZoomOnly.KEY_W, KeypadZoomOnly.KEY_H, getAssets().keysRegion[key.getIndex()]);
				}
			}
			
			// 입력 숫자			
			int len = keypadZoom.getInput().length();
			// Digits are drawn from the rightmost one. For input "472", i=0 draws 2 at DIS_X[0],
			// i=1 draws 7 at DIS_X[1], and i=2 draws 4 at DIS_X[2].
			for(int i = 0; i < len; i ++) {
				int str_i = len - i - 1;
				// A non-digit character, or more digits than DIS_X has slots, throws, and that
				// digit is simply not drawn.
				try {
					String input_digit = keypadZoom.getInput().substring(str_i, str_i + 1);
					int digit = Integer.parseInt(input_digit);
					
					batcher.drawSprite(KeypadZoomOnly.DIS_X[i] + view_x, KeypadZoomOnly.DIS_Y, KeypadZoomOnly.DIS_W, KeypadZoomOnly.DIS_H, getAssets().numberRegion[digit]);
				} catch(Exception e) { }
			}
			
			batcher.endBatch();
		}		
	}


}
