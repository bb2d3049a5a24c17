/*
 * Runs episode 5 as a short scripted scene. After a fixed opening delay the player can pan the
 * view and tap the monster, which starts a chain of stages: move, then standby, then the eyes'
 * attack. updateRUNNING moves to the next stage when the current animation object reports
 * complete. present draws whichever stage is active from the shared sprite sheet, with the camera
 * following the view point plus the shake offset. Three hits on the fallen eyes end the stage.
 */
package com.valnelin.sorumtower.game.episode005;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseEpisodeScreen;
import com.valnelin.sorumtower.game.episode005.item.Monster;
import com.valnelin.sorumtower.game.episode005.item.MonsterAttack;
import com.valnelin.sorumtower.game.episode005.item.MonsterEyes;
import com.valnelin.sorumtower.game.episode005.item.MonsterMove;
import com.valnelin.sorumtower.game.episode005.item.MonsterStandby;
import com.valnelin.sorumtower.game.episode005.item.ViewPointE005;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.Shake;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Episode005Screen extends BaseEpisodeScreen{
	private static final int EPISODE_NO = 5;
	
	/**
	 * Field initialisers run before the constructor body, so the assets are loaded by the time the
	 * constructor reads animation running times.
	 */
	AssetsE005 assets = new AssetsE005(glGame);
	
	ViewPointE005 viewPoint = new ViewPointE005();
	/**
	 * Screen x of the last touch-down or drag event, used to turn each drag into a horizontal pan
	 * delta.
	 */
	float view_x;
	
	Monster monster;
	MonsterMove move;
	MonsterStandby standby;
	MonsterEyes eyes;
	MonsterAttack attack;
	
	Shake shake;
	
	DelayTime openingDelayTime;
	Vibrator vibrator;
	/**
	 * Set once the monster is tapped, so resume does not restart the music that the tap stopped.
	 */
	boolean musicStopped;
	    
	public Episode005Screen(Game game, int next_stage) {
		super(game);
		
		initCommonObject();
		monster = new Monster();
		// Each stage object gets its animation's running time; updateRUNNING waits on that
		// object's isComplete before starting the next stage.
		move = new MonsterMove(assets.monsterMoveAnimation.getRunningTime());
		standby = new MonsterStandby(assets.monsterStandbyAnimation.getRunningTime());
		eyes = new MonsterEyes(assets.monsterEyesAnimation.getRunningTime());
		attack = new MonsterAttack();
		shake = new Shake(0.25f);
		
		// The opening lasts 7 seconds, and updateReady holds the screen in GAME_READY until this
		// timer completes.
		openingDelayTime = new DelayTime(7.0f);
		openingDelayTime.start();
		
		// ready state
		state = GAME_READY;
		playTime = 0;
		
		vibrator = (Vibrator) glGame.getSystemService(Context.VIBRATOR_SERVICE);
		
		saveEpisode(EPISODE_NO, next_stage);
	}

	@Override
	protected AssetsE005 getAssets() {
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
			// Music comes back on resume only while the monster has not yet been tapped.
			if(!musicStopped) playMusic();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// These stage objects, the opening timer and the shake all advance here every frame,
		// whatever the game state.
		move.update(deltaTime);
		standby.update(deltaTime);
		eyes.update(deltaTime);
		
		openingDelayTime.update(deltaTime);
		
		shake.update(deltaTime);
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		// drain pending input while the opening plays
		game.getInput().getTouchEvents();
	    game.getInput().getKeyEvents();
	    
	    if(openingDelayTime.isComplete()) {
	    	// running state
	    	state = GAME_RUNNING;
	    }
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;
		
	    List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	    // The touch list is taken even while an animation plays, so taps made during the move or
	    // standby stage are dropped, not queued.
	    game.getInput().getKeyEvents();
	    
	    // Only one branch runs per frame. While move or standby is playing, touches are ignored
	    // and the code waits for that animation to finish before it starts the next stage.
	    if(move.isStarted()) {
	    	if(move.isComplete()) {
	    		move.hide();
	    		standby.start();
	    		assets.playSound(assets.eyeballPopSound);
	    	}
	    }
	    else if(standby.isStarted()) {
	    	if(standby.isComplete()) {
	    		// Hiding standby clears its started flag. Next frame this branch is skipped and
	    		// touches are handled again, now to hit the falling eyes.
	    		standby.hide();
	    		attack.show();
	    		eyes.start();
	    		shake.start();
	    		assets.vibration(vibrator, 250);
	    		assets.playSound(assets.eyeballShootSound);
	    	}
	    }
	    else {
		    int len = touchEvents.size();
		    for(int i = 0; i < len; i++) {
		        Input.TouchEvent event = touchEvents.get(i);
		        touchPoint.set(event.x, event.y);
		        guiCam.touchToWorld(touchPoint);
		        
		        switch(event.type) {
	            case Input.TouchEvent.TOUCH_DOWN: // touch down
	            	view_x = event.x;
	                break;
	                
	            case Input.TouchEvent.TOUCH_DRAGGED: // touch dragged
	            	// The delta is the previous x minus the current x, so dragging left moves the
	            	// view right. A drag from x 300 to 250 passes 50, and ViewPointE005 clamps the
	            	// result to the scene.
	            	viewPoint.update(deltaTime, view_x - event.x);
	            	view_x = event.x;
	            	break;
	            	
	            default:
	            	break;
		        }
		        
		        if(monster.isVisible()) {
		        	// Monster.click returns true only once, on a touch-up inside its bounds, and
		        	// hides the monster, so the move stage starts a single time.
		        	if(monster.click(event.type, touchPoint)) {
		        		assets.playSound(assets.eyeballMoveSound);
		        		move.start();
		        		Assets.stopMusic();
		        		musicStopped = true;
		        	}
		        }
		        
		        if(eyes.isDropped()) {
		        	// The third hit on the fallen eyes returns 2 and moves to the next stage; the
		        	// first two only count.
		        	switch(eyes.click(event.type, touchPoint)) {
		        	case 1: // hit, more clicks needed
		        		break;
		        		
		        	case 2: // enough hits
		        		nextStage();
		        		break;
		        		
		        	default:
		        		break;
		        	}
		        }
		    }
	    }
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
				
	    GL10 gl = glGraphics.getGL();
	    
		// The shake offset is added only to x, so the view trembles horizontally around the panned
		// position.
		guiCam.position.set(viewPoint.position.x + shake.position.x, viewPoint.position.y);
	    guiCam.setViewportAndMatrices();
	    gl.glEnable(GL10.GL_TEXTURE_2D);

	    gl.glEnable(GL10.GL_BLEND);
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    
	    drawCommonObject(viewPoint.position.x);
	    drawInventoryObject(viewPoint.position.x);
	    
        batcher.beginBatch(assets.items);
        
    	// Sprites are drawn in stage order on one batch. Whenever the eyes have started, the
    	// attack region is drawn first, underneath the eyes frame.
    	if(monster.isVisible()) {
	    	batcher.drawSprite(monster.position.x, monster.position.y, Monster.WIDTH, Monster.HEIGHT, assets.monsterRegion);
    	}
    	
    	TextureRegion keyFrame;
    	if(move.isStarted()) {
    		// A null key frame is skipped rather than drawn; move and eyes play without looping,
    		// while standby loops.
    		keyFrame = assets.monsterMoveAnimation.getKeyFrame(move.stateTime, Animation.ANIMATION_NONLOOPING);
    		if(keyFrame != null) batcher.drawSprite(move.position.x, move.position.y, MonsterMove.WIDTH, MonsterMove.HEIGHT, keyFrame);
    	}
    	
    	if(standby.isStarted()) {
    		keyFrame = assets.monsterStandbyAnimation.getKeyFrame(standby.stateTime, Animation.ANIMATION_LOOPING);
    		if(keyFrame != null) batcher.drawSprite(standby.position.x, standby.position.y, MonsterStandby.WIDTH, MonsterStandby.HEIGHT, keyFrame);
    	}
    	
    	if(eyes.isStarted()) {
    		batcher.drawSprite(attack.position.x, attack.position.y, MonsterAttack.WIDTH, MonsterAttack.HEIGHT, assets.monsterAttackRegion);
    		keyFrame = assets.monsterEyesAnimation.getKeyFrame(eyes.stateTime, Animation.ANIMATION_NONLOOPING);
    		if(keyFrame != null) batcher.drawSprite(eyes.position.x, eyes.position.y, MonsterEyes.WIDTH, MonsterEyes.HEIGHT, keyFrame);
    	}
    	
        batcher.endBatch();
	}
}
