/*
 * Runs a stage where the player drags to pan and taps the hammer to add it to the inventory. The
 * player then taps the window, passing the selected inventory item to the window's click, until it
 * reports broken. Breaking it shows the twelve bugs, hides the inventory, switches to the bug
 * music and starts bug_time. updateRUNNING checks the zoomed bug first, then whether clear_bugs
 * has reached BUGS_NUM, which opens the elevator door and ends the level. It reads touches only
 * when neither applies. present draws the window, hammer, bugs, zoomed bug and inventory items in
 * one batch between the common and console layers.
 */
package com.valnelin.sorumtower.game.stage010;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage010.item.Bug;
import com.valnelin.sorumtower.game.stage010.item.BugZoom;
import com.valnelin.sorumtower.game.stage010.item.Hammer;
import com.valnelin.sorumtower.game.stage010.item.ViewPoint003;
import com.valnelin.sorumtower.game.stage010.item.WindowGlass;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stage 10: break the window with the hammer, then crush all 12 bugs within BUG_TIME seconds.
 * Otherwise the zoomed bug appears and GAME_OVER shows game over.
 */
public class GameStage010Screen extends BaseGameScreenIn {

	private static final int STAGE_NO = 10;
	private static final int BUGS_NUM = 12;
	/**
	 * Measured in seconds and compared with bug_time, which sums frame deltas. The zoomed bug
	 * shows on the first frame where bug_time exceeds 10, so exactly 10 is not enough.
	 */
	private static final float BUG_TIME = 10;
	
	float view_x;

	Assets010 assets;
	ViewPoint003 viewPoint;
	BugZoom bugZoom;
	WindowGlass windowGlass;
	Hammer hammer;
	List<Bug> bugs;
	/**
	 * Counts crushed bugs; updateRUNNING ends the level once it reaches BUGS_NUM.
	 */
	int clear_bugs;
	boolean is_bug_time;
	float bug_time;
	
