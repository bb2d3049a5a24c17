/*
 * Runs one puzzle stage. The constructor builds assets, a scrolling view point and the scene
 * objects, and then starts in the running state. While running, each touch goes to the first open
 * overlay: lighter zoom, then hint zoom, then the control box with its keypad. Only when none is
 * open does a touch pan the view or hit scene objects. Using the lighter lights the scene and
 * makes the control box reachable. A correct keypad entry, once hintZoom reports complete, shows
 * the green bulb. After that comes level end, the door animation and the stage save.
 */
package com.valnelin.sorumtower.game.stage038;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage038.item.DarkBG;
import com.valnelin.sorumtower.game.stage038.item.Hint;
import com.valnelin.sorumtower.game.stage038.item.HintMark;
import com.valnelin.sorumtower.game.stage038.item.HintZoom;
import com.valnelin.sorumtower.game.stage038.item.Lighter;
import com.valnelin.sorumtower.game.stage038.item.LighterZoom;
import com.valnelin.sorumtower.game.stage038.item.SpotLight;
import com.valnelin.sorumtower.game.stage038.item.ViewPoint009;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage038Screen extends BaseGameScreenIn {
	/**
	 * Compared with equals against keypadZoom.getInput(), so the entry must match this string
	 * exactly.
	 */
	static final String PASSWORD = "8663";
	private static final int STAGE_NO = 38;
	
	/**
	 * Holds the last touch x in screen coordinates. TOUCH_DOWN sets it, and each drag measures the
	 * pan distance from it and then moves it forward.
	 */
	float view_x;
	
	//Stage Object
	Assets038 assets;
	ViewPoint009 viewPoint;
	DarkBG darkBG;
	SpotLight spotLight;
	
	HintZoom hintZoom;
	Hint hint;
	HintMark hintMark;
	
	LighterZoom lighterZoom;
	Lighter lighter;
	
	public GameStage038Screen(Game game) {
		super(game);
		
		setStageNo(STAGE_NO);
		
		assets = new Assets038(glGame);
		viewPoint = new ViewPoint009();
		
		initCommonObject();
		
		darkBG = new DarkBG();
		spotLight = new SpotLight();
		
		hintZoom = new HintZoom();
		hint = new Hint();
		hintMark = new HintMark();
		
		lighterZoom = new LighterZoom();
		lighter = new Lighter();
		
		// start directly in the running state
		state = GAME_RUNNING;
		playTime = 0;
	}
	
	@Override
	protected Assets038 getAssets() {
		return assets;
	}
	
	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	
	@Override
	public void resume() {
        super.resume();
        
        if(assets != null) {
            assets.reload();
            playMusic();
        }
    }

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// The zooms are placed from the camera x set in the last present, so they stay fixed on
		// screen while the view pans.
		hintZoom.update(guiCam.position.x);
		lighterZoom.update(guiCam.position.x);
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			// A touch release anywhere switches to running.
			switch(event.type) {
			case Input.TouchEvent.TOUCH_UP:
				// running
				state = GAME_RUNNING;				
				break;
			}			
		}
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;
				
		// Once the green bulb shows, touches are no longer read. Each frame only checks whether
		// the bulb is complete, and then switches to level end, closes the control box and hides
		// the spotlight before the door opens.
		if(controlBoxGreenBulb.isVisible()) {
			if(controlBoxGreenBulb.isComplete()) {
				// level end
				state = GAME_LEVEL_END;
				
				controlBoxZoom.hide();
				spotLight.hide();
				
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
			
			return;
		}
			
					
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			// Each event takes only one branch, in this order, so an open overlay blocks panning
			// and scene taps.
			if(lighterZoom.isVisible()) {
				// Using the lighter swaps the dark scene for a lit one: the spotlight and hint
				// appear, and the lighter and dark background go away.
				if(lighterZoom.click(event.type, touchPoint)) {
					assets.playSound(assets.lighterOpenSound);
					spotLight.show();
					
					lighter.hide();
					hint.show();
					darkBG.hide();
				}
			} else if(hintZoom.isVisible()) {
				hintZoom.click(event.type, touchPoint);
			} else if(controlBoxZoom.isVisible()) {
				if(keypadZoom.isVisible()) {
					// Results 1 and 2 both play a key click. Only 2 also checks the code, and any
					// other result does nothing here.
					switch(keypadZoom.click(event.type, touchPoint)) {
					case 1:
						assets.playSound(assets.digitalKeypadClickSound);
						break;
					case 2:
						assets.playSound(assets.digitalKeypadClickSound);
						
						// Before hintZoom is complete, a 2 only clicks. After that, a wrong entry
						// shows the red bulb, and a right one shows the green bulb and hides the
						// red one.
						if(hintZoom.isComplete()) {
							if(PASSWORD.equals(keypadZoom.getInput())) {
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
		    	
			    // Runs for every event while the control box is open, whether or not the keypad
			    // handled it.
			    controlBoxZoom.click(event.type, touchPoint, inventoryBox, 0);
			} else {				
				switch(event.type) {
				case Input.TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					// The pan distance is the previous x minus the current x. For example,
					// dragging from 300 to 250 passes 50.
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
				}

				// These three checks are independent, so a single touch can trigger more than one
				// of them. The control box answers only once the spotlight is visible.
				if(hint.isVisible() && hint.click(event.type, touchPoint)) {
					assets.playSound(assets.clickSound);					
					hintZoom.show();					
				}
				
				if(lighter.isVisible() && lighter.click(event.type, touchPoint)) {
					assets.playSound(assets.lighterPickupSound);					
					lighterZoom.show();	
				}
				
				if(spotLight.isVisible() && controlBox.click(event.type, touchPoint)) {
					assets.playSound(assets.clickSound);					
					controlBoxZoom.show();
				}
			}
		}
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		if(need_save)
			saveStage(STAGE_NO);
	}
		
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();

		// The camera is centred on the view point before any drawing. So the draws here, and the
		// zooms' next update, all use the panned x.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// Common and inventory layers are drawn before the stage atlas batch, so stage objects are
		// drawn over them.
		drawCommonObject(viewPoint.position.x);
		
		drawInventoryObject(viewPoint.position.x);

		//Object
		batcher.beginBatch(assets.items);
		
		// Draw order sets the layering: dark background first, then hint, zooms and lighter, with
		// the spotlight drawn last.
		if(darkBG.isVisible())
			batcher.drawSprite(darkBG.position.x, darkBG.position.y, DarkBG.WIDTH, DarkBG.HEIGHT, assets.darkBGRegion);
		
		if(hint.isVisible()) {
			// The hint mark is drawn only while the hint is visible, and both use sizes that match
			// their atlas regions.
			batcher.drawSprite(hint.position.x, hint.position.y, 132, 141, assets.hintRegion);
			batcher.drawSprite(hintMark.position.x, hintMark.position.y, 93, 26, assets.hintMarkRegion);
		}
		
		if(hintZoom.isVisible())
			batcher.drawSprite(hintZoom.position.x, hintZoom.position.y, 394, 389, assets.hintZoomRegion);			
		
		if(lighterZoom.isVisible())
			batcher.drawSprite(lighterZoom.position.x, lighterZoom.position.y, 311, 292, assets.lighterZoomRegion);	
		
		if(lighter.isVisible())
			batcher.drawSprite(lighter.position.x, lighter.position.y, 46, 32, assets.lighterRegion);		
		
		// The spotlight's x is an offset added to the view x, so it stays at the same place on
		// screen while the view pans.
		if(spotLight.isVisible())
			batcher.drawSprite(spotLight.position.x + viewPoint.position.x, spotLight.position.y, SpotLight.WIDTH, SpotLight.HEIGHT, assets.spotLightRegion);
		
		batcher.endBatch();
		
		//Console
		drawConsoleObject(viewPoint.position.x);
		
		//Stage Text
		drawStageText(viewPoint.position.x);
		
		//Complete
		if(nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void dispose() {
	}

}
