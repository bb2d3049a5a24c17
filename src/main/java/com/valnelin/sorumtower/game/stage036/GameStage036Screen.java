/*
 * Drives one escape stage: the player pans a horizontal view, picks up a paper whose click result
 * of 2 enables the telephone, works the receiver, and enters a code on a keypad. Each touch goes
 * to one layer only, so an open zoom view blocks the scene beneath it. A correct code lights the
 * green bulb; once that bulb completes, the state becomes level end, the door opens, and the stage
 * is saved when need_save is set. Music switches to a ringing loop between the paper step and the
 * phone step.
 */
package com.valnelin.sorumtower.game.stage036;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage036.item.Paper;
import com.valnelin.sorumtower.game.stage036.item.PaperZoom;
import com.valnelin.sorumtower.game.stage036.item.Receiver;
import com.valnelin.sorumtower.game.stage036.item.TelephoneSet;
import com.valnelin.sorumtower.game.stage036.item.ViewPoint007;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage036Screen extends BaseGameScreenIn {
	private static final int STAGE_NO = 36;
	
	/**
	 * Code compared with the keypad input; it is checked only after the receiver reports complete.
	 */
	static final String PASSWORD = "3860754";
	
	/**
	 * Screen x of the previous touch, used to turn drags into horizontal pan deltas for each
	 * event.
	 */
	float      view_x;
	Assets036   assets;
	
	ViewPoint007    viewPoint;
	Paper           paper;
	PaperZoom       paperZoom;
	TelephoneSet    telephoneSet;
	Receiver        receiver;
	
	public GameStage036Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO); // 画面番号を指定
		
		assets = new Assets036(glGame);
		viewPoint = new ViewPoint007();
		
		// 共通オブジェクトの初期化
		initCommonObject();
		
		// ゲーム固有オブジェクト初期化・配置
		paper        = new Paper();
		paperZoom    = new PaperZoom();
		telephoneSet = new TelephoneSet();
		receiver     = new Receiver();
		
		// 初期状態の設定（実行中）
		state = GAME_RUNNING;
		playTime = 0;
	};

	@Override
	protected Assets036 getAssets() {
		return assets;
	}
	
	/**
	 * The ringing loop plays only while running, with the paper complete and the phone not yet
	 * complete; before and after that window the regular BGM plays.
	 */
	private void playMusic(){
		if(state == GAME_RUNNING && paper.isComplete() && !telephoneSet.isComplete()) {
			assets.playMusicSound(assets.backgroundMusic[1]);
		}else {
			assets.playMusic(assets.backgroundMusic[0]);
		}
	}

	@Override
	public void resume() {
		super.resume();
		// Skipped while assets is unset, so reload and music run only once the stage assets exist.
		if(assets != null) {
			assets.reload(); // アセット復元
			playMusic();// 音楽開始
		}
	}

	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Both overlays receive the current camera x every frame.
		paperZoom.update(guiCam.position.x);
		receiver.update(guiCam.position.x);
	}
	
	//ゲーム準備中
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched only to discard them; this stage does not handle them.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for(int i=0; i<len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x,event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch(event.type) {
			//画面をクリック
			case TouchEvent.TOUCH_UP:
				// Any touch release starts play; the converted touch point is not otherwise used
				// here.
				state = GAME_RUNNING; // ゲームスタート
				break;
			}
		}		
	}
	
	//ゲーム実行中
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		playTime += deltaTime;
		
		// アニメーションなど再生中のときはタッチ入力を制御する
		if(controlBoxGreenBulb.isVisible()){
			if(controlBoxGreenBulb.isComplete()){
				state = GAME_LEVEL_END; // レベル終了
				controlBoxZoom.hide(); //解錠成功後はエレベータ周辺は不要
				
				assets.playSound(assets.elevatorDoorOpenSound);//エレベータ開扉
				doorOpenAnimation.start();
			}
		}else{
			// ユーザー入力の処理
			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			
			int len = touchEvents.size();
			for(int i=0; i<len; i++) {
				TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				
				//ズーム表示中は非ズーム項目選択不能
				if(paperZoom.isVisible()) {
					// The click result is ignored; only the zoom's own handling matters.
					if(paperZoom.click(event.type, touchPoint)){
					}
				}else if(receiver.isVisible()) {
					// ズーム画面の独自処理
					receiver.click(event.type, touchPoint);

				}else if(controlBoxZoom.isVisible()){
					// テンキーごとのイベント処理
					if(keypadZoom.isVisible()) {
						// Result 1 is a plain key press and result 2 the unlock key; any other
						// result plays no sound.
						switch(keypadZoom.click(event.type,touchPoint)) {
						case 1: // キー入力
							assets.playSound(assets.digitalKeypadClickSound);
							break;
						case 2: // 解錠
							assets.playSound(assets.digitalKeypadClickSound);
							// Until the receiver is complete, the unlock key only clicks and the
							// code is never compared.
							if(receiver.isComplete()) {
								if(PASSWORD.equals(keypadZoom.getInput())) {
									assets.playSound(assets.accessGrantedSound);
									controlBoxGreenBulb.show(); // 緑電球点灯＋点滅開始
									controlBoxRedBulb.hide();
								} else {
									assets.playSound(assets.fireplugAlertSound);
									controlBoxRedBulb.show(); // 赤電球点灯＋点滅開始
								}
							}
							break;
						}
					}
					
					// This runs for every event, even after a keypad result, and is passed the
					// inventory box and 0.
					controlBoxZoom.click(event.type, touchPoint,inventoryBox,0);
					
				}else{
					switch(event.type) {
					case TouchEvent.TOUCH_DOWN:
						// Pan distance is measured from the last touch-down or drag point, so
						// dragging left moves the view right. Example: view_x 300 and a drag to
						// 250 give moveX 50.
						view_x = event.x;
						break;
					case TouchEvent.TOUCH_DRAGGED:
						viewPoint.update(deltaTime, view_x - event.x);
						view_x = event.x;
						break;
					}
					
					// 各オブジェクトのクリックイベントを処理
					int paper_click = paper.click(event.type, touchPoint);
					// A result of 0 means no hit and any positive result opens the zoom; 2 also
					// enables the telephone and restarts the music so that playMusic can switch to
					// the ringing loop.
					if(paper_click > 0) {
						assets.playSound(assets.paperPickupSound);
						paperZoom.show();
						if(paper_click == 2) {
							telephoneSet.setEnable(true);
							Assets.stopMusic();
							playMusic();
						}
					}
					// The telephone ignores touches until the paper enables it; a result of 2
					// restarts the music so playMusic re-evaluates the track.
					if(telephoneSet.isEnable()) {
						int phone_click = telephoneSet.click(event.type, touchPoint);
						if(phone_click > 0) {
							assets.playSound(assets.clickSound);
							receiver.show();
							if(phone_click == 2) {
								Assets.stopMusic();
								playMusic();
							}
						}
					}
					
					// The control box stays clickable whatever the paper and phone state.
					if(controlBox.click(event.type, touchPoint)){
						assets.playSound(assets.clickSound);
						controlBoxZoom.show();
					}
				}
			}
		}
		
		
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
		// The base class's need_save flag is checked on every level-end frame.
		if(need_save) saveStage(STAGE_NO);
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		
		//カメラの移動＆描画
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		// コンソール関係の描写
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		drawCommonObject(viewPoint.position.x);
		drawInventoryObject(viewPoint.position.x);

		// ゲーム固有の描画
		
		batcher.beginBatch(assets.items);
		// Sizes match the atlas regions, except that the receiver is drawn larger than its 250 by
		// 353 region and the paper zoom always uses the non-Japanese 259 width.
		batcher.drawSprite(paper.position.x,        paper.position.y,     36,  36, assets.paperRegion);
		batcher.drawSprite(telephoneSet.position.x, telephoneSet.position.y, 136, 149, assets.telephoneSetRegion);
		
		if(paperZoom.isVisible()){
			batcher.drawSprite(paperZoom.position.x, paperZoom.position.y, 259,  298, assets.paperZoomRegion);
		}
		if(receiver.isVisible()) {
			batcher.drawSprite(receiver.position.x,  receiver.position.y, 300, 423,  assets.receiverRegion);
		}
		
		// Console and stage text are drawn after the batch, so they appear above the stage items.
		batcher.endBatch();
		
		drawConsoleObject(viewPoint.position.x);
		drawStageText(viewPoint.position.x);

	
	
		// ゲーム状態の描画
		if(nextButton.isVisible()) {
			
			drawCompeleted(viewPoint.position.x);
		}
	}

	@Override
	public void pause() {}
	
	@Override
	public void dispose() {}

}
