/*
 * Base for the episode screens shown between stages. It draws only the background. saveEpisode
 * raises the saved episode progress and records where play continues, and nextStage either opens
 * that stage or finishes the activity when none is set.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.Game;
import com.valnelin.sorumtower.Settings;

public abstract class BaseEpisodeScreen extends BaseGameScreen{
	public BaseEpisodeScreen(Game game) {
		super(game);
	}

	@Override
	protected void initCommonObject(){
		super.initCommonObject();
		
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}
	
	@Override
	public void updateLevelEnd(float deltaTime){
		super.updateLevelEnd(deltaTime);
	}
	

	
	public void drawCommonObject(float view_x){
		batcher.beginBatch(getAssets().common);
		batcher.drawSprite(400,400, 800, 800, getAssets().backgroundRegion);
		batcher.endBatch();
	}
	
	public void saveEpisode(int episode){
		// The -1 makes nextStage finish the activity instead of opening a stage.
		saveEpisode(episode, -1);
	}
	
	public void saveEpisode(int episode, int next_stage){
		// Progress only moves forward, so replaying an earlier episode never lowers
		// Settings.episode.
		if (episode > Settings.episode) {
			Settings.episode = episode;
			Settings.saveStages();
		}
		this.next_stage = next_stage;
	}
	
	@Override
	public void nextStage(){
		Assets.stopMusic();
		if(next_stage < 0){
			glGame.finish();
		}else{
			showStage(next_stage);
		}
	}
	@Override
	protected abstract AssetsE getAssets();
}
