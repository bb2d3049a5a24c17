/*
 * Runs a rotation puzzle: twelve tiles start at random angles, each tap turns one by 90 degrees,
 * and the level ends once all read 0. The constructor builds the view point, frame, tiles and
 * paper. updateReady switches to running on a touch release. updateRUNNING routes each touch to
 * the paper zoom, the horizontal pan, the tiles, the paper or bottomClick, then checks for a
 * solution. present draws everything around the panned camera. Touches reach the puzzle only while
 * the inherited bottom object is visible, and an open paper zoom takes every touch until it
 * closes.
 */
package com.valnelin.sorumtower.game.stage008;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.BaseGameScreenInB;
import com.valnelin.sorumtower.game.stage008.item.Paper;
import com.valnelin.sorumtower.game.stage008.item.PaperZoom;
import com.valnelin.sorumtower.game.stage008.item.Tile;
import com.valnelin.sorumtower.game.stage008.item.TilesFrame;
import com.valnelin.sorumtower.game.stage008.item.ViewPoint005;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage008Screen extends BaseGameScreenInB {

        private static final int STAGE_NO = 8;
        /**
         * Screen x of the last TOUCH_DOWN or TOUCH_DRAGGED event, used as the reference for the
         * next pan step.
         */
        float view_x;
        
        Assets008 assets;
        
        ViewPoint005 viewPoint;
        TilesFrame tilesFrame;
        List<Tile> tiles;
        Paper paper;
        PaperZoom paperZoom;
        
        
        public GameStage008Screen(Game aGame) {
                super(aGame);
                setStageNo(STAGE_NO);
                assets = new Assets008(glGame);
                
                viewPoint = new ViewPoint005();
                
                initCommonObject();
                tilesFrame = new TilesFrame();
        	    tiles = new ArrayList<Tile>(Assets008.TILES_NUM);
        	    for(int i = 0;i < Assets008.TILES_NUM;i++){
        	    	int angle = 0;
        	    	// The roll gives equal odds to 90, 180 and 270. In the lowest quarter, tiles
        	    	// 0, 4 and 8 get 90 and the others stay at 0, so those start solved.
        	    	float rand_no = Settings.rnd.nextFloat();
        	    	if(rand_no < 0.25){
        	    		if(i % 4 == 0){
        	    			angle = Tile.ROTATE;
        	    		}
        	    	}else if(rand_no < 0.5){
        	    		angle = Tile.ROTATE;        	    		
        	    	}else if(rand_no < 0.75){
        	    		angle = Tile.ROTATE * 2;    
        	    	}else{
        	    		angle = Tile.ROTATE * 3;    
        	    	}
        	    	
        	    	// tiles are laid out as a cross inside the frame
        	    	float x;
        	    	// Tile centres sit on a 51-unit grid matching Tile.WIDTH and HEIGHT. Columns
        	    	// are at x 317.5, 368.5, 419.5 and 470.5, and rows run from y 424.5 down to
        	    	// 271.5, with two, four, four and two tiles per row. Index 5, for example,
        	    	// falls to the default x 470.5 and row y 373.5.
        	    	switch(i){
        	    	case 0:
        	    	case 3:
        	    	case 7:
        	    	case 10:
        	    		x = 368.5f;
        	    		break;
                	case 1:
                	case 4:
                	case 8:
                	case 11:
        	    		x = 419.5f;
        	    		break;
                	case 2:
                	case 6:
        	    		x = 317.5f;
        	    		break;
        	    	default:
        	    		x = 470.5f;
            	    	break;
        	    	}
        	    	
        	    	float y;
        	    	switch(i){
                	case 0:
                	case 1:
        	    		y = 424.5f;
                		break;
                	case 2:
                	case 3:
                	case 4:
                	case 5:
        	    		y = 373.5f;
                		break;
                	case 6:
                	case 7:
                	case 8:
                	case 9:
        	    		y = 322.5f;
                		break;
                	default:
        	    		y = 271.5f;
                		break;
                	}
        	    	
        	    	// The list index is also the texture region index, since present draws tile i
        	    	// with assets.tileRegion[i].
        	    	tiles.add(new Tile(x,y,angle));
        	    }
        	    
        	    paper = new Paper();
        	    paperZoom = new PaperZoom();
        	    
                state = GAME_RUNNING;
                playTime = 0;  
                
        }        
        
        @Override
        protected Assets008 getAssets(){
        	return assets;
        }      
        
        private void playMusic(){
        	assets.playMusic(assets.backgroundMusic);
        }
                        
        @Override
        public void resume() {
                super.resume();
                // The check covers a resume that arrives before the constructor assigns assets;
                // otherwise the texture is reloaded and the music restarted.
                if(assets != null){
                         assets.reload();
                         playMusic();
                }
        }
        
        @Override
        public void pause() {
        } 

        @Override
        public void update(float deltaTime) {
                super.update(deltaTime);
        }
        
        @Override
        public void updateReady(float deltaTime) {
                super.updateReady(deltaTime);
                List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                
                int len = touchEvents.size();
                for (int i = 0; i < len; i++)
                {
                        Input.TouchEvent event = touchEvents.get(i);
                        
                        touchPoint.set(event.x,event.y);
                    guiCam.touchToWorld(touchPoint);
                
                        // Any TOUCH_UP event leaves the ready state.
                        switch(event.type){
                        case Input.TouchEvent.TOUCH_UP:
                                state = GAME_RUNNING;   
                                break;
                        default:
                                break;
                        }
                }                                
        }
        
        @Override
        public void updateRUNNING(float deltaTime) { 
        	super.updateRUNNING(deltaTime);
        	playTime += deltaTime;
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            
            int len = touchEvents.size();
            
            for (int i = 0; i < len; i++){
                    Input.TouchEvent event = touchEvents.get(i);                  
                    touchPoint.set(event.x,event.y);
                guiCam.touchToWorld(touchPoint);
                // While the paper zoom is open it receives every touch, so panning, tile taps and
                // the paper are all blocked until a type-1 event closes it.
                if(paperZoom.isVisible()){
                	if(paperZoom.click(event.type,touchPoint)){
                		
                	}
                }else{    
                    switch(event.type){
    	                // TOUCH_DOWN stores the start x; TOUCH_DRAGGED pans by the screen-x change since
    	                // the last event, so dragging left moves the view right.
    	                case Input.TouchEvent.TOUCH_DOWN:
    	                	view_x = event.x;
    	                    break;
    	                case Input.TouchEvent.TOUCH_DRAGGED:   
    	                	viewPoint.update(deltaTime,(view_x - event.x));
    	                	view_x = event.x;
    	                    break;
    	                default:
    	                        break;
                        }                            
                    
                	// Panning above runs for every event, but tiles and paper react only while
                	// bottom is visible. Until then only bottomClick is tested, and a hit on it
                	// plays the click sound and shows bottom.
                	if(bottom.isVisible()){  
                		// The loop stops at the first tile that reports a hit, so a touch on the
                		// shared edge of two adjacent 51-unit tiles rotates only one of them.
                		for(Tile tile:tiles){
                			if(tile.click(event.type,touchPoint)){
                				assets.playSound(assets.puzzelClickSound);
                				break;
                			}
                		}
                		
                		// The paper is tested even after a tile hit. A hit opens the zoom, which
                		// captures all touches from the next event on.
                		if(paper.click(event.type,touchPoint)){
                			paperZoom.show();
                			assets.playSound(assets.paperPickupSound);
                		}
        		   }else{
    	               if(bottomClick.click(event.type,touchPoint)){                   			   
    	                   assets.playSound(assets.clickSound);
    	                   bottom.show();
    	               }
                	}   
                }        		
            }   
            // Solved tiles are counted every running frame after the events, so if all twelve
            // happened to start at 0 the level would end on the first running update.
            int clear_tiles = 0;
            for(Tile tile:tiles){
            	if(tile.getAngle() == 0){
            		clear_tiles++;
            	}
        	}
        	// All twelve solved: switch to GAME_LEVEL_END, play the door sound and start its
        	// animation.
        	if(clear_tiles >= Assets008.TILES_NUM){
        		state = GAME_LEVEL_END;
        		assets.playSound(assets.elevatorDoorOpenSound);
                
                doorBottomAnimation.start();
        	}
        }
        
        @Override
        public void updateLevelEnd(float deltaTime) {
        	super.updateLevelEnd(deltaTime);
            // need_save comes from the inherited screen, and saveStage is called on each level-end
            // update for as long as it stays set.
            if(need_save){
                saveStage(STAGE_NO);
            }
        }
        
        @Override
        public void present(float deltaTime) {
                super.present(deltaTime);
                
                GL10 gl = glGraphics.getGL();
                // The camera follows the view point, so everything drawn in world x shifts with
                // the pan; the common, console, text and overlay helpers receive the same x.
                guiCam.position.set(viewPoint.position.x,viewPoint.position.y);
                guiCam.setViewportAndMatrices();
                gl.glEnable(GL10.GL_TEXTURE_2D);
                gl.glEnable(GL10.GL_BLEND);
                gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                
                drawCommonObject(viewPoint.position.x);
                
                if(bottom.isVisible()){
        			// All puzzle sprites come from the one items texture, so a single batch draws
        			// the frame, tiles, paper and zoom in that order, each later sprite over the
        			// earlier ones.
        			batcher.beginBatch(assets.items);  
                    batcher.drawSprite(tilesFrame.position.x,tilesFrame.position.y,
                    		                TilesFrame.WIDTH, TilesFrame.HEIGHT, assets.tilesFrameRegion);
                		Tile tile;
                		for(int i = 0;i < Assets008.TILES_NUM;i++){  
                	    	tile = tiles.get(i);
                            // Each tile's region is rotated by its current angle, so a tile is
                            // drawn unrotated exactly when getAngle returns 0.
                            batcher.drawSprite(tile.position.x,tile.position.y,
                            		Tile.WIDTH, Tile.HEIGHT, tile.getAngle(), assets.tileRegion[i]);	                    	    	
                	    }
                		
                        batcher.drawSprite(paper.position.x,paper.position.y,
                        		               Paper.WIDTH, Paper.HEIGHT, assets.paperRegion); 
                        
                        if(paperZoom.isVisible()){
                            // The zoom's x is added to the camera centre, so with INI_X 0 it stays
                            // horizontally centred at any pan, while its y stays fixed at 400.
                            batcher.drawSprite(paperZoom.position.x + viewPoint.position.x,paperZoom.position.y,
                            		               PaperZoom.WIDTH, PaperZoom.HEIGHT, assets.paperZoomRegion); 
                        }
                		
	                batcher.endBatch(); 
                }
                
                // Console, stage text and the completed or game-over overlays are drawn after the
                // batch, so they cover the puzzle.
                drawConsoleObject(viewPoint.position.x);
                
                drawStageText(viewPoint.position.x);

                if(nextButton.isVisible()) drawCompeleted(viewPoint.position.x);
                if(state == GAME_OVER) drawGameover(viewPoint.position.x);
        }

        @Override
        public void dispose() {
        }
}
