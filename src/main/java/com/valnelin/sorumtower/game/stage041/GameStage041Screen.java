/*
 * Runs a puzzle stage built from a grid of numbered pieces, which the player reorders by tapping
 * two pieces to swap their numbers, and a gas barrel that can be carried through the inventory
 * between its starting place and a target spot. The constructor places the pieces and deals their
 * numbers. updateReady waits for a tap. updateRUNNING handles panning, swaps and barrel moves,
 * then checks for completion. Completion lights the lamp and starts a DelayAlpha fade, which ends
 * in the level-end state where progress is saved. present draws everything around the ViewPoint042
 * position and fades the pieces out once the fade has started.
 */
package com.valnelin.sorumtower.game.stage041;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage041.item.GasBarrel;
import com.valnelin.sorumtower.game.stage041.item.GasBarrelItem;
import com.valnelin.sorumtower.game.stage041.item.GasBarrelSpot;
import com.valnelin.sorumtower.game.stage041.item.Hint;
import com.valnelin.sorumtower.game.stage041.item.Lamp;
import com.valnelin.sorumtower.game.stage041.item.PiecePuzzle;
import com.valnelin.sorumtower.game.stage041.item.ViewPoint042;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage041Screen extends BaseGameScreenOut {
	private static final int RANDS_NUM = 17;
	private static final int GASBARREL_ITEM = 0;
	private static final int STAGE_NO=41;
	
	
	/**
	 * Last touch x in screen coordinates; each drag pans by the difference from it.
	 */
	float view_x;

	Assets041 assets;
	ViewPoint042 viewPoint;
	Hint hint;
	Lamp lamp;
	GasBarrelSpot gasBarrelSpot;
	GasBarrelItem gasBarrelItem;
	List<PiecePuzzle> piecePuzzles;
	DelayAlpha delayAlpha;
	

	public GameStage041Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);
		
		assets = new Assets041(glGame);
		viewPoint = new ViewPoint042();
		initCommonObject();
		
		hint=new Hint();
		lamp=new Lamp();
		gasBarrelSpot = new GasBarrelSpot();
		gasBarrelItem = new GasBarrelItem();
		
		// Numbers 0 to 16 that randomNumber deals to every piece except index 0.
		List<Integer> nums = new ArrayList<Integer>(RANDS_NUM);
		for(int i=0; i<RANDS_NUM; i++) {
			nums.add(i);
		}
		
		piecePuzzles=new ArrayList<PiecePuzzle>(Assets041.PUZZLES_NUM);
		for(int i=0; i< Assets041.PUZZLES_NUM; i++) {
			// 3 columns, 6 rows
			float x;
			// Column comes from i%3 and row from each band of three indices; for example i=7 gives
			// x=397 and y=406, the middle column of the third row.
			switch(i%3){
			case 0: x=319f; break;
			case 1: x=397f; break;
			default: x=475f; break;
			}
			float y;
			if(i<3) y=562f;
			else if (i<6) y=484f;
			else if (i<9) y=406f;
			else if (i<12) y=328f;
			else if (i<15) y=250f;
			else y=172f;
			int num;
			
			// 빈칸은 첨부터 17이 들어감.
			if(i==0) num=RANDS_NUM;
			else num = randomNumber(nums);
			piecePuzzles.add(new PiecePuzzle(x, y, num));
		}
		// Fade that runs after the puzzle is solved; update advances it and present reads its
		// alpha.
		delayAlpha = new DelayAlpha(2f);
		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets041 getAssets() {
		return assets;
	}
	
	private void playMusic(){
		assets.playMusic(assets.backgroundMusic);
	}
	@Override
	public void resume() {
		super.resume();
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		// Advanced in every state, so the fade keeps running whatever the current state is.
		delayAlpha.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		List<TouchEvent> touchEvents  = game.getInput().getTouchEvents();
	    game.getInput().getKeyEvents();
	    int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			switch (event.type) {
			// Any lift of a finger leaves the ready state.
			case TouchEvent.TOUCH_UP:
				state = GAME_RUNNING;
				break;
			}
		}
	}
	
	/**
	 * Returns the index of the first selected piece, or -1 when none is selected, and clears the
	 * selection on any later selected piece so that at most one stays selected.
	 */
	private int clickedPiecePuzzle(){
		int index=-1;
		for(int i=0; i<Assets041.PUZZLES_NUM; i++) {
			PiecePuzzle piecePuzzle=piecePuzzles.get(i);
			if(piecePuzzle.isClicked()) {
				if(index<0) index=i;
				else piecePuzzle.setClicked(false); 
			}
		}
		return index;
	}
	/**
	 * Solved only when the barrel stands on its target spot and the checked pieces hold the
	 * expected numbers.
	 */
	private boolean isComplete() {
		if(!gasBarrelSpot.isVisible()) return false;
		// Only indices from 3 up to five below PUZZLES_NUM are checked, so the first three and the
		// last four pieces may hold any number.
		for(int i=3; i<Assets041.PUZZLES_NUM-4; i++){
			PiecePuzzle piecePuzzle=piecePuzzles.get(i);
			// Slots 3 and 4 each accept either 3 or 4, so these two may appear in either order.
			if(i==3 || i==4) {
				if(piecePuzzle.getNum()!=3 && piecePuzzle.getNum()!=4) return false;
			}
			else if(piecePuzzle.getNum()!=i) return false;
		}
		
		return true;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime+=deltaTime;
		
	    List<TouchEvent> touchEvents  = game.getInput().getTouchEvents();
	    game.getInput().getKeyEvents();

	    // Once the fade has started, touches are no longer handled and the stage only waits for
	    // the fade to finish.
	    if(delayAlpha.isStarting()) {
	    	if(delayAlpha.isComplete()) {
	    		state = GAME_LEVEL_END;
	    		assets.playSound(assets.elevatorComingSound);
	    		
	    		inside.move();
	    	}
	    }
	    else {
		    int len = touchEvents.size();
			for(int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				switch (event.type) {
				case TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					break;
				case TouchEvent.TOUCH_DRAGGED:
					// Dragging left pans the view right; for example, a touch down at 300 followed
					// by a drag to 250 adds 50 to the view x.
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
				}
				
				for(PiecePuzzle piecePuzzle: piecePuzzles) {
					// A lift of a finger on a piece selects it when nothing is selected, or swaps
					// numbers with the selected piece and clears the selection.
					if(piecePuzzle.click(event.type, touchPoint)) {
						assets.playSound(assets.digitalKeypadClickSound);
		
						// Tapping the already selected piece returns its own index, so it swaps
						// with itself and is simply deselected.
						int clicked=clickedPiecePuzzle();
						if(clicked<0) {
							piecePuzzle.setClicked(true);
						}else{
							PiecePuzzle clickedPiecePuzzle=piecePuzzles.get(clicked);
							int temp=clickedPiecePuzzle.getNum();
							clickedPiecePuzzle.setNum(piecePuzzle.getNum());
							piecePuzzle.setNum(temp);
							clickedPiecePuzzle.setClicked(false);
						}
						// Only the first piece hit by this event is handled.
						break;
					}
				}
				
	           	// Tapping the visible barrel moves it into the inventory; tapping its empty place
	           	// while the barrel is the selected inventory item puts it back.
	           	if(gasBarrelItem.click(event.type, touchPoint)) {
	        		if(gasBarrelItem.isVisible()){
	        			inventoryBox.add(GASBARREL_ITEM);
	        			gasBarrelItem.hide();
	        			assets.playSound(assets.clickSound);
	        		}
	        		else{
	        			if(inventoryBox.getSelected_item()==GASBARREL_ITEM){
	        				gasBarrelItem.show();
	        				inventoryBox.take();
	        				assets.playSound(assets.clickSound);
	        			}
	        		}
	           	}
	           	
	           	// Same logic for the target spot, so the barrel can be carried from its starting
	           	// place to the spot that isComplete requires.
	           	if(gasBarrelSpot.click(event.type, touchPoint)) {
	        		if(gasBarrelSpot.isVisible()){
	        			inventoryBox.add(GASBARREL_ITEM);
	        			gasBarrelSpot.hide();
	        			assets.playSound(assets.clickSound);
	        		}
	        		else{
	        			if(inventoryBox.getSelected_item()==GASBARREL_ITEM){
	        				gasBarrelSpot.show();
	        				inventoryBox.take();
	        				assets.playSound(assets.clickSound);
	        			}
	        		}
	           	}				

				if(inventoryBox.click(event.type, touchPoint)) {
					assets.playSound(assets.inventorySelectSound);
				}
			}
			
			// Checked after all events of the frame are handled; a solved puzzle lights the lamp
			// and starts the fade.
			if(isComplete()){
				lamp.complete();
				delayAlpha.start();
				assets.playSound(assets.accessGrantedSound);
			}
		}	
		
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		
		if(need_save) saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();

		// The camera follows the panned view point, so world coordinates line up with what is
		// drawn.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// 1. 배경그리기
		drawCommonObject(viewPoint.position.x);
		batcher.beginBatch(assets.items);
		{
			batcher.drawSprite(hint.position.x, hint.position.y, Hint.WIDTH, Hint.HEIGHT, assets.hintRegion);
			batcher.drawSprite(lamp.position.x, lamp.position.y, Lamp.WIDTH, Lamp.HEIGHT, assets.lampRegion[lamp.getRegion()]);
			
			if(gasBarrelItem.isVisible())
				batcher.drawSprite(gasBarrelItem.position.x, gasBarrelItem.position.y, GasBarrelItem.WIDTH, GasBarrelItem.HEIGHT, assets.gasBarrelRegion[gasBarrelItem.getRegion()]);
			if(gasBarrelSpot.isVisible())
				batcher.drawSprite(gasBarrelSpot.position.x, gasBarrelSpot.position.y, GasBarrelSpot.WIDTH, GasBarrelSpot.HEIGHT, assets.gasBarrelRegion[gasBarrelSpot.getRegion()]);
		}
		// During the fade the pieces go through the alpha batcher, so the opaque batch is closed
		// first.
		if(delayAlpha.isStarting()){
			batcher.endBatch();
			// Once the hide alpha reaches zero, the pieces are no longer drawn.
			if(delayAlpha.getHideAlpha() > 0) {
				alphaBatcher.beginBatch(assets.items);
				for(PiecePuzzle piecePuzzle: piecePuzzles) {
					alphaBatcher.drawSpriteWithAlpha(piecePuzzle.position.x, piecePuzzle.position.y, PiecePuzzle.WIDTH, PiecePuzzle.HEIGHT, delayAlpha.getHideAlpha(), assets.piecePuzzleRegion[piecePuzzle.getNum()]);
					if(piecePuzzle.isClicked()) 
						alphaBatcher.drawSpriteWithAlpha(piecePuzzle.position.x, piecePuzzle.position.y, PiecePuzzle.WIDTH, PiecePuzzle.HEIGHT, delayAlpha.getHideAlpha(), assets.selectedPuzzleRegion);
				}
				alphaBatcher.endBatch();
			}
		} else {
			for(PiecePuzzle piecePuzzle: piecePuzzles) {
				batcher.drawSprite(piecePuzzle.position.x, piecePuzzle.position.y, PiecePuzzle.WIDTH, PiecePuzzle.HEIGHT, assets.piecePuzzleRegion[piecePuzzle.getNum()]);
				if(piecePuzzle.isClicked()) 
					batcher.drawSprite(piecePuzzle.position.x, piecePuzzle.position.y, PiecePuzzle.WIDTH, PiecePuzzle.HEIGHT, assets.selectedPuzzleRegion);
			}
			batcher.endBatch();
		}
		
		// 5. 인벤토리 
		if( inventoryBox.items.size() > 0 ){
			drawInventoryObject(viewPoint.position.x);
			if(inventoryBox.isVisible()){
				batcher.beginBatch(assets.items);
				for(int i=0; i<inventoryBox.items.size(); i++) {
					InventoryItem item = inventoryBox.items.get(i);
					// Every inventory entry is drawn with the gas barrel image, because this stage
					// only adds GASBARREL_ITEM.
					batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y, GasBarrel.INVEN_W, GasBarrel.INVEN_H, assets.gasBarrelRegion[0]);
				}
				batcher.endBatch();
			}
		}
		
		// 6. 현재 Stage정보 /Complete!
		drawStageText(viewPoint.position.x);
		if(nextButton.isVisible()) drawCompeleted(viewPoint.position.x);
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

}
