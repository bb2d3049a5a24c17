/*
 * Base for every stage screen. update dispatches on a small state machine; the level-end and
 * game-over states read touches and route them to the next, retry and return buttons.
 * initCommonObject must run before the shared overlay objects are used, and update checks
 * is_common_object before touching them. saveStage records progress, and nextStage sends the
 * player either to the next stage or, after stages 10, 18, 26, 34, 42 and 50, to an episode
 * screen. Each draw helper begins and ends its own batch on one texture from getAssets.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Camera2D;
import com.valnelin.framework.gl.FPSCounter;
import com.valnelin.framework.gl.SpriteBatcher;
import com.valnelin.framework.impl.GLScreen;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.ButtonObject;
import com.valnelin.sorumtower.game.items.Gameover;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.RetryButton;
import com.valnelin.sorumtower.game.items.ReturnButton;
import com.valnelin.sorumtower.game.items.StageText;
import com.valnelin.sorumtower.game.items.TimeProgress;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class BaseGameScreen extends GLScreen {
	/**
	 * GAME_PAUSED has no case in update, so a paused screen runs no state logic, but the common
	 * objects still update.
	 */
	protected static final int GAME_READY = 0;
	protected static final int GAME_RUNNING = 1;
	protected static final int GAME_PAUSED = 2;
	protected static final int GAME_LEVEL_END = 3;
	protected static final int GAME_OVER = 4;

	protected int state;
	protected Camera2D guiCam;
	protected Vector2 touchPoint;
	/**
	 * alphaBatcher is the one used for per-sprite alpha in drawStageText; batcher draws everything
	 * else.
	 */
	protected SpriteBatcher batcher, alphaBatcher;

	protected ButtonObject nextButton;
	protected int[] quest;
	protected int num_quest, stage_no, score;
	protected float playTime;
	protected FPSCounter fpsCounter;

	/**
	 * One-shot flag: saveStage writes stage progress at most once per screen instance.
	 */
	protected boolean need_save = true;
	/**
	 * Set by initCommonObject; until then update must not touch inventoryBox or the buttons, which
	 * are still null.
	 */
	private boolean is_common_object = false;
	/**
	 * Target stage for nextStage, set by saveStage, nextStage(int) or a subclass.
	 */
	protected int next_stage = 0;

	public BaseGameScreen(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, Settings.FRUSTUM_WIDTH, Settings.FRUSTUM_HEIGHT);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 1000);

		alphaBatcher = new SpriteBatcher(glGraphics, 100, true);
		fpsCounter = new FPSCounter();
	}

	protected abstract Assets getAssets();
	
	protected InventoryBox inventoryBox;
	protected Gameover gameover;
	protected RetryButton retryButton;
	protected ReturnButton returnButton;
	
	protected StageText stageText;
	protected TimeProgress timeProgress;
	
	protected void initCommonObject(){
		is_common_object = true;
		inventoryBox = new InventoryBox();
		gameover = new Gameover();
		retryButton = new RetryButton();
		returnButton = new ReturnButton();
		// Takes the current stage_no, so setStageNo must come before this call for the right
		// number to show.
		stageText = new StageText(stage_no);
	}
	
	public int getStageNo() {
		return stage_no;
	}

	/**
	 * Persists the current stage immediately through Settings, not only in this screen.
	 */
	public void setStageNo(int s_no) {
		this.stage_no = s_no;
		Settings.curr_stage = s_no;
		Settings.saveStages();
	}
	
	@Override
	public void resume() {

	}

	@Override
	public void update(float deltaTime) {
		switch (state) {
		case GAME_READY:
			updateReady(deltaTime);
			break;
		case GAME_RUNNING:
			updateRUNNING(deltaTime);
			break;
		case GAME_LEVEL_END:
			updateLevelEnd(deltaTime);
			break;
		case GAME_OVER:
			updateGameOver(deltaTime);
			break;
		}
		if(is_common_object){
			inventoryBox.update(guiCam.position.x);
			returnButton.update(guiCam.position.x);
			retryButton.update(guiCam.position.x);
		}
		// Unlike the block above, this does not check is_common_object, so any screen whose assets
		// enable stage text must have called initCommonObject first.
		if(getAssets().use_stage_text) stageText.update(deltaTime);
	}

	public void updateReady(float deltaTime) {
	}

	public void updateRUNNING(float deltaTime) {
	}


	public void updateGameOver(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and ignored in this state; only touches matter.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			// Converts screen pixels into guiCam world coordinates, which are the ones the
			// buttons' click checks use.
			guiCam.touchToWorld(touchPoint);
			if (returnButton.click(event.type, touchPoint)) {
				getAssets().playSound(getAssets().clickSound);
				glGame.finish();
			}

			if (retryButton.click(event.type, touchPoint)) {
				getAssets().playSound(getAssets().clickSound);
				againStage();
			}
		}
	}

	public void updateLevelEnd(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			// Clicks count only after a subclass shows the button; BaseGameScreenIn shows it once
			// the door animation completes.
			if (nextButton.isVisible()) {
				if (nextButton.click(event.type, touchPoint)) {
					getAssets().playSound(getAssets().clickSound);
					nextStage();
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		// Only clears the colour buffer; subclasses draw on top after calling this.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	public float calculateInputAcceleration() {
		return game.getInput().getAccelX();
	}

	public void saveStage(int stage) {
		// Clamped to MAX_STAGE, so finishing the last stage leaves next_stage at MAX_STAGE rather
		// than one past it. Settings.stage is only raised, never lowered, by a replay.
		next_stage = stage+1;
		if(next_stage>Settings.MAX_STAGE) next_stage=Settings.MAX_STAGE;
		if(need_save){
			if (next_stage > Settings.stage) {
				Settings.stage = next_stage;
				Settings.saveStages();
			}
			need_save = false;
		}
	}
	
	public void againStage(){
		// Reloads a fresh screen for the same stage_no; because the number is unchanged, showStage
		// skips its different-stage message.
		glGame.sendEventAgainStage(stage_no);
		Assets.stopMusic();
		showStage(stage_no);
	}
	
	public void nextStage(int next_stage){
		this.next_stage = next_stage;
		nextStage();
	}
	
	public void nextStage(){
		glGame.sendEventNextStage(next_stage);
		Assets.stopMusic();
		// Stages 10, 18, 26, 34 and 42 lead to episodes 1 to 5 and carry next_stage along. Stage
		// 50 opens episode 6 with -1. Any other stage opens next_stage directly.
		switch(stage_no){
		case 10:
			showEpisode(1, next_stage);
			break;
		case 18:
			showEpisode(2, next_stage);
			break;
		case 26:
			showEpisode(3, next_stage);
			break;
		case 34:
			showEpisode(4, next_stage);
			break;
		case 42:
			showEpisode(5, next_stage);
			break;
		case 50:
			showEpisode(6);
			break;
		default:
			showStage(next_stage);
		}

	}
	
	public void showStage(int stage){
		glGame.mHandler.sendEmptyMessage(1);
		// Message 3 is sent only when moving to a different stage for which
		// GameActivity.isFullADStage returns true, so a retry never sends it.
		if(stage_no!=stage){
			if(GameActivity.isFullADStage(stage)){
				glGame.mHandler.sendEmptyMessage(3);
			}
		}
		game.setScreen(GameActivity.getStageScreen(game, stage));
	}
	
	public void showEpisode(int episode){
		showEpisode(episode,-1);
	}
	
	public void showEpisode(int episode, int next_stage){
		glGame.mHandler.sendEmptyMessage(2);
		game.setScreen(GameActivity.getEpisodeScreen(game, episode, next_stage));
	}

	public void drawInventoryObject(float view_x){
		// -1 means no item is selected; otherwise it indexes InventoryItem.ITEM_X.
		int selected = inventoryBox.getSelected_index();
		if(inventoryBox.isVisible()){
			batcher.beginBatch(getAssets().inven);
			batcher.drawSprite(inventoryBox.getX(view_x), inventoryBox.position.y, InventoryBox.WIDTH, InventoryBox.HEIGHT, getAssets().inventoryWindowRegion);
			if (selected > -1) {
				// ITEM_X values are offset by view_x here so the highlight follows the scrolled
				// view.
				batcher.drawSprite(InventoryItem.ITEM_X[selected]+view_x, InventoryBox.ITEM_Y, InventoryBox.SELECTED_W, InventoryBox.SELECTED_H, getAssets().inventorySelectedRegion);
			}
			batcher.endBatch();
		}
	}
	
	public void drawStageText(float view_x){
		
		// The batch is begun even when the text is hidden; only digits 0 to 9 are drawn, so
		// entries such as -1 leave a slot blank.
		alphaBatcher.beginBatch(getAssets().stage_text);
		if(stageText.isVisible()){
			alphaBatcher.drawSpriteWithAlpha(stageText.position.x+view_x, stageText.position.y, StageText.WIDTH, StageText.HEIGHT, stageText.getAlpha(), getAssets().stageTitleRegion);
			for(int i=0;i<StageText.NUMBERS_NUM;i++){
				if(stageText.stages[i]>-1 && stageText.stages[i]<10){
					alphaBatcher.drawSpriteWithAlpha(stageText.getNumberX(i)+view_x, stageText.position.y, StageText.NUM_W, StageText.NUM_H, stageText.getAlpha(), getAssets().stageNumberRegion[stageText.stages[i]]);
				}
			}
		}
		alphaBatcher.endBatch();
		
	}
	
	public void drawTimeProgress(float view_x){
		if(timeProgress.isVisible()){
			batcher.beginBatch(getAssets().inven);
			batcher.drawSprite(timeProgress.position.x+view_x, timeProgress.position.y, TimeProgress.WIDTH, TimeProgress.HEIGHT, getAssets().timeProgressRegion);
			batcher.endBatch();
		}
	}
	
	public void drawCompeleted(float view_x){
		// Zoom is reset to 1 and the matrices reapplied so a zoom set earlier in the frame does
		// not scale this overlay. The next button is drawn at its own position without the view_x
		// offset.
		guiCam.zoom=1.0f;
		guiCam.setViewportAndMatrices();
		
		batcher.beginBatch(getAssets().common);
		if (nextButton.isVisible()) {
			batcher.drawSprite(nextButton.position.x, nextButton.position.y,
					160, 113, getAssets().nextRegion);
		}
		batcher.endBatch();
	}
	
	public void drawGameover(float view_x){
		//game over 
		guiCam.zoom=1.0f;
		guiCam.setViewportAndMatrices();
		
		// The game-over panel is offset by view_x, while the two buttons use their own positions,
		// which their update calls adjust from guiCam.position.x.
		batcher.beginBatch(getAssets().inven);
		batcher
		.drawSprite(gameover.position.x + view_x, gameover.position.y,
				270, 234,
				getAssets().gameoverRegion);
		batcher.drawSprite(returnButton.position.x, returnButton.position.y, ReturnButton.WIDTH, ReturnButton.HEIGHT, getAssets().returnRegion[returnButton.getRegion()]);
		batcher.drawSprite(retryButton.position.x, retryButton.position.y, RetryButton.WIDTH, RetryButton.HEIGHT, getAssets().retryRegion[retryButton.getRegion()]);
		batcher.endBatch();
	}
	
	/**
	 * Both ranges are exclusive: pitch 90 with roll 0 gives true, but pitch exactly 45 or roll
	 * exactly 45 gives false.
	 */
	public boolean isInverted(float pitch, float roll) {
		boolean aRet = false;
		if (pitch > 45 && pitch < 135) {
			if (roll > -45 && roll < 45) {
				aRet = true;
			}
		}
		return aRet;
	}
	
	public int randomNumber(List<Integer> nums){
		return Settings.randomNumber(nums);
	}
}
