/*
 * In this stage the player drags the view sideways, takes an item from clawBar and uses it on
 * doorCrevice, which sets thirty moths loose to be tapped. The constructor gives each moth a
 * random height, target and travel time and a staggered delay, and keeps the largest delay plus
 * travel as max_time. In GAME_RUNNING, moth_time counts up once the door opens. Past max_time the
 * zoom appears, and once it completes the game goes to GAME_OVER. Catching every moth first leads
 * instead to GAME_LEVEL_END, and the stage is saved. present draws relative to viewPoint's x.
 */
package com.valnelin.sorumtower.game.stage047;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage047.item.ClawBar;
import com.valnelin.sorumtower.game.stage047.item.DoorCrevice;
import com.valnelin.sorumtower.game.stage047.item.Moth;
import com.valnelin.sorumtower.game.stage047.item.MothZoom;
import com.valnelin.sorumtower.game.stage047.item.Poison;
import com.valnelin.sorumtower.game.stage047.item.ViewPoint048;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage047Screen extends BaseGameScreenOut {
	private static final int STAGE_NO = 47;

	// Items
	private static final int BUGS_NUM = 30;
	private static final float BUG_TIME = 5.5f;
	/**
	 * Inventory id added when clawBar is clicked, and the id doorCrevice is built with.
	 */
	private static final int CLAWBAR_ITEM = 0;
	
	// Assets
	Assets047 assets;
	
	// View
	ViewPoint048 viewPoint;
	/**
	 * Raw screen x of the last touch, the anchor for the next drag delta.
	 */
	float view_x;
	
	// Stage
	MothZoom mothZoom;
	Poison poison;
	ClawBar clawBar;
	DoorCrevice doorCrevice;
	/**
	 * Largest delay plus moving time over all moths, the moth_time at which the zoom appears.
	 */
	float max_time;
	List<Moth> moths;
	/**
	 * Number of moths caught; the level ends once it reaches BUGS_NUM.
	 */
	int clear_moths;
	boolean is_moth_time;
	float moth_time;
	
	public GameStage047Screen(Game game) {
		super(game);		
		setStageNo(STAGE_NO);
		assets = new Assets047 (glGame);
		viewPoint = new ViewPoint048 ();
		initCommonObject();
		mothZoom = new MothZoom();
		poison = new Poison ();
		clawBar = new ClawBar ();
		doorCrevice = new DoorCrevice (CLAWBAR_ITEM);
		max_time = 0;
		moths = new ArrayList<Moth>(BUGS_NUM);
		for (int i=0;i<BUGS_NUM;i++)
		{
			// Start heights fall in 167.5 to 572.5, target y anywhere in 0 to 800, and travel
			// times in 3.3 to 5.5 s.
			float ini_y = 167.5f + 405f*Settings.rnd.nextFloat();
			float y = 800f*Settings.rnd.nextFloat();
			float moving_time = 3.3000002f + Settings.rnd.nextFloat()*2.2f;
			float x;
			// even moths start off the left edge, odd ones off the right edge
			if (i%2 == 0)
				x = -89f;
			else
				x = 889f;
			// Delays step by 0.25 s, so moth 29 waits 7.25 s and max_time ends between 7.25 + 3.3
			// = 10.55 and 7.25 + 5.5 = 12.75.
			float delay_time = i/(float)4;
			moths.add(new Moth (ini_y, x, y, delay_time, moving_time));
			if (delay_time+moving_time > max_time)
				max_time = delay_time+moving_time;
		}
		clear_moths = 0;
		is_moth_time = false;
		moth_time=0;
		// Starts in GAME_RUNNING rather than waiting for a ready touch.
		this.state = GAME_RUNNING;
		this.playTime = 0;
	}

	@Override
	protected Assets047 getAssets() {
		return this.assets;
	}
	
	private void playMusic() {
		// Slot 1 plays only while running in moth time with moths left; every other case falls
		// back to slot 0.
		if (this.state == GAME_RUNNING && this.is_moth_time && this.clear_moths<BUGS_NUM)
			assets.playMusicSound(assets.backgroundMusic[1]);
		else
			assets.playMusic(assets.backgroundMusic[0]);
	}
	
	@Override
	public void resume() {
		super.resume();
		if (assets!=null)
		{
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		// Zoom and moths advance on every frame in any state, after the parent's update.
		super.update(deltaTime);
		mothZoom.update(deltaTime);
		for (Moth moth: moths)
			moth.update(deltaTime);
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
				// Any release starts the game; the converted touchPoint is not used here.
				state = GAME_RUNNING;
				break;
			}
		}
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		this.playTime += deltaTime;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
				
		if (this.is_moth_time)
		{
			this.moth_time+=deltaTime;
			// The visibility check stops the show sound and show() from repeating on each frame
			// after max_time.
			if (this.moth_time>this.max_time && !this.mothZoom.isVisible())
			{
				assets.playSound(assets.bugShowSound,1);
				this.mothZoom.show();
			}			
		}
		
		// The zoom check comes first, so a visible zoom ends in GAME_OVER even if every
		// moth was caught. Touches are ignored while it is shown.
		if (this.mothZoom.isVisible())
		{
			if (this.mothZoom.isComplete())
			{
				this.state = GAME_OVER;
				Assets.stopMusic();		
				this.playMusic();
			}
		}
		else if (this.clear_moths>=BUGS_NUM)
		{
			// GAME_LEVEL_END is reached only when every moth is caught before the zoom appears.
			this.state = GAME_LEVEL_END;
			assets.playSound(assets.elevatorComingSound);
			this.inside.move();
			Assets.stopMusic();		
			this.playMusic();
		}
		else
		{
			int len = touchEvents.size();
			for (int i = 0; i < len; i++)
			{
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
	
				switch (event.type)
				{
				case Input.TouchEvent.TOUCH_DOWN:
					// TOUCH_DOWN sets the anchor. A drag scrolls by the old x minus the new one,
					// so moving the finger 30 pixels left moves the view 30 right. Then the anchor
					// moves on.
					this.view_x = event.x;
					break;
				case Input.TouchEvent.TOUCH_DRAGGED:
					this.viewPoint.update(deltaTime, this.view_x-event.x);
					this.view_x = event.x;
					break;
				}
				
				// Each event is offered in turn to clawBar, doorCrevice, the moths and the
				// inventory box, so one touch can hit several of them.
				if (this.clawBar.click(event.type, this.touchPoint))
				{
					assets.playSound(assets.clickSound);
					this.inventoryBox.add(CLAWBAR_ITEM);
				}
				
				// doorCrevice gets the selected item. Result 1 only plays the creak. Result 2 also
				// starts moth time, opens both doors with 5.f, shows every moth, hides the
				// inventory and switches to the moth track.
				switch (this.doorCrevice.click(event.type, this.touchPoint, this.inventoryBox.getSelected_item()))
				{					
				case 1:
					assets.playSound(assets.creakySound);
					break;					
				case 2:
					assets.playSound(assets.creakySound);
					this.is_moth_time = true;
					this.doorLeft.open(5.f);
					this.doorRight.open(5.f);
					for (Moth moth: moths)
					{	
						moth.show();
					}
					this.inventoryBox.hide();
					Assets.stopMusic();		
					this.playMusic();
					break;
				}
							
				// The break counts at most one moth per touch event.
				for (Moth moth: moths)
					if (moth.click(event.type, this.touchPoint))
					{
						assets.playSound(assets.bugCatchSound);
						this.clear_moths++;
						break;
					}
					
				
	
				if (this.inventoryBox.click(event.type, this.touchPoint))
				{
					assets.playSound(assets.inventorySelectSound);
				}
	
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// Saves whenever the parent's need_save flag is set.
		if (this.need_save)
		{
			this.saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();

		// The camera follows viewPoint, so world objects scroll; the zoom and poison overlays add
		// viewPoint's x to stay fixed on screen.
		guiCam.position.set(this.viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// draw common element		
		this.drawCommonObject(viewPoint.position.x);
		
		// draw stage element
		batcher.beginBatch(assets.items);
		if (this.clawBar.isVisible())
		{
			batcher.drawSprite(this.clawBar.position.x, clawBar.position.y, 100f, 194f, assets.clawBarRegion);
		}
		for (Moth moth: this.moths)
			if (moth.isVisible())
			{
				TextureRegion keyFrame=null;
				// EXPLODING moths take mode 1 of the same animation and others mode 0.
				if (moth.state==Moth.EXPLODING)
					keyFrame = assets.mothAnimation.getKeyFrame(moth.stateTime,1);
				else
					keyFrame = assets.mothAnimation.getKeyFrame(moth.stateTime,0);
				if (keyFrame!=null)
					batcher.drawSprite(moth.position.x, moth.position.y, 101f, 89f, keyFrame);
				// EXPLODING moths also get the poison overlay drawn over their frame.
				if (moth.state==Moth.EXPLODING)
					batcher.drawSprite(moth.position.x, moth.position.y, 101f, 89f, assets.poisonRegion);
			}
		// The zoom is drawn after the moths so it covers them; once complete, an 800×800 poison
		// sprite is laid over it.
		if (this.mothZoom.isVisible())
		{
			TextureRegion keyFrame=null; 
			if (this.mothZoom.isComplete())
				keyFrame = assets.mothZoomAnimation.getKeyFrame(mothZoom.stateTime,1);
			else
				keyFrame = assets.mothZoomAnimation.getKeyFrame(mothZoom.stateTime,0);
			if (keyFrame!=null)
				batcher.drawSprite(this.mothZoom.position.x+viewPoint.position.x, mothZoom.position.y, mothZoom.getWidth(), mothZoom.getHeight(), keyFrame);
			if (this.mothZoom.isComplete())
				batcher.drawSprite(this.poison.position.x+viewPoint.position.x, poison.position.y, 800f, 800f, assets.poisonRegion);			
		}
		batcher.endBatch();
		
		// draw inventory element
		if (this.inventoryBox.items.size()>0)
		{
			this.drawInventoryObject(viewPoint.position.x);
			if (this.inventoryBox.isVisible())
			{
				batcher.beginBatch(assets.items);
				for (int i = 0; i < inventoryBox.items.size(); i++)
				{
					InventoryItem item = inventoryBox.items.get(i);
					batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y, InventoryItem.WIDTH, InventoryItem.HEIGHT, assets.inventoryItemRegion);
				}
				batcher.endBatch();
			}
		}
		
		// draw stage explanation
		this.drawStageText(viewPoint.position.x); 
		// The completion overlay follows nextButton's visibility rather than the state.
		if (nextButton.isVisible())
			this.drawCompeleted(viewPoint.position.x);
		// GAME_OVER draws the game-over overlay.
		if (this.state == GAME_OVER)
			this.drawGameover(viewPoint.position.x);
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

}
