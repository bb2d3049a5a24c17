/*
 * Runs a tilt-maze stage. Once the bottom panel is opened, balls appear on a tile board one at a
 * time. Tapping a ball opens a zoomed view, and a tap there starts the ball, which each frame is
 * moved with the accelerometer readings. Every ball reports rolling, holes, goals, failure and
 * completion through one shared listener, which plays sounds, re-shows a failed ball or picks the
 * next one. When items is empty at a completion, the state becomes GAME_LEVEL_END, the door opens
 * and the level-end update saves the stage.
 */
package com.valnelin.sorumtower.game.stage046;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenInB;
import com.valnelin.sorumtower.game.stage046.item.Ball;
import com.valnelin.sorumtower.game.stage046.item.BallZoom;
import com.valnelin.sorumtower.game.stage046.item.Tile;
import com.valnelin.sorumtower.game.stage046.item.TileBG;
import com.valnelin.sorumtower.game.stage046.item.TileHole;
import com.valnelin.sorumtower.game.stage046.item.ViewPoint043;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage046Screen extends BaseGameScreenInB {
	private static final int STAGE_NO = 46;
	
	/**
	 * Screen x of the last touch down or drag, so each drag pans by the finger's movement since
	 * the previous event.
	 */
	float view_x;
	
	Assets046 assets;
	
	ViewPoint043 viewPoint;

	TileBG tileBG;

	TileHole tileHole;
	
	BallZoom ballZoom;
	
	List<Tile> goals;
	
	List<Tile> holes;
	
	Ball.BallListener ballListener;
	List<Ball> balls;
	
	/**
	 * Ball numbers handed to randomNumber when choosing which ball to show. It starts as 0 to
	 * BALLS_NUM-1.
	 */
	List<Integer> items;

	public GameStage046Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		
		assets = new Assets046(glGame);
		viewPoint = new ViewPoint043();
		
		initCommonObject();
		
		tileBG = new TileBG();
		tileHole = new TileHole();
		ballZoom = new BallZoom(); 
		
		// Goal i is given to ball i below, so this order must match the ball numbers and hold at
		// least BALLS_NUM tiles, or goals.get throws.
		goals = new ArrayList<Tile>(Assets046.BALLS_NUM);
		goals.add(new Tile(395.5f, 173.5f, 0.25f));
		goals.add(new Tile(453.5f, 347.5f, 0.25f));
		goals.add(new Tile(511.5f, 463.5f, 0.25f));

		// The holes are shared by every ball, and their coordinates follow a 58-unit grid, for
		// example 221.5, 279.5, 337.5.
		holes = new ArrayList<Tile>(Assets046.HOLES_NUM);
		holes.add(new Tile(221.5f, 289.5f));
		holes.add(new Tile(221.5f, 173.5f));
		holes.add(new Tile(279.5f, 521.5f));
		holes.add(new Tile(279.5f, 405.5f));
		holes.add(new Tile(337.5f, 347.5f));
		holes.add(new Tile(337.5f, 231.5f));
		holes.add(new Tile(395.5f, 463.5f));
		holes.add(new Tile(395.5f, 405.5f));
		holes.add(new Tile(395.5f, 289.5f));
		holes.add(new Tile(453.5f, 521.5f));
		holes.add(new Tile(453.5f, 289.5f));
		holes.add(new Tile(453.5f, 173.5f));
		holes.add(new Tile(511.5f, 405.5f));
		holes.add(new Tile(569.5f, 521.5f));
		holes.add(new Tile(569.5f, 405.5f));
		holes.add(new Tile(569.5f, 173.5f));
		
		ballListener = new Ball.BallListener(){
			@Override
			public void rolling() {
				assets.playSound(assets.rollingSound);
			}

			@Override
			public void hole() {
				assets.playSound(assets.fireplugAlertSound);
			}

			@Override
			public void goal() {
				assets.playSound(assets.accessGrantedSound);
			}

			@Override
			public void fail() {
				// The zoom view may hold no ball, so the check avoids a null call before
				// re-showing the failed ball.
				if (ballZoom.getBall() != null)
					ballZoom.getBall().show();
			}

			// Shows another ball while ball numbers remain in items. Otherwise it sets GAME_LEVEL_END and
			// opens the door.
			@Override
			public void complete() {
				if ( items.size() > 0)
					ballShow();
				else{
					state = GAME_LEVEL_END;
					assets.playSound(assets.elevatorDoorOpenSound);
					doorBottomAnimation.start();
				}
			}
			
		};
		
		
		// Every ball shares the listener and the hole list but gets its own goal, and its index
		// doubles as the item number that selects its zoom image.
		balls = new ArrayList<Ball>(Assets046.BALLS_NUM);
		items = new ArrayList<Integer>(Assets046.BALLS_NUM);
		for (int ballNo=0; ballNo<Assets046.BALLS_NUM; ballNo++) {
			balls.add(new Ball(ballListener, ballNo, holes, goals.get(ballNo)));
			items.add(ballNo);
		}
		
		// Starts straight in GAME_RUNNING. updateReady also switches to running on any touch
		// release.
		state = GAME_RUNNING;
		
		playTime = 0F;
	}

	@Override
	protected Assets046 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}
	
	// 복귀시
	@Override
	public void resume() {
		super.resume();
		// When assets is null, the stage-specific reload and music are skipped.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Keeps the zoom view aligned with the camera's x, which present sets from the view point.
		ballZoom.update(guiCam.position.x);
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
			
			switch(event.type){
			case TouchEvent.TOUCH_UP:				
				state = GAME_RUNNING;
				break;
		    }
		}
	}
	
	private void ballShow() {
		// A negative result means nothing was chosen, and then no ball is shown.
		int item = randomNumber(items);
		if (item > -1)
			balls.get(item).show();
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime +=deltaTime;
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// Balls are moved with the current tilt readings every frame, before touches are handled.
		for (Ball ball: balls)
			ball.update(deltaTime, game.getInput().getAccelX(), game.getInput().getAccelY());
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			// While the zoom view is open it takes every touch, so panning and ball taps wait
			// until it closes.
			if (ballZoom.isVisible()) {
				if (ballZoom.click(event.type, touchPoint))
					ballZoom.getBall().start();
			} else {
				switch(event.type){
				case TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					break;
				case TouchEvent.TOUCH_DRAGGED:
					// Dragging from x 300 to x 250 passes 50, the opposite sign of the finger's
					// motion.
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;				
				}
			
				// Before the bottom panel is visible, only bottomClick responds. Opening the panel
				// also shows the first ball.
				if (bottom.isVisible()) {
					for ( Ball ball: balls)
						if (ball.click(event.type, touchPoint)) {
							assets.playSound(assets.touchBallSound);
							ballZoom.show(ball);
						}
				} else if (bottomClick.click(event.type, touchPoint)) {
					assets.playSound(assets.clickSound);
					bottom.show();
					ballShow();
				}
			}
		}
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// Saving happens only while need_save is set.
		if (need_save)
			saveStage(STAGE_NO);
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		
		// The camera follows the view point before anything is drawn, so every later draw uses the
		// panned view.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
        drawCommonObject(viewPoint.position.x);
        
        if( bottom.isVisible() ) {
			batcher.beginBatch(assets.items);
			batcher.drawSprite(tileBG.position.x, tileBG.position.y, 404, 404, assets.tileBGRegion);
			batcher.drawSprite(tileHole.position.x, tileHole.position.y, 404, 404, assets.tileHoleRegion);
			for (Ball ball: balls) 
				if (ball.isVisible()) {
					float width = ball.getWidth();
					// A ball whose width is not positive is skipped rather than drawn.
					if (width > 0)
						batcher.drawSprite(ball.position.x, ball.position.y, width, width, assets.ballRegion);
				}
			if (ballZoom.isVisible())
				batcher.drawSprite(ballZoom.position.x, ballZoom.position.y, 480, 480, assets.ballZoomRegion[ballZoom.getBall().getItem()]);
			batcher.endBatch();
		}

		this.drawStageText(viewPoint.position.x);

		if (nextButton.isVisible())
			this.drawCompeleted(viewPoint.position.x);
		
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void dispose() {

	}
}
