/*
 * Runs stage 18's puzzle. The player drags to scroll the view and taps elcb to show elcbZoom.
 * Inside the panel the player turns on mainSwitch and sets ten sub switches. When every sub switch
 * matches CORRECT_ITEMS, a one-second delay starts; when it ends, the panel hides, the state
 * becomes GAME_LEVEL_END and the door animation starts. update repositions the panel items from
 * the camera x and advances the delay each frame. present draws lit or dark scenery depending on
 * mainSwitch.
 */
package com.valnelin.sorumtower.game.stage018;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.stage018.item.DarkBG;
import com.valnelin.sorumtower.game.stage018.item.Elcb;
import com.valnelin.sorumtower.game.stage018.item.ElcbZoom;
import com.valnelin.sorumtower.game.stage018.item.Hint;
import com.valnelin.sorumtower.game.stage018.item.LampBG;
import com.valnelin.sorumtower.game.stage018.item.MainSwitch;
import com.valnelin.sorumtower.game.stage018.item.SubSwitch;
import com.valnelin.sorumtower.game.stage018.item.ViewPoint039;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage018Screen extends BaseGameScreenIn {

	// ---------------------------------------------
	// Constants
	// ---------------------------------------------
	private static final int STAGE_NO = 18;
	/**
	 * Holds one entry per sub switch, in creation order. Each value is compared with that switch's
	 * getRegion(), so the values also index the two-entry region arrays.
	 */
	private static final int[] CORRECT_ITEMS = { 0, 1, 0, 0, 1, 1, 1, 0, 1, 0 };

	/**
	 * Holds the screen x of the previous touch event, not a view position.
	 */
	float view_x;

	Assets018 assets;
	ViewPoint039 viewPoint;

	DarkBG darkBG;
	LampBG lampBG;
	Hint hint;
	Elcb elcb;
	ElcbZoom elcbZoom;
	MainSwitch mainSwitch;
	List<SubSwitch> subSwitchs;
	/**
	 * isStarting() on this delay gates all touch handling in updateRUNNING.
	 */
	DelayTime delayComplete;


	public GameStage018Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);

		assets = new Assets018(glGame);

		viewPoint = new ViewPoint039();

		initCommonObject();

		darkBG = new DarkBG();
		lampBG = new LampBG();
		hint = new Hint();
		elcb = new Elcb();
		elcbZoom = new ElcbZoom();
		mainSwitch = new MainSwitch();
		subSwitchs = new ArrayList<SubSwitch>(Assets018.SUBSWITCHS_NUM);
		// Lays the switches out in two rows of five, 67 apart. For example, index 7 gets x INI_X0
		// + 2*67 = INI_X0 + 134 and y INI_Y0 - 150.
		for (int i = 0; i < Assets018.SUBSWITCHS_NUM; i++) {
			float x = SubSwitch.INI_X0 + (i % 5) * 67;
			float y = SubSwitch.INI_Y0;
			if (i > 4) {
				y -= 150f;
			}
			subSwitchs.add(new SubSwitch(x, y, i));
		}
		
		delayComplete = new DelayTime(1.0f);
		
		// The screen starts directly in GAME_RUNNING rather than in the ready state.
		state = GAME_RUNNING;
		playTime = 0;
		
	}

	@Override
	protected Assets018 getAssets() {
		return assets;
	}


	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);

	}

	@Override
	public void resume() {
		super.resume();
		// Each resume reloads the atlas and restarts the music, guarded by a null check.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Panel items are repositioned from the current camera x every frame, even while they are
		// hidden.
		elcbZoom.update(guiCam.position.x);
		mainSwitch.update(guiCam.position.x);
		
		for (SubSwitch subSwitch : subSwitchs) {
			subSwitch.update(guiCam.position.x);
		}
		// The delay advances here on every frame; updateRUNNING only starts it and reads it.
		delayComplete.update(deltaTime);

	}

	// ---------------------------------------------
	// GAME_READY
	// ---------------------------------------------
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		// Key events are requested and ignored; only TOUCH_UP matters, and any release sets
		// GAME_RUNNING.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case Input.TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}

		}

	}
	
	/**
	 * Returns true only if every sub switch's region equals its CORRECT_ITEMS entry, stopping at
	 * the first mismatch. For example, switch 1 showing 0 fails at once because it expects 1.
	 */
	private boolean isComplete(){
		boolean result=true;
		
		for(int i=0;i<Assets018.SUBSWITCHS_NUM;i++){
			SubSwitch subSwitch = subSwitchs.get(i); 
			if(subSwitch.getRegion()!=CORRECT_ITEMS[i]){
				result=false;
				break;
			}
		}
		
		return result;
		
	}

	// ---------------------------------------------
	// GAME_RUNNING
	// ---------------------------------------------
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		// Play time keeps growing through the completion delay as well.
		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Once the delay has started, touches are no longer handled. On completion the zoom closes
		// and state becomes GAME_LEVEL_END.
		if (delayComplete.isStarting()) {
			if (delayComplete.isComplete()) {
				elcbZoom.hide();
				state=GAME_LEVEL_END;
				assets.playSound(assets.elevatorDoorOpenSound);
				doorOpenAnimation.start();
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if (elcbZoom.isVisible()) {
					// A positive result from click plays the lamp sound.
					if(mainSwitch.click(event.type, touchPoint)>0){
						assets.playSound(assets.boxLightOnSound);
					}
					// Sub switches respond only while the main switch is on. The break stops the
					// loop at the first switch whose click returns a positive value, so later
					// switches do not see that event.
					if(mainSwitch.isOn()){
						for (SubSwitch subSwitch : subSwitchs) {
							if(subSwitch.click(event.type, touchPoint)>0){
								assets.playSound(assets.boxSmallSwitchSound);
								break;
							}
						}
					
						// The pattern is checked on every event handled while the power is on, not
						// only after a switch click.
						if(isComplete()){
							delayComplete.start();
							assets.playSound(assets.accessGrantedSound);
						}
					}
					
					// The panel's own click runs last, after the switches have seen the event.
					elcbZoom.click(event.type, touchPoint);
					
				} else {
					// scroll the view horizontally by dragging
					switch (event.type) {
					// TOUCH_DOWN records the start x; TOUCH_DRAGGED scrolls by the difference, so a
					// finger moving 10 right shifts the view 10 left.
					case Input.TouchEvent.TOUCH_DOWN:
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					}

					// elcb is tested only while the panel is hidden. A hit plays the red light
					// sound and shows the panel.
					if(elcb.click(event.type, touchPoint)){
						assets.playSound(assets.redLightOnSound);
						elcbZoom.show();
					}
				}

				
			}
		}

	}

	// ---------------------------------------------
	// GAME_LEVELEND
	// ---------------------------------------------
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		// Progress is saved only while need_save is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}

	}

	// ---------------------------------------------
	// Render
	// ---------------------------------------------
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();

		// The camera follows viewPoint before anything is drawn, so every sprite uses the scrolled
		// view.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawCommonObject(viewPoint.position.x);

		batcher.beginBatch(assets.items);
		// With power on, the hint and elcb are drawn; otherwise the darkBG sprite is drawn at 800
		// by 800 instead.
		if(mainSwitch.isOn()){
			batcher.drawSprite(hint.position.x, hint.position.y, 278, 37, assets.hintRegion);
			batcher.drawSprite(elcb.position.x, elcb.position.y, 171, 181, assets.elcbRegion);
		} else {
			batcher.drawSprite(darkBG.position.x, darkBG.position.y, 800, 800, assets.darkBGRegion);
		}
		// getRegion() has to return 0 or 1 here, because it indexes a two-entry array.
		batcher.drawSprite(lampBG.position.x, lampBG.position.y, 44, 44,assets.lampBGRegion[mainSwitch.getRegion()]);
		if(elcbZoom.isVisible()){
			batcher.drawSprite(elcbZoom.position.x, elcbZoom.position.y, 480, 375, assets.elcbZoomRegion);
			for (SubSwitch subSwitch : subSwitchs) {
				// Each sub switch draws its case, switch and lamp; the switch and lamp both use
				// getRegion() as the index.
				batcher.drawSprite(subSwitch.getCaseX(), subSwitch.getCaseY(), SubSwitch.CASE_W, SubSwitch.CASE_H, assets.subCaseRegion);
				batcher.drawSprite(subSwitch.position.x, subSwitch.position.y, 32, 41,assets.subSwitchRegion[subSwitch.getRegion()]);
				batcher.drawSprite(subSwitch.getLampX(), subSwitch.getLampY(), SubSwitch.LAMP_W, SubSwitch.LAMP_H,assets.subLampRegion[subSwitch.getRegion()]);
			}
			// The dark panel is drawn after the sub switches so it covers them while the power is
			// off. The main switch and its lamp are drawn later and stay on top.
			if(!mainSwitch.isOn()){
				batcher.drawSprite(elcbZoom.position.x, elcbZoom.position.y, 480, 375, assets.elcbDarkRegion);
			}

			batcher.drawSprite(mainSwitch.position.x, mainSwitch.position.y, 25, 66,assets.mainSwitchRegion[mainSwitch.getRegion()]);
			batcher.drawSprite(mainSwitch.getLampX(), mainSwitch.getLampY(), MainSwitch.LAMP_W, MainSwitch.LAMP_H,assets.mainLampRegion[mainSwitch.getRegion()]);
			
		}
		batcher.endBatch();

		drawStageText(viewPoint.position.x);
		// The completion overlay appears only once nextButton is visible.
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
