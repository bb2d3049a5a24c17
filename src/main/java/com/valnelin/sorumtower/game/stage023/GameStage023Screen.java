/*
 * Runs a stage in which five wood pieces, drawn at random from a stack into the inventory, must be
 * arranged so that slot i holds piece i. In updateRUNNING, drags pan the view. Taps on a wood
 * place, swap, select or exchange pieces with the inventory, and taps on the stack draw a piece.
 * Once every slot matches, delayAlpha starts a fade that present uses to hide the woods; when the
 * fade ends the level ends and may be saved.
 */
package com.valnelin.sorumtower.game.stage023;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage023.item.Hint;
import com.valnelin.sorumtower.game.stage023.item.ViewPoint036;
import com.valnelin.sorumtower.game.stage023.item.Wood;
import com.valnelin.sorumtower.game.stage023.item.WoodsStack;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage023Screen extends BaseGameScreenOut {
    private static final int STAGE_NO = 23;

    // Events:
    int item_count;
	/**
	 * Raw screen x of the last down or drag event, used to turn each drag into a horizontal pan
	 * step.
	 */
	float view_x;
    
	// Objects:
    Assets023 assets;
    ViewPoint036 viewPoint;
    
    Hint hint;
    WoodsStack woodsStack;
    List<Wood> woods;
    /**
     * Pool of piece numbers still in the stack, filled with 0..WOODS_NUM-1; a drawn number is
     * added back if the inventory refuses it.
     */
    List<Integer> items;
    /**
     * Fade timer: once started, it blocks input in updateRUNNING, and its hide alpha fades the
     * woods in present.
     */
    DelayAlpha delayAlpha;
    
    public GameStage023Screen(Game game) {
        super(game);
    	setStageNo(STAGE_NO);
    	assets = new Assets023(glGame);
    	viewPoint = new ViewPoint036();
    	initCommonObject();
    	hint = new Hint();
    	woodsStack = new WoodsStack();
    	woods = new ArrayList<Wood>(Assets023.WOODS_NUM);
    	items = new ArrayList<Integer>(Assets023.WOODS_NUM);

    	// Each Wood gets its loop index, and each piece number enters the draw pool.
    	for (int i =0; i < Assets023.WOODS_NUM; i++) {
    		woods.add(new Wood(i));
    		items.add(i);
    	}
    	item_count = 0;
    	delayAlpha = new DelayAlpha(2.0f);
    	state = GAME_RUNNING;
    	playTime = 0;
    }
    
    @Override
    protected Assets023 getAssets() {
    	return assets;
    }

	private void playMusic() {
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
        delayAlpha.update(deltaTime);
    }
    
    @Override
    public void updateReady(float deltaTime) {
        super.updateReady(deltaTime);
        // Any touch release switches back to running; the converted touchPoint has no other use
        // here.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
        	Input.TouchEvent event = touchEvents.get(i);

        	touchPoint.set(event.x, event.y);
        	guiCam.touchToWorld(touchPoint);

        	switch (event.type) {
        	case Input.TouchEvent.TOUCH_UP:
        		// Any touch release sets GAME_RUNNING.
        		state = GAME_RUNNING;
            	break;
        	}
        }
    }

    // Returns the index of the first selected wood and deselects any others.
    private int clickedWood() {
    	// -1 means no wood is selected. Example: if woods 1 and 3 are both selected, this returns
    	// 1 and clears 3.
    	int result = -1;
    	for (int i = 0; i < Assets023.WOODS_NUM; i++) {
    		Wood wood = woods.get(i);
    		if (wood.isClicked()) {
    			if (result < 0)
    				result = i;
    			else
                    wood.setClicked(false);
    		}
    	}
    	return result;
    }
    
    private void unSelectWood() {
		for (Wood wood : woods) {
			wood.setClicked(false);
		}    	
    }
    
    /**
     * True only when every slot i holds piece i; an empty slot (negative item) or a misplaced
     * piece makes it false at the first mismatch.
     */
    private boolean isComplete() {
    	boolean result = true;
    	for (int i = 0; i < Assets023.WOODS_NUM; i++) {
    		Wood wood = woods.get(i);
    		if (wood.getItem() != i) {
    			result = false;
    			break;
    		}
    	}
    	return result;
    }
    
    @Override
    public void updateRUNNING(float deltaTime) {
    	super.updateRUNNING(deltaTime);
    	playTime += deltaTime;
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        // Touches are fetched but ignored while fading; when the fade ends, the inventory hides
        // and GAME_LEVEL_END starts.
        if (delayAlpha.isStarting()) {
        	if (delayAlpha.isComplete()) {
        		inventoryBox.hide();
        		state = GAME_LEVEL_END;
        		assets.playSound(assets.elevatorComingSound);
                inside.move();
        	}
        } else {
            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
            	Input.TouchEvent event = touchEvents.get(i);

            	touchPoint.set(event.x, event.y);
            	guiCam.touchToWorld(touchPoint);

            	switch (event.type) {
            	// The pan step is in raw screen pixels: a drag from x=300 to x=280 passes 20 to
            	// viewPoint.update, and view_x becomes 280 so the next drag adds only its own
            	// step.
            	case Input.TouchEvent.TOUCH_DOWN:
            		view_x = event.x;
            		break;
            	case Input.TouchEvent.TOUCH_DRAGGED:
            		viewPoint.update(deltaTime, view_x - event.x);
                	view_x = event.x;
                	break;
            	}
            	
            	// The break lets at most one wood react per event; the branch taken depends on
            	// whether that wood holds a piece and whether an inventory item is selected.
            	for (Wood wood : woods) {
                	if (wood.click(event.type, touchPoint)) {
                		// Empty slot: with no inventory selection, the selected wood's piece moves
                		// here and that wood is left empty, otherwise nothing happens; with an
                		// inventory selection, the taken item is placed here.
                		if (wood.getItem() < 0) {
                        	if (inventoryBox.getSelected_item() < 0) {
                        		int clicked = clickedWood();
                        		if (clicked >= 0) {
                                	assets.playSound(assets.woodTouchSound);
                        			Wood _wood = woods.get(clicked);
                        			int temp = _wood.getItem();
                        			_wood.setItem(wood.getItem());
                        			wood.setItem(temp);
                        			_wood.setClicked(false);
                        		}
                        	} else {
                            	assets.playSound(assets.woodTouchSound);
                        		wood.setItem(inventoryBox.take());
                        	}
                		} else {
                        	// Occupied slot: the first tap selects it and a tap while another wood
                        	// is selected swaps their pieces; tapping the selected wood itself
                        	// swaps it with itself, which only deselects it.
                        	assets.playSound(assets.woodTouchSound);
                        	if (inventoryBox.getSelected_item() < 0) {
                        		int clicked = clickedWood();
                        		if (clicked < 0) {
                        			wood.setClicked(true);
                        		} else {
                        			Wood _wood = woods.get(clicked);
                        			int temp = _wood.getItem();
                        			_wood.setItem(wood.getItem());
                        			wood.setItem(temp);
                        			_wood.setClicked(false);
                        		}
                        	} else {
                        		// The slot's piece and the selected inventory item trade places:
                        		// take() runs first, then the old piece is added back.
                        		int tmp = wood.getItem();
                        		wood.setItem(inventoryBox.take());
                        		inventoryBox.add(tmp);
                        	}
                		}
                		break;
                	}
            	}
                // Selecting in the inventory clears wood selections, so the two kinds of selection
                // are not active at once.
                if (inventoryBox.click(event.type, touchPoint)) {
                	assets.playSound(assets.inventorySelectSound);
                    if (inventoryBox.getSelected_item() >= 0) {
                        unSelectWood();
                    }
                } else if (items.size() > 0 && woodsStack.click(event.type, touchPoint)) {
                	int item = randomNumber(items);
                	if (inventoryBox.add(item)) {
                    	assets.playSound(assets.pileOfWoodSound);
                		item_count++;
                	} else {
                		items.add(item);
                	}
                }
            }
            // Checked after each frame's touches; once the fade starts, later frames take the
            // isStarting branch and skip this.
            if (isComplete()) {
        		delayAlpha.start();
            }
        }
    }

    @Override
    public void updateLevelEnd(float deltaTime) {
    	super.updateLevelEnd(deltaTime);
        if (need_save) {
            saveStage(STAGE_NO);
        }
    }

	@Override
	public void present(float deltaTime) {
    	super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		// The camera follows the view point, so everything drawn below is panned by the drags.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		drawCommonObject(viewPoint.position.x);

		batcher.beginBatch(assets.items);
		batcher.drawSprite(hint.position.x, hint.position.y, 103, 45, assets.hintRegion);
		batcher.endBatch();
		
		// The stack and woods use delayAlpha's hide alpha and are skipped entirely once it is zero
		// or less.
		float alpha = delayAlpha.getHideAlpha();
		if (alpha > 0) {
			alphaBatcher.beginBatch(assets.items);
			alphaBatcher.drawSpriteWithAlpha(woodsStack.position.x, WoodsStack.INI_Y, 367, 96, alpha, assets.woodsStackRegion[woodsStack.getRegion()]);
			
			for (int i = 0; i < Assets023.WOODS_NUM; i++) {
				Wood wood = woods.get(i);
				int item = wood.getItem();
				if (item > -1) {
					// Empty slots (item -1) draw nothing; a selected wood uses the second region
					// of its piece's pair.
					int region = 0;
					if (wood.isClicked())
						region = 1;
					alphaBatcher.drawSpriteWithAlpha(wood.position.x, Wood.INI_Y, 117, 492, alpha, assets.woodRegion[item][region]);
				}
			}
			alphaBatcher.endBatch();
		}

		// Inventory graphics are drawn only when it holds items; each icon's region comes from its
		// index, and its x from its slot and the view's x.
		if (inventoryBox.items.size() > 0) {
        	drawInventoryObject(viewPoint.position.x);
    		if (inventoryBox.isVisible()) {
    			batcher.beginBatch(assets.items);
    			for (int i = 0; i< inventoryBox.items.size(); i++) {
    				InventoryItem item = inventoryBox.items.get(i);
    				batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y, 97, 82, assets.inventoryItemRegion[item.getIndex()]);
    			}
    			batcher.endBatch();
    		}
		}
		
		drawStageText(viewPoint.position.x);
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
