/*
 * Runs stage 37, a balance puzzle: the player pulls items from a doll stack into the inventory,
 * then places or swaps dolls on eight scale trays until the scale arm reports completion. Each
 * frame, update() advances the ending timers and updateRUNNING() sends each touch to the view
 * drag, doll stack, trays, inventory or open paper zoom. present() then draws the scene centered
 * on the view point. The ending has two steps: a one-second DelayTime, then a DelayMove whose y
 * offset slides the scale during drawing, after which the state becomes GAME_LEVEL_END.
 */
package com.valnelin.sorumtower.game.stage037;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayMove;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage037.item.DollsStack;
import com.valnelin.sorumtower.game.stage037.item.Paper;
import com.valnelin.sorumtower.game.stage037.item.PaperZoom;
import com.valnelin.sorumtower.game.stage037.item.ScaleArm;
import com.valnelin.sorumtower.game.stage037.item.ScaleRuler;
import com.valnelin.sorumtower.game.stage037.item.ScaleTray;
import com.valnelin.sorumtower.game.stage037.item.ViewPoint032;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage037Screen extends BaseGameScreenOut {
	private static final int STAGE_NO = 37;
	
	/**
	 * Inventory id of the paper; it can never clash with a doll because dolls use 0 to 7, and it
	 * indexes the last inventoryItemRegion slot.
	 */
	private static final int PAPER_ITEM = 8;
	
	/**
	 * Screen x of the previous touch, kept so each drag event moves the view by the change since
	 * the last one.
	 */
	float view_x;
	
    Assets037 assets;
    
    ViewPoint032 viewPoint;
	
	ScaleRuler scaleRuler;
	ScaleArm scaleArm;
	Paper paper;
	PaperZoom paperZoom;
    DollsStack dollsStack;
    
    List<ScaleTray> scaleTrays;
    
    /**
     * Pool of doll ids passed to randomNumber when the stack is clicked; it starts as 0 to 7, and
     * items the inventory refuses are appended to it.
     */
    List<Integer> items;
    /**
     * Number of stack items the inventory has accepted; while it is 0, a stack click yields the
     * paper instead of a doll.
     */
    int item_count;
    
    DelayTime delayComplete;
    DelayMove delayMoveComplete;
    
	public GameStage037Screen(Game game) {
		super(game);
		this.setStageNo(STAGE_NO);
		
		assets = new Assets037(glGame);
		viewPoint = new ViewPoint032();
		
		initCommonObject();
		
		//初始化
		scaleRuler = new ScaleRuler();
		scaleArm = new ScaleArm();
		paper = new Paper();
		paperZoom = new PaperZoom();

		dollsStack = new DollsStack();
		
		scaleTrays = new ArrayList<ScaleTray>(Assets037.DOLLS_NUM);
		items = new ArrayList<Integer>(Assets037.DOLLS_NUM);
		// Tray i is built with index i, and the pool gets id i, so both hold DOLLS_NUM entries.
		for (int i=0;i<Assets037.DOLLS_NUM;i++) {
			scaleTrays.add(new ScaleTray(i));
			items.add(i);
		}
		item_count = 0;
		
        delayComplete = new DelayTime(1.0f);
        delayMoveComplete = new DelayMove();
		
		state = GAME_RUNNING;
		
		playTime = 0;
	}
	
    @Override
	protected Assets037 getAssets() {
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
		
		// The camera x was set from the view point in the last present(), so the zoom follows the
		// scrolled view.
		paperZoom.update(guiCam.position.x);
		
		delayComplete.update(deltaTime);
		delayMoveComplete.update(deltaTime);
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
            // In the ready state, any touch release switches to GAME_RUNNING; touches are
            // converted to world space but not otherwise used.
            case Input.TouchEvent.TOUCH_UP:
                state = GAME_RUNNING;
                break;
            }
		}
	}
	
	/**
	 * 返回第一个被选中的托盘的索引，其他被选中的托盘取消选中
	 * @return 索引，没有被选中的托盘时为 -1
	 */
	private int clickedScaleTray() {
		// Example: if trays 2 and 5 are both selected, this returns 2 and clears 5, so at most one
		// tray stays selected afterwards.
		int t = -1;
		for (int i=0;i<Assets037.DOLLS_NUM;i++) {
			ScaleTray s = scaleTrays.get(i);
			if (s.isClicked()) {
				if (t < 0) {
					t = i;
				} else {
					s.setClicked(false);
				}
			}
		}
		
		return t;
	}
	
	private void unSelectScaleTray() {
		for (ScaleTray s : scaleTrays) {
			s.setClicked(false);
		}
	}
	
	/**
	 * @param scaleTray
	 * @param item
	 */
	private void setItemScale(ScaleTray scaleTray, int item) {
		// The tray keeps the doll and the arm records it under the tray's index. Then every tray
		// is re-placed from the arm's ruler value, not only this one, because they all take
		// position from it.
		scaleTray.setItem(item);
		scaleArm.setTray(scaleTray.getIndex(), item);
		for (ScaleTray t : scaleTrays) {
			t.setPostion(scaleArm.getRuler());
		}		
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// While the ending delay runs, touch events are still fetched but none are handled, so the
		// puzzle is frozen.
		if (delayComplete.isStarting()) {
			if (delayComplete.isComplete())
			{
				// The first frame after the delay starts the slide; once the slide finishes, the
				// scale and inventory are hidden and the level-end sequence begins.
				if (!delayMoveComplete.isMoving()) {
					delayMoveComplete.move();
				} else {
					if (delayMoveComplete.isComplete()) {
						scaleRuler.hide();
						
						inventoryBox.hide();
						
						state = GAME_LEVEL_END;
				        assets.playSound(assets.elevatorComingSound);
				        inside.move();
					}
				}
			}
		} else {
			////////////
			//Update
			////////////
			
			int old_ruler = scaleArm.getRuler();
			
			int len = touchEvents.size();
			boolean comsume;
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
	
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				comsume = false;
				// 查看图片
				if (!paperZoom.isVisible()) {
					switch (event.type) {
					case Input.TouchEvent.TOUCH_DOWN:
						// Example: dragging from x 500 to 470 passes 30 to viewPoint.update, so
						// moving the finger left scrolls the view right.
						view_x = event.x;
						break;
					case Input.TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					}
					
					//点击玩偶
					if (items.size() > 0) {
						comsume = dollsStack.click(event.type, touchPoint);
						if (comsume) {
							int item = PAPER_ITEM;
							// While item_count is 0, each stack click gives the paper and hides
							// the paper sprite; after an item is accepted, clicks take a doll id
							// from the pool instead.
							if (item_count > 0) {
								item = randomNumber(items);
							} else {
								paper.hide();
							}
							if (inventoryBox.add(item)) {
								assets.playSound(assets.clickSound);
								item_count++;
							} else {
								// An item the inventory refuses is appended to the pool.
								items.add(item);
							}
						}
					}

					//操作天平
					for (ScaleTray st : scaleTrays) {
						comsume = st.click(event.type, touchPoint);
						if (comsume) { //点击托盘
							// Empty tray with no inventory selection: if another tray is selected,
							// the same swap code moves its doll here and leaves that tray holding
							// this tray's -1.
							if (st.getItem() < 0) { //空托盘
								if (inventoryBox.getSelected_item() < 0) { //库存未选中物品
									int s = clickedScaleTray();
									if (s >= 0) { //有其他被选中的物品
										ScaleTray t = scaleTrays.get(s);
										int tmp = t.getItem();
										setItemScale(t, st.getItem());
										setItemScale(st, tmp);
										t.setClicked(false);
									}
								} else { //库存放入托盘
									// The selected inventory item is taken and placed on the empty
									// tray.
									assets.playSound(assets.clickSound);
									setItemScale(st, inventoryBox.take());
								}
								
							} else { //托盘有玩偶
								if (inventoryBox.getSelected_item() < 0) {
									// With no inventory selection, this tray becomes selected, or
									// it swaps dolls with the already selected tray. If that tray
									// is this one, both setItemScale calls write back its own
									// doll, so it is simply deselected.
									int s = clickedScaleTray();
									if (s < 0) {
										st.setClicked(true);
									} else {
										ScaleTray t = scaleTrays.get(s);
										int tmp = t.getItem();
										setItemScale(t, st.getItem());
										setItemScale(st, tmp);
										t.setClicked(false);
									}
								} else {
									assets.playSound(assets.clickSound);
									//库存与托盘上物品交换
									int tmp = st.getItem();
									setItemScale(st, inventoryBox.take());
									inventoryBox.add(tmp);
								}
							}
							
							// Only the first tray that consumes the event handles it.
							break;
						}
					}
					
					//库存
					comsume = inventoryBox.click(event.type, touchPoint);
					if (comsume) {
						assets.playSound(assets.inventorySelectSound);
						// Selecting the paper opens the zoom instead of leaving the paper
						// selected. Selecting a doll clears any tray selection, so the next tray
						// tap uses the inventory item.
						if (inventoryBox.getSelected_item() == PAPER_ITEM) {
							inventoryBox.unSelect();
							paperZoom.show();
						} else if (inventoryBox.getSelected_item() >= 0) {
							unSelectScaleTray();
						}
					}
				} else { //点击大图片区域
					comsume = paperZoom.click(event.type, touchPoint);
					if (comsume) {
						
					}
				}
			}
			
			if (old_ruler != scaleArm.getRuler()) {
				assets.playSound(assets.scaleMoveSound);
			}
			
			if (scaleArm.isComplete()) {
				delayComplete.start();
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
		
		// The camera follows the view point, and the overlays that must stay on screen are drawn
		// using its x.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		
		//开启纹理混合器
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    gl.glEnable(GL10.GL_BLEND);
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    
	    drawCommonObject(viewPoint.position.x);
	    
	    batcher.beginBatch(assets.items);
	    
	    //玩偶
	    batcher.drawSprite(dollsStack.position.x, dollsStack.position.y, 632, 156, assets.dollsStackRegion[0]);
	    // Region 1 is drawn over the always-drawn base image, not instead of it.
	    if (dollsStack.getRegion() == 1) {
	    	batcher.drawSprite(dollsStack.position.x, dollsStack.position.y, 632, 156, assets.dollsStackRegion[1]);
	    }
	    
	    if (paper.isVisible())
	    batcher.drawSprite(paper.position.x, paper.position.y, 50, 47, assets.paperRegion);
	    
	    //画天平
	    if (scaleRuler.isVisible()) {
	    	// The ruler, arm and dolls all add delayMoveComplete's y offset, so they slide
	    	// together during the ending move.
	    	batcher.drawSprite(scaleRuler.position.x, scaleRuler.position.y + delayMoveComplete.position.y, 121, 254, assets.scaleRulerRegion);
	    	batcher.drawSprite(scaleArm.position.x, scaleArm.position.y + delayMoveComplete.position.y, 542, 170, scaleArm.getAngle(), assets.scaleArmRegion);
		    for (int i=0;i<Assets037.DOLLS_NUM;i++) {
		    	ScaleTray st = scaleTrays.get(i);
		    	int item = st.getItem();
		    	// Trays holding -1 are empty and draw nothing; r picks the highlighted image for
		    	// the selected tray.
		    	if (item > -1) {
		    		int r = 0;
		    		if (st.isClicked()) {
		    			r = 1;
		    		}
			    	batcher.drawSprite(st.position.x, st.position.y + delayMoveComplete.position.y, 72, 193, assets.dollRegion[item][r]);
		    	}
		    }
	    }
	    
	    //图片
	    if (paperZoom.isVisible()) {
	    	batcher.drawSprite(paperZoom.position.x, paperZoom.position.y, 398, 520, assets.paperZoomRegion);
	    }
	    
	    batcher.endBatch();
        
        //显示库存物品
        if (inventoryBox.items.size() > 0) {
        	drawInventoryObject(viewPoint.position.x);
        
	        if (inventoryBox.isVisible()) {
		        batcher.beginBatch(assets.items);
		        for (int i=0;i<inventoryBox.items.size();i++) {
		        	InventoryItem inv = inventoryBox.items.get(i);
		        	batcher.drawSprite(inv.getX(i, viewPoint.position.x), inv.position.y, InventoryItem.WIDTH, InventoryItem.HEIGHT, assets.inventoryItemRegion[inv.getIndex()]);
		        }
		        batcher.endBatch();   
	        }
        }
        
		drawStageText(viewPoint.position.x);
		
		if (nextButton.isVisible()) { //已通关，点击下一关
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
