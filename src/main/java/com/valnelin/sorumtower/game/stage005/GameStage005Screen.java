/*
 * Stage five is a single keypad puzzle in a view that scrolls sideways. While running, drags pan
 * the viewpoint, tapping the keypad opens the zoomed keypad, and confirming the right code shows
 * the control-box bulb animation. When that animation completes, the state becomes GAME_LEVEL_END,
 * the zoom closes and the elevator starts moving; level-end then saves progress while need_save is
 * set. present draws every layer relative to the viewpoint's x position.
 */
package com.valnelin.sorumtower.game.stage005;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.Keypad;
import com.valnelin.sorumtower.game.stage005.item.Hint;
import com.valnelin.sorumtower.game.stage005.item.ViewPoint020;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage005Screen extends BaseGameScreenOut{
	private final static int STAGE_NO = 5;
	
	/**
	 * Compared with the zoomed keypad's input only when it reports status 2.
	 */
	private final static String PASSWORD =  "3100";
	
	// ゲーム画面
	Assets005 assets;

    /**
     * The last touch x in screen coordinates, kept so each drag can be turned into a horizontal
     * delta.
     */
    float view_x;			// 画面スワイプの時に使うX軸位置
    
    // logic use objects
    ViewPoint020 viewPoint;	// 視点
    Keypad keypad;
    
    Hint hint;
    
	
	public GameStage005Screen (Game game) {
		super(game);
		
		setStageNo(STAGE_NO);
		
        assets = new Assets005(glGame);
        
        viewPoint = new ViewPoint020();
        initCommonObject();
        
        
        keypad = new Keypad();
        hint = new Hint();
        
        state = GAME_RUNNING;
    	playTime =0;
	}
	
	@Override
	protected Assets005 getAssets() {
		return assets;
	}

 	private void playMusic() {
 		assets.playMusic(assets.backgroundMusic);
 	}
 	
    
	// 他のScreenから戻ってきた場合に呼ばれる
	@Override
	public void resume(){
		super.resume();
		if(assets != null){
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
	}
	
	@Override
	public void updateReady (float deltaTime) {
		super.updateReady(deltaTime);
           	
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
           
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x,  event.y);
			guiCam.touchToWorld(touchPoint);
                       	
			switch(event.type) {
           
            case Input.TouchEvent.TOUCH_UP:	// タッチアップ
           	 	// A touch-up anywhere on screen leaves the ready state.
           	 	state = GAME_RUNNING;
               	
           	 	// touchPointを見て、どこを触ってもよい。全体タッチイベントになる
           
           }	// end.switch
               			
		}	// end.for(len)
       
       
	}	// end.updateReady...
    
	
	@Override
	public void updateRUNNING (float deltaTime) {
		super.updateRUNNING(deltaTime);
		// playTime counts only frames spent in the running state.
		playTime += deltaTime;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// アニメーション実行中は、TOUCH処理を行わない
		if(controlBoxBulb.isVisible()){
			// When the animation finishes, the screen switches to GAME_LEVEL_END, closes the keypad
			// and starts the elevator.
			if(controlBoxBulb.isComplete()){
				state = GAME_LEVEL_END;
				
				keypadZoom.hide();
				
				assets.playSound(assets.elevatorComingSound);
				inside.move();
				
			}
			// This return skips all touch handling on every frame while the bulb is visible,
			// including frames after the state has changed.
			return;
		}
           	
		// 通常タッチ
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x,  event.y);
			guiCam.touchToWorld(touchPoint);
               
			// キーパッド拡大表示のクリックイベント
        	if( keypadZoom.isVisible() ){
        		// Status 1 only plays the click; status 2 also checks the entered code; any other
        		// value does nothing.
        		int status = keypadZoom.click(event.type, touchPoint);
         		switch(status){
	            	case 1: assets.playSound(assets.digitalKeypadClickSound); break;
	            	case 2:
	            		assets.playSound(assets.digitalKeypadClickSound);
	            		
	            		// パスワードが正しい場合のみ電気が点灯
	            		if( PASSWORD.equals(keypadZoom.getInput()) ){
	                		assets.playSound(assets.accessGrantedSound);
	            			controlBoxBulb.show();
	            		}
	            		else{
	            			// 間違った入力
	            			assets.playSound(assets.fireplugAlertSound);
	            		}
	            		break;
	            		
	            	default: break;
	            }
         		
            	// 外部クリックで消す
            	if(keypadZoom.clickOutSide(event.type, touchPoint, inventoryBox))
            		keypadZoom.hide();
        	}
        	else{		// console非表示の場合のみ、effectiveなタッチを行う。（排他処理）
		           	 	
		    	// 個別タッチ
		    	switch(event.type){
		           	 	
		    		// 視点移動
		    	case Input.TouchEvent.TOUCH_DOWN:	// タッチダウン
		    		// Uses raw screen x, not the world-converted touchPoint, so drag deltas are in
		    		// screen units.
		    		view_x = event.x;
		    		break;
		    	case Input.TouchEvent.TOUCH_DRAGGED:	// ドラッグ
		    		// Dragging left gives a positive delta: with view_x at 300 and event.x at 280,
		    		// the move amount is 20.
		    		viewPoint.update(deltaTime, view_x -event.x); 
		    		view_x = event.x;
		    		break;
		    		
		    	}	// end.共通switch
		                    	
		    	// キーパッド
		    	if( keypad.click(event.type, touchPoint) ){
		    		assets.playSound(assets.clickSound);
		    		keypadZoom.show();
		    	}
           }		
           		
		}	// end.len(for)
       
	}	// end.updateRunning...

	@Override
	public void updateLevelEnd(float deltaTime){
		super.updateLevelEnd(deltaTime);
		
		// Runs on every level-end frame, but saves only while need_save is set.
		if(need_save)
			saveStage(STAGE_NO);
	}
	
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();
			
		// The camera follows the viewpoint, so every layer below is drawn in the panned view.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();
               
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);	
			
		drawCommonObject(viewPoint.position.x);	// BG
		
		// items
		batcher.beginBatch(assets.items);
		batcher.drawSprite(hint.position.x, hint.position.y, 800f, 800f, assets.hintRegion);
		batcher.endBatch();
		
		// console
		batcher.beginBatch(assets.console);
		// The keypad sprite reuses the zoom region from the console texture, drawn at 72×86.
		batcher.drawSprite(keypad.position.x, keypad.position.y, 72f, 86f, assets.keypadZoomRegion);
		batcher.endBatch();

		drawKeypadObject(viewPoint.position.x);
		
		drawStageText(viewPoint.position.x);
		// stage completedテキスト。最前面
		if(nextButton.isVisible())
			drawCompeleted(viewPoint.position.x);
           
	}

	@Override
	public void pause() {  }

	@Override
	public void dispose() {  }

}
