/*
 * Draws and updates an in-elevator screen that can switch to a bottom-floor view. While bottom is
 * visible, the hallway, background and door animation come from the bottom texture; otherwise the
 * common hallway, background, light, door and control box are drawn. Each update advances the
 * bottom door animation, and at level end the next button is shown once that animation has
 * finished. initCommonObject creates every object the other methods read, so it has to run before
 * update or drawing, and it replaces nextButton with the in-B variant.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.Game;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.items.Bottom;
import com.valnelin.sorumtower.game.items.BottomClick;
import com.valnelin.sorumtower.game.items.DoorBottomAnimation;
import com.valnelin.sorumtower.game.items.HallwayBottom;
import com.valnelin.sorumtower.game.items.NextButtonInB;

public abstract class BaseGameScreenInB extends BaseGameScreenIn
{      
	protected Bottom bottom;
	protected HallwayBottom hallwayBottom;
	protected DoorBottomAnimation doorBottomAnimation;
	protected BottomClick bottomClick;
	
	public BaseGameScreenInB(Game game) {
		super(game);
	}

	@Override
	protected abstract AssetsInB getAssets();
	
	
	@Override
	protected void initCommonObject() {
		super.initCommonObject();
		
		bottom = new Bottom();
		hallwayBottom = new HallwayBottom();
		// The door object is given the total running time of the asset animation it mirrors.
		doorBottomAnimation = new DoorBottomAnimation(getAssets().doorBottomAnimation.getRunningTime());
		nextButton = new NextButtonInB();
		bottomClick = new BottomClick();
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		doorBottomAnimation.update(deltaTime);
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		// The visibility check makes show() happen only once, on the first frame after the door
		// animation completes.
		if(!nextButton.isVisible() && doorBottomAnimation.isComplete()) {			
			nextButton.show();
		}
	}

	@Override
	public void drawCommonObject(float view_x) {
		if (bottom.isVisible()) {
			batcher.beginBatch(getAssets().bottom);
			
			// hallway
			batcher.drawSprite(hallwayBottom.position.x, hallwayBottom.position.y, 392, 231, getAssets().hallwayBottomRegion);
			
			// background
			batcher.drawSprite(400, 400, 800, 800, getAssets().bottomRegion);
			
			// door
			TextureRegion keyFrame = getAssets().doorBottomAnimation.getKeyFrame(doorBottomAnimation.stateTime, Animation.ANIMATION_NONLOOPING);
			// A null key frame just leaves the door undrawn for this frame.
			if(keyFrame != null) {
				batcher.drawSprite(doorBottomAnimation.position.x, doorBottomAnimation.position.y, 374, 232,
					keyFrame);
			}			
		}
		else {
			batcher.beginBatch(getAssets().common);
			
			// hallway
			batcher.drawSprite(hallway.position.x, hallway.position.y, 358, 551, getAssets().hallwayRegion);			
			
			// background
			batcher.drawSprite(400, 400, 800, 800, getAssets().backgroundRegion);
			
			// light
			if(light.isVisible()) {
				batcher.drawSprite(light.position.x, light.position.y, 558, 154, getAssets().lightRegion);
			}
			
			// door
			TextureRegion keyFrame = getAssets().doorAnimation.getKeyFrame(doorOpenAnimation.stateTime, Animation.ANIMATION_NONLOOPING);
			if(keyFrame != null) {
				batcher.drawSprite(doorOpenAnimation.position.x, doorOpenAnimation.position.y, 253, 503,
					keyFrame);
			}
			
			// control box
			if(controlBox.isVisible())
				batcher.drawSprite(controlBox.position.x, controlBox.position.y, 127, 124, getAssets().controlBoxRegion);
		}
			
		batcher.endBatch();
	}

	@Override
	public void drawCompeleted(float view_x) {
		// Zoom is reset to 1 and the matrices reapplied, so the next button is drawn in unzoomed
		// GUI space whatever zoom the scene used.
		guiCam.zoom = 1;
		guiCam.setViewportAndMatrices();
		
		batcher.beginBatch(getAssets().bottom);		
		if(nextButton.isVisible()) {
			batcher.drawSprite(nextButton.position.x, nextButton.position.y, 155, 213, getAssets().nextRegion);
		}
		batcher.endBatch();
	}

}
