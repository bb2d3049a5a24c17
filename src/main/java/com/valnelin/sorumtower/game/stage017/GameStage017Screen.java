/*
 * Runs a level whose scene is first drawn with the R-prefixed objects at the angle delayRotate
 * reports. Pressing the R-prefixed button while the device reads as inverted shows one sign. The
 * TurnOver drag instead starts the timed rotation and swaps in the regular shaft, inside and
 * doors, after which the regular button shows the other sign. update advances both signs and the
 * rotation timer every frame, updateRUNNING reads touches for panning and buttons, and present
 * picks one of three layouts from the rotation state. A completed sign moves the state to
 * GAME_LEVEL_END, and updateLevelEnd then saves the stage when need_save is set.
 */
package com.valnelin.sorumtower.game.stage017;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DoorLeft;
import com.valnelin.sorumtower.game.items.DoorRight;
import com.valnelin.sorumtower.game.items.Inside;
import com.valnelin.sorumtower.game.items.Shaft;
import com.valnelin.sorumtower.game.items.StageText;
import com.valnelin.sorumtower.game.items.TurnOver;
import com.valnelin.sorumtower.game.stage001.item.DownSign;
import com.valnelin.sorumtower.game.stage001.item.UpDownButton;
import com.valnelin.sorumtower.game.stage017.item.DelayRotate;
import com.valnelin.sorumtower.game.stage017.item.RDoorLeft;
import com.valnelin.sorumtower.game.stage017.item.RDoorRight;
import com.valnelin.sorumtower.game.stage017.item.RDownSign;
import com.valnelin.sorumtower.game.stage017.item.RInside;
import com.valnelin.sorumtower.game.stage017.item.RNextButtonOut;
import com.valnelin.sorumtower.game.stage017.item.RShaft;
import com.valnelin.sorumtower.game.stage017.item.RUpDownButton;
import com.valnelin.sorumtower.game.stage017.item.ViewPoint012;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage017Screen extends BaseGameScreenOut {	
	
	private final static int STAGE_NO = 17;
	
	// stage variables
	float view_x;
	
	// stage objects
	Assets017 assets;
	/**
	 * Camera target: present centers guiCam on its position, and horizontal drags shift it.
	 */
	ViewPoint012 viewPoint;	
		
	// stage signiture
	RUpDownButton rUpDownButton;
	RDownSign rDownSign;	
	TurnOver.TurnOverListener turnOverListener;
	TurnOver turnOver;
	/**
	 * Built with 3f; isStarting and isComplete split input and drawing into before, during and
	 * after the rotation.
	 */
	DelayRotate delayRotate;	
	UpDownButton upDownButton; 
	DownSign downSign;
		
	//***************** 메인 메소드 ****************
	
	public GameStage017Screen(Game game) {
        super(game);
        // Must come before StageText is built, since that reads stage_no.
        setStageNo(STAGE_NO);
        
        // initializing stage objects				
		assets = new Assets017(glGame);
		viewPoint = new ViewPoint012();		
		
		stageText = new StageText(stage_no);
		inside = new RInside();
		doorRight = new RDoorRight();
		doorLeft = new RDoorLeft();	
		nextButton = new RNextButtonOut();
		
		// initializing stage signiture				
		shaft = new RShaft();
		rUpDownButton = new RUpDownButton();
		rDownSign = new RDownSign();
				
		// Runs when TurnOver reports a drag. It reads delayRotate and turnOver from fields
		// assigned below. It replaces the inherited inside, doors and shaft, so later drawing and
		// inside.move() act on the regular objects, then hides turnOver so input switches to the
		// regular button.
		turnOverListener = new TurnOver.TurnOverListener() {
			@Override
			public void drag() {
				delayRotate.start();
				
				inside = new Inside();
				doorRight = new DoorRight();
				doorLeft = new DoorLeft();
				shaft = new Shaft();
				turnOver.hide();				
			}
		};  
		
		turnOver = new TurnOver(turnOverListener);
		delayRotate = new DelayRotate(3f);
		upDownButton = new UpDownButton();
		downSign = new DownSign();		
		
		// initializing stage variables
		state = GAME_RUNNING;			
		playTime = 0f;
    }
	
	@Override
	protected Assets017 getAssets() {
		return assets;
	}	
	
	private void playMusic(){
		assets.playMusic(assets.backgroundMusic);
	}	
    
	@Override
	public void resume() {		
		super.resume();				
		// Textures are reloaded and music restarted only once assets has been created.
		if (assets != null) {	
			assets.reload();
			playMusic();
		}		
	}
	
	@Override
	public void update(float deltaTime) {		
		super.update(deltaTime);		
		
		// Both signs advance every frame regardless of state, each with 0 as the second argument.
		rDownSign.update(deltaTime, 0f);
		downSign.update(deltaTime, 0f);	
		delayRotate.update(deltaTime);
		
	}
		
	@Override
	public void updateReady(float deltaTime) {		
		super.updateReady(deltaTime);
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but their result is not used.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
			
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type) {
			case TouchEvent.TOUCH_UP:						
				// Any finger lift sets GAME_RUNNING, the same state the constructor starts with.
				state = GAME_RUNNING;			
				break;
			}
		}
		
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);			
		
		// Time counts only while running, not during ready or level end.
		playTime += deltaTime;	
		
		// Once either sign is shown, touches are no longer read here. A completed sign sets state
		// GAME_LEVEL_END, plays the arrival sound and moves the inside.
		if(rDownSign.isVisible()){
			// Only one sign can be shown at a time in practice, since each branch stops touch
			// handling once its sign is visible.
			if(rDownSign.isComplete()){
				state = GAME_LEVEL_END;				
				assets.playSound(assets.elevatorComingSound);
				inside.move();				
			}
		} else if(downSign.isVisible()){
			if(downSign.isComplete()){
				state = GAME_LEVEL_END;				
				assets.playSound(assets.elevatorComingSound);
				inside.move();				
			}
		} else {
			
			// ignore input while the view is rotating
			if(delayRotate.isStarting() && !delayRotate.isComplete()) return;
			
			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			// Key events are fetched here too and their result dropped.
			game.getInput().getKeyEvents();			
			
			int len = touchEvents.size();
			
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				switch (event.type) {
				case TouchEvent.TOUCH_DOWN:			
					// Recording the x where the finger lands lets the first drag measure movement
					// from that point.
					view_x = event.x;
					break;
				case TouchEvent.TOUCH_DRAGGED:
					// The pan amount is the previous x minus the new x, so moving the finger left
					// pans right: view_x 300 and event.x 280 pass 20 as the move.
					viewPoint.update(deltaTime, view_x - event.x);					
					view_x = event.x;
					break;
				}
				
				// Each touch is offered to turnOver and the R-prefixed button while turnOver is
				// visible. A press on the R-prefixed button shows rDownSign only if pitch and roll
				// count as inverted. Once the drag has hidden turnOver, the regular button shows
				// downSign unconditionally.
				if(turnOver.isVisible()){
					turnOver.click(event.type, touchPoint);
					if(rUpDownButton.click(event.type, touchPoint)){
						if(isInverted(game.getInput().getPitch(), game.getInput().getRoll())){							
							assets.playSound(assets.elevatorButtonSound);
							rDownSign.show();
						}
					}
				} else {
					if(upDownButton.click(event.type, touchPoint)){		
						assets.playSound(assets.elevatorButtonSound);
						downSign.show();
					}
				}					
											
			}				
		}
		
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		// Saving depends on need_save, which this class never sets itself.
		if(need_save) saveStage(STAGE_NO);
	}
	
	@Override
	public void present(float deltaTime) {		
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();		
				
		// The camera follows viewPoint before the matrices are built, so every sprite below is
		// placed in world coordinates.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y); 			
		guiCam.setViewportAndMatrices();				
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    
	    // One angle is shared by every rotated sprite in this frame.
	    float angle = delayRotate.getAngle();	    
	    	    
	    // Before rotation starts, the R-prefixed scene is drawn from the common texture at that
	    // angle. During rotation, a single full-screen region of item2 is drawn instead. After
	    // completion, drawCommonObject draws the regular scene at the view's x.
	    if(delayRotate.isStarting()){
	    	if(delayRotate.isComplete()){
	    		drawCommonObject(viewPoint.position.x);
	    	} else {
	    		batcher.beginBatch(assets.item2);		
				batcher.drawSprite(400, 400, 800, 800, 
						angle, assets.rotateBGRegion);	
				batcher.endBatch();					
	    	}
	    } else {
		    batcher.beginBatch(assets.common);		    
			batcher.drawSprite(shaft.position.x, shaft.position.y, 261, 509,
					angle, assets.shaftRegion);
			batcher.drawSprite(inside.position.x, inside.position.y, 413, 800,
					angle, assets.insideRegion);		
			
			batcher.drawSprite(doorRight.position.x, doorRight.position.y, 
					121, 493, angle, assets.doorRightRegion);
			batcher.drawSprite(doorLeft.position.x, doorLeft.position.y, 
					126, 494, angle, assets.doorLeftRegion);				
			
			batcher.drawSprite(400, 400, 800, 800, 
					angle, assets.backgroundRegion);
			batcher.endBatch();		
	    }		
		
		batcher.beginBatch(assets.items);				
		
		// The item layer mirrors this. During rotation nothing is drawn, after completion the
		// regular button and sign are drawn unrotated, and before rotation the R-prefixed ones are
		// drawn at the angle.
		if(delayRotate.isStarting()){			
			if(delayRotate.isComplete()){
				batcher.drawSprite(upDownButton.position.x, upDownButton.position.y,
						41, 92, 
						assets.buttonRegion);
				if(downSign.isVisible()){
					batcher.drawSprite(downSign.position.x, downSign.position.y,
							11, 14, 
							assets.signRegion);
				}
			}	
		} else {			
			batcher.drawSprite(rUpDownButton.position.x, rUpDownButton.position.y,
					RUpDownButton.WIDTH, RUpDownButton.HEIGHT,
					angle, assets.buttonRegion);
			if(rDownSign.isVisible()){
				batcher.drawSprite(rDownSign.position.x, rDownSign.position.y,
						RDownSign.WIDTH, RDownSign.HEIGHT,
						angle, assets.signRegion);
			}
		}		
		
		batcher.endBatch();
		
		// stage text
		drawStageText(viewPoint.position.x);	
		
		// stage achivement
		if(nextButton.isVisible()){
			drawCompeleted(viewPoint.position.x);
		}	
		
	}
		
	/**
	 * Nothing is released or stopped here on pause or dispose.
	 */
	@Override
	public void pause() {		
	}

	@Override
	public void dispose() {
	}
}
