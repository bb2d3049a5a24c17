/*
 * Base for stage screens set inside the elevator. initCommonObject builds the hallway, control
 * box, light, door animation tracker, next button, console zoom with keypad, two bulbs and blood
 * effect, then starts the light and shows the box, the zoom and the keypad. update advances the
 * light and door every frame, the console pieces only when the assets enable the console, and the
 * blood only when load_blood has run. At level end the next button appears once the door animation
 * has finished. The draw methods layer the hallway, background, light, door frame and control box,
 * then the console overlay with keypad keys, entered digits and bulbs, then the looping blood
 * frame.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.Game;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.items.Bloody;
import com.valnelin.sorumtower.game.items.ControlBox;
import com.valnelin.sorumtower.game.items.ControlBoxBulb;
import com.valnelin.sorumtower.game.items.ControlBoxZoom;
import com.valnelin.sorumtower.game.items.DoorOpenAnimation;
import com.valnelin.sorumtower.game.items.Hallway;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.KeypadKey;
import com.valnelin.sorumtower.game.items.KeypadZoomIn;
import com.valnelin.sorumtower.game.items.Light;
import com.valnelin.sorumtower.game.items.NextButtonIn;

public abstract class BaseGameScreenIn extends BaseGameScreen{
	public BaseGameScreenIn(Game game) {
		super(game);
	}

	protected ControlBox controlBox;
	protected Hallway hallway;
	protected Light light;
	protected Bloody bloody;
	protected DoorOpenAnimation doorOpenAnimation;
	protected ControlBoxZoom controlBoxZoom;
	protected KeypadZoomIn keypadZoom;
	protected ControlBoxBulb controlBoxRedBulb, controlBoxGreenBulb;
	@Override
	protected void initCommonObject(){
		super.initCommonObject();
		hallway = new Hallway();
		controlBox = new ControlBox();
		light = new Light();
		inventoryBox = new InventoryBox();
		// The tracker takes the door animation's running time from the assets, so isComplete
		// matches the frames; the assets must be loaded before this call.
		doorOpenAnimation = new DoorOpenAnimation(getAssets().doorAnimation.getRunningTime());
		nextButton = new NextButtonIn();
		controlBoxZoom = new ControlBoxZoom(1);
		keypadZoom = new KeypadZoomIn();
		
		controlBoxRedBulb = new ControlBoxBulb();
		controlBoxGreenBulb = new ControlBoxBulb();
		controlBoxZoom.open();
		keypadZoom.show();
		
		bloody = new Bloody();
		light.start();
		controlBox.show();
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		light.update(deltaTime);
		doorOpenAnimation.update(deltaTime);
		// These receive guiCam.position.x so their positions follow the camera; screens whose
		// assets do not set use_console never advance them.
		if(getAssets().use_console){
			controlBoxZoom.update(guiCam.position.x);
			keypadZoom.update(deltaTime, guiCam.position.x);
			controlBoxRedBulb.update(deltaTime, guiCam.position.x);
			controlBoxGreenBulb.update(deltaTime, guiCam.position.x);
		}
		// Gated on use_blood because bloodAnimation and its texture exist only after load_blood.
		if(getAssets().use_blood) bloody.update(deltaTime);
	}
	
	@Override
	public void updateLevelEnd(float deltaTime){
		super.updateLevelEnd(deltaTime);
		// Checking isVisible first means show is called only once, on the first frame after the
		// door animation completes.
		if(!nextButton.isVisible() && doorOpenAnimation.isComplete()){
			nextButton.show();
		}
	}

	
	
	public void drawCommonObject(float view_x){
		batcher.beginBatch(getAssets().common);
		// The hallway is drawn first so the background sprite is layered over it.
		batcher.drawSprite(hallway.position.x,hallway.position.y,358,551, getAssets().hallwayRegion);
		batcher.drawSprite(400,400, 800, 800, getAssets().backgroundRegion);
		if(light.isVisible()){
			batcher.drawSprite(light.position.x, light.position.y, 558, 154, getAssets().lightRegion);
		}
		
		// Non-looping, so the door stays on its held last frame; a null frame simply skips the
		// door for this frame.
		TextureRegion keyFrame=getAssets().doorAnimation.getKeyFrame(doorOpenAnimation.stateTime, Animation.ANIMATION_NONLOOPING);
		if(keyFrame!=null){
			batcher.drawSprite(doorOpenAnimation.position.x, doorOpenAnimation.position.y, 253, 503, keyFrame);
		}
		if(controlBox.isVisible())batcher.drawSprite(controlBox.position.x, controlBox.position.y, 127, 124, getAssets().controlBoxRegion);
		batcher.endBatch();
	}

	public void drawConsoleObject(float view_x){
		if(controlBoxZoom.isVisible()){
			// The zoomed box, keypad, keys, entered digits and bulbs all share one batch on the
			// console texture, drawn in that order.
			batcher.beginBatch(getAssets().console);
			batcher.drawSprite(controlBoxZoom.position.x, controlBoxZoom.position.y, 480, 412, getAssets().consoleBoxZoomRegion[controlBoxZoom.getIndex()]);
			if(keypadZoom.isVisible()){
				batcher.drawSprite(keypadZoom.position.x, keypadZoom.position.y, KeypadZoomIn.WIDTH, KeypadZoomIn.HEIGHT,getAssets().keypadZoomRegion);
				for(KeypadKey key : keypadZoom.keys){
					if(key.isVisible()){
						batcher.drawSprite(key.position.x, key.position.y, KeypadZoomIn.KEY_W, KeypadZoomIn.KEY_H,
								getAssets().keysRegion[key.getIndex()]);
					}
				}
				
				// digits of the entered code, drawn from the last one backwards
				int len = keypadZoom.getInput().length();
				for(int i=0;i<len;i++){
					// Slot 0 gets the last character: for input "482", i = 0 draws 2 in DIS_X[0],
					// i = 1 draws 8, and i = 2 draws 4 in DIS_X[2].
					int end = len-i;
					int start = end-1;
					// A non-digit character or a slot index beyond DIS_X throws, and the catch
					// skips only that character.
					try{
						String str = keypadZoom.getInput().substring(start, end);
						int num = Integer.parseInt(str);
						batcher.drawSprite(KeypadZoomIn.DIS_X[i] + view_x, KeypadZoomIn.DIS_Y,
								KeypadZoomIn.DIS_W, KeypadZoomIn.DIS_H,
								getAssets().numberRegion[num]);
					}catch(java.lang.Exception e){
						
					}
				}
				
				// The bulbs are drawn only while the keypad is visible, because they sit inside
				// that branch.
				if(controlBoxRedBulb.isVisible()) batcher.drawSprite(controlBoxRedBulb.position.x, controlBoxRedBulb.position.y, 38, 38, getAssets().redBulbRegion);
				if(controlBoxGreenBulb.isVisible()) batcher.drawSprite(controlBoxGreenBulb.position.x, controlBoxGreenBulb.position.y, 38, 38, getAssets().greenBulbRegion);
			}
			batcher.endBatch();
		}
	}
	
	public void drawBloodObject(float view_x){
		if (bloody.isVisible()){
			batcher.beginBatch(getAssets().blood);
			// Looping, so the back-and-forth blood frames cycle for as long as the effect stays
			// visible.
			TextureRegion keyFrame = getAssets().bloodAnimation.getKeyFrame(bloody.stateTime, Animation.ANIMATION_LOOPING);
			if(keyFrame!=null){
				batcher.drawSprite(bloody.position.x + view_x, bloody.position.y, Bloody.WIDTH, Bloody.HEIGHT,
						keyFrame);
			}
			batcher.endBatch();
		}
	}
	
	@Override
	protected abstract AssetsIn getAssets();
}