	public GameStage010Screen(Game game) {
		super(game);

		setStageNo(STAGE_NO);
		
		assets = new Assets010(glGame);
		viewPoint = new ViewPoint003();
		initCommonObject();
		bugZoom = new BugZoom();
		windowGlass = new WindowGlass(0);
		hammer = new Hammer();
		bugs = new ArrayList<Bug>(BUGS_NUM);
		// bugs start just outside the left, right, top and bottom edges
		for(int i = 0; i < BUGS_NUM; i++) {
			// Ranges from 6 up to just under 10, since nextFloat() returns values in [0, 1); a
			// draw of 0.5 gives 8.
			float moving_time =  6 + Settings.rnd.nextFloat() * 4;
			float x, y;
			// There are three bugs per side: indices 0-2 on the left at x = -52, 3-5 on the right
			// at x = 852, 6-8 at the top at y = 852 and 9-11 at the bottom at y = -52. Each sits
			// at a random spot along its edge.
			if(i < 3) {
				x = -52;
				y = 800 * Settings.rnd.nextFloat();
			} else if(i < 6) {
				x = 852;
				y = 800 * Settings.rnd.nextFloat();
			} else if(i < 9) {
				x = 800 * Settings.rnd.nextFloat();
				y = 852;
			} else {
				x = 800 * Settings.rnd.nextFloat();
				y = -52;
			}

			bugs.add(new Bug(x, y, moving_time));
		}
		clear_bugs = 0;
		is_bug_time = false;
		bug_time = 0;
		
		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets010 getAssets() {
		return assets;
	}
	
	private void playMusic() {
		// The bug loop plays only while running, with bugs released and not all crushed. Game
		// over, level end and the time before the window breaks all get the stage track.
		if(state == GAME_RUNNING && is_bug_time && clear_bugs < BUGS_NUM) {
			assets.playMusicSound(assets.backgroundMusic[1]);
		} else {
			assets.playMusic(assets.backgroundMusic[0]);
		}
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
		bugZoom.update(deltaTime);
		
		for(Bug bug : bugs) {
			bug.update(deltaTime);
		}
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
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

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;

		if(is_bug_time) {
			bug_time += deltaTime;
			// The visibility check makes the sound and show happen once, though bug_time keeps
			// growing.
			if(bug_time > BUG_TIME && !bugZoom.isVisible()) {
				assets.playSound(assets.bugShowSound, 1);
				bugZoom.show();
			}
		}
		
		// While the zoomed bug is visible, touches and the clear check are skipped, so crushing
		// more bugs can no longer end the level.
		if(bugZoom.isVisible()) {
			if(bugZoom.isComplete()) {
				state = GAME_OVER;
				// The state is set to GAME_OVER before playMusic, so stopping the bug loop and
				// calling playMusic switches back to the stage track; the level-end branch keeps
				// the same order.
				Assets.stopMusic();
				playMusic();
			}
		} else if(clear_bugs >= BUGS_NUM) {
			state = GAME_LEVEL_END;
			windowGlass.hide();
			assets.playSound(assets.elevatorDoorOpenSound);
			doorOpenAnimation.start();
			Assets.stopMusic();
			playMusic();
		} else {
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();

			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				switch (event.type) {
				case Input.TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
				}
				
				if(hammer.click(event.type, touchPoint)) {
					assets.playSound(assets.clickSound);
					inventoryBox.add(0);
				}
				
				// 1: knocked on the glass, 2: glass broken
				switch(windowGlass.click(event.type, touchPoint, inventoryBox.getSelected_item())) {
				case 1:
					assets.playSound(assets.glassKnockSound);
					break;
				case 2:
					assets.playSound(assets.brokenWindowSound);
					// Setting is_bug_time before playMusic makes it pick the bug loop, since the
					// state is still GAME_RUNNING and clear_bugs is below BUGS_NUM.
					is_bug_time = true;
					for(Bug bug : bugs) {
						bug.show();
					}
					inventoryBox.hide();
					Assets.stopMusic();
					playMusic();
					break;
				}
				
				// The break stops at the first bug that accepts the touch, so one event crushes at
				// most one bug, even where bugs overlap.
				for(Bug bug : bugs) {
					if(bug.click(event.type, touchPoint)) {
						assets.playSound(assets.bugCrushSound);
						clear_bugs ++;
						break;
					}
				}
				if(inventoryBox.click(event.type, touchPoint)) {
					assets.playSound(assets.inventorySelectSound);
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		if(need_save) {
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
		
		if(windowGlass.isVisible()) {
			batcher.drawSprite(windowGlass.position.x, windowGlass.position.y, 85, 179, assets.windowRegion[windowGlass.getIndex()]);
		}
		if(!hammer.isComplete()) {
			batcher.drawSprite(hammer.position.x, hammer.position.y, 64, 98, assets.hammerRegion);
		}
		for(Bug bug : bugs) {
			if(bug.isVisible()) {
				TextureRegion bugRegion;
				// Bug.EXPLODING shows the crushed bug, otherwise the crawling animation
				if(bug.state == Bug.EXPLODING) {
					bugRegion = assets.bugRegion;
				} else {
					bugRegion = assets.bugAnimation.getKeyFrame(bug.stateTime, 0);
				}
				if(bugRegion != null)
					batcher.drawSprite(bug.position.x, bug.position.y, 46, 52, bug.getAngle(), bugRegion);
			}
		}
		if(bugZoom.isVisible()) {
			// Adding the view x keeps the zoomed bug fixed on screen while the view pans; its 400
			// by 382 region is stretched to 609 by 582.
			batcher.drawSprite(bugZoom.position.x + viewPoint.position.x, bugZoom.position.y, 609, 582, assets.bugZoomRegion);
		}
		if(inventoryBox.isVisible()) {
			for(InventoryItem item : inventoryBox.items) {
				batcher.drawSprite(item.getX(viewPoint.position.x), item.position.y, 97, 82, assets.inventoryItemRegion);
			}
		}
		
		batcher.endBatch();
		
		drawConsoleObject(viewPoint.position.x);
		drawStageText(viewPoint.position.x);
		if(nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}
		if(state == GAME_OVER) {
			drawGameover(viewPoint.position.x);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}
}
