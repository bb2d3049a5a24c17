/*
 * Runs the game as a GL activity that reads game_type and game_stage from its launching intent and
 * starts an episode screen for type 2, or a stage screen otherwise. Subclasses call setControl
 * with their layout during onCreate; it picks the loading background, posts message 2 or 1 to the
 * handler by type, and decides whether a full-screen ad is due. Settings load on the first surface
 * creation, music pauses on pause, and back asks before finishing. hideProgressbarAfter posts
 * message 3 once if an ad is due.
 */
package com.valnelin.sorumtower.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.valnelin.framework.Game;
import com.valnelin.framework.Screen;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.R;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.episode000.Episode000Screen;
import com.valnelin.sorumtower.game.episode001.Episode001Screen;
import com.valnelin.sorumtower.game.episode002.Episode002Screen;
import com.valnelin.sorumtower.game.episode003.Episode003Screen;
import com.valnelin.sorumtower.game.episode004.Episode004Screen;
import com.valnelin.sorumtower.game.episode005.Episode005Screen;
import com.valnelin.sorumtower.game.episode006.Episode006Screen;
import com.valnelin.sorumtower.game.stage000.GameStage000Screen;
import com.valnelin.sorumtower.game.stage001.GameStage001Screen;
import com.valnelin.sorumtower.game.stage002.GameStage002Screen;
import com.valnelin.sorumtower.game.stage003.GameStage003Screen;
import com.valnelin.sorumtower.game.stage004.GameStage004Screen;
import com.valnelin.sorumtower.game.stage005.GameStage005Screen;
import com.valnelin.sorumtower.game.stage006.GameStage006Screen;
import com.valnelin.sorumtower.game.stage007.GameStage007Screen;
import com.valnelin.sorumtower.game.stage008.GameStage008Screen;
import com.valnelin.sorumtower.game.stage009.GameStage009Screen;
import com.valnelin.sorumtower.game.stage010.GameStage010Screen;
import com.valnelin.sorumtower.game.stage011.GameStage011Screen;
import com.valnelin.sorumtower.game.stage012.GameStage012Screen;
import com.valnelin.sorumtower.game.stage013.GameStage013Screen;
import com.valnelin.sorumtower.game.stage014.GameStage014Screen;
import com.valnelin.sorumtower.game.stage015.GameStage015Screen;
import com.valnelin.sorumtower.game.stage016.GameStage016Screen;
import com.valnelin.sorumtower.game.stage017.GameStage017Screen;
import com.valnelin.sorumtower.game.stage018.GameStage018Screen;
import com.valnelin.sorumtower.game.stage019.GameStage019Screen;
import com.valnelin.sorumtower.game.stage020.GameStage020Screen;
import com.valnelin.sorumtower.game.stage021.GameStage021Screen;
import com.valnelin.sorumtower.game.stage022.GameStage022Screen;
import com.valnelin.sorumtower.game.stage023.GameStage023Screen;
import com.valnelin.sorumtower.game.stage024.GameStage024Screen;
import com.valnelin.sorumtower.game.stage025.GameStage025Screen;
import com.valnelin.sorumtower.game.stage026.GameStage026Screen;
import com.valnelin.sorumtower.game.stage027.GameStage027Screen;
import com.valnelin.sorumtower.game.stage028.GameStage028Screen;
import com.valnelin.sorumtower.game.stage029.GameStage029Screen;
import com.valnelin.sorumtower.game.stage030.GameStage030Screen;
import com.valnelin.sorumtower.game.stage031.GameStage031Screen;
import com.valnelin.sorumtower.game.stage032.GameStage032Screen;
import com.valnelin.sorumtower.game.stage033.GameStage033Screen;
import com.valnelin.sorumtower.game.stage034.GameStage034Screen;
import com.valnelin.sorumtower.game.stage035.GameStage035Screen;
import com.valnelin.sorumtower.game.stage036.GameStage036Screen;
import com.valnelin.sorumtower.game.stage037.GameStage037Screen;
import com.valnelin.sorumtower.game.stage038.GameStage038Screen;
import com.valnelin.sorumtower.game.stage039.GameStage039Screen;
import com.valnelin.sorumtower.game.stage040.GameStage040Screen;
import com.valnelin.sorumtower.game.stage041.GameStage041Screen;
import com.valnelin.sorumtower.game.stage042.GameStage042Screen;
import com.valnelin.sorumtower.game.stage043.GameStage043Screen;
import com.valnelin.sorumtower.game.stage044.GameStage044Screen;
import com.valnelin.sorumtower.game.stage045.GameStage045Screen;
import com.valnelin.sorumtower.game.stage046.GameStage046Screen;
import com.valnelin.sorumtower.game.stage047.GameStage047Screen;
import com.valnelin.sorumtower.game.stage048.GameStage048Screen;
import com.valnelin.sorumtower.game.stage049.GameStage049Screen;
import com.valnelin.sorumtower.game.stage050.GameStage050Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GameActivity extends GLGame
{
	/**
	 * Stays set across surface recreations of this activity instance, so Settings.load runs only
	 * on the first one.
	 */
	boolean firstTimeCreate = true;
	/**
	 * 2 selects episode screens and any other value selects stage screens; it is overwritten from
	 * the intent in setControl.
	 */
	int type = 1;
	int stage = 0;
	String stageName = "";
	/**
	 * Set in setControl from the stage number and cleared by hideProgressbarAfter after its first
	 * use.
	 */
	boolean show_full_ad = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only the superclass setup runs here; subclasses follow with setControl and their own
		// layout.
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void setControl(int layoutResID) {
		super.setControl(layoutResID);

		// Missing extras default to 0, so an intent without them starts stage screen 0.
		type = getIntent().getIntExtra("game_type", 0);
		stage = getIntent().getIntExtra("game_stage", 0);
		// The opening logo is only used for episode 0; every other start shows the loading image.
		if(type == 2 && stage == 0) layLoading.setBackgroundResource(R.drawable.opening_logo);
		else layLoading.setBackgroundResource(R.drawable.loading);
		
		// The handler receives 2 for episodes and 1 for stages.
		if(type == 2) mHandler.sendEmptyMessage(2);
		else mHandler.sendEmptyMessage(1);
		
		// Stage 4 gives true; stage 3 or 0 gives false.
		show_full_ad = isFullADStage(stage);
	}
	
	/**
	 * The next-stage and again-stage event hooks are left empty here.
	 */
	@Override
	public void sendEventNextStage(int next_stage) { }
	
	@Override
	public void sendEventAgainStage(int again_stage) { }
	
	@Override
	public Screen getStartScreen() {
		// Reads type and stage as set in setControl; before that they hold their defaults 1 and 0,
		// which give stage screen 0.
		return type == 2 ? getEpisodeScreen(GameActivity.this, stage) : getStageScreen(GameActivity.this, stage);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		
		// onSurfaceCreated can run again when the GL surface is recreated, and the flag keeps
		// Settings.load to the first run.
		if(firstTimeCreate) {
			// 설정 가져오기
			Settings.load(this);
			
			firstTimeCreate = false;
		}
	}

	@Override
	public void onPause() {
		// Music is paused after the superclass pause; onResume below does not restart it.
		super.onPause();
		
		// 음악 중지
		Assets.pauseMusic();
	}

	@Override
	public void onResume() {
		super.onResume();

		// An exception from the toast is ignored, so resuming continues.
		try {
			Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
		} catch(Exception e) { }
	}

	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
		
	}
	
	/**
	 * Builds a new screen on each call. Ids 0 to 50 map to their own stage screen, and any other
	 * id, negative or above 50, falls back to stage 1's screen, so 51 gives stage 1.
	 */
	public static Screen getStageScreen(Game game, int stage_id)
	{
		BaseGameScreen gameScreen = null;
		switch(stage_id) {
		case 0:  gameScreen = new GameStage000Screen(game); break;
		case 1:  gameScreen = new GameStage001Screen(game); break;
		case 2:  gameScreen = new GameStage002Screen(game); break;
		case 3:  gameScreen = new GameStage003Screen(game); break;
		case 4:  gameScreen = new GameStage004Screen(game); break;
		case 5:  gameScreen = new GameStage005Screen(game); break;
		case 6:  gameScreen = new GameStage006Screen(game); break;
		case 7:  gameScreen = new GameStage007Screen(game); break;
		case 8:  gameScreen = new GameStage008Screen(game); break;
		case 9:  gameScreen = new GameStage009Screen(game); break;
		case 10: gameScreen = new GameStage010Screen(game); break;
		case 11: gameScreen = new GameStage011Screen(game); break;
		case 12: gameScreen = new GameStage012Screen(game); break;
		case 13: gameScreen = new GameStage013Screen(game); break;
		case 14: gameScreen = new GameStage014Screen(game); break;
		case 15: gameScreen = new GameStage015Screen(game); break;
		case 16: gameScreen = new GameStage016Screen(game); break;
		case 17: gameScreen = new GameStage017Screen(game); break;
		case 18: gameScreen = new GameStage018Screen(game); break;
		case 19: gameScreen = new GameStage019Screen(game); break;
		case 20: gameScreen = new GameStage020Screen(game); break;
		case 21: gameScreen = new GameStage021Screen(game); break;
		case 22: gameScreen = new GameStage022Screen(game); break;
		case 23: gameScreen = new GameStage023Screen(game); break;
		case 24: gameScreen = new GameStage024Screen(game); break;
		case 25: gameScreen = new GameStage025Screen(game); break;
		case 26: gameScreen = new GameStage026Screen(game); break;
		case 27: gameScreen = new GameStage027Screen(game); break;
		case 28: gameScreen = new GameStage028Screen(game); break;
		case 29: gameScreen = new GameStage029Screen(game); break;
		case 30: gameScreen = new GameStage030Screen(game); break;
		case 31: gameScreen = new GameStage031Screen(game); break;
		case 32: gameScreen = new GameStage032Screen(game); break;
		case 33: gameScreen = new GameStage033Screen(game); break;
		case 34: gameScreen = new GameStage034Screen(game); break;
		case 35: gameScreen = new GameStage035Screen(game); break;
		case 36: gameScreen = new GameStage036Screen(game); break;
		case 37: gameScreen = new GameStage037Screen(game); break;
		case 38: gameScreen = new GameStage038Screen(game); break;
		case 39: gameScreen = new GameStage039Screen(game); break;
		case 40: gameScreen = new GameStage040Screen(game); break;
		case 41: gameScreen = new GameStage041Screen(game); break;
		case 42: gameScreen = new GameStage042Screen(game); break;
		case 43: gameScreen = new GameStage043Screen(game); break;
		case 44: gameScreen = new GameStage044Screen(game); break;
		case 45: gameScreen = new GameStage045Screen(game); break;
		case 46: gameScreen = new GameStage046Screen(game); break;
		case 47: gameScreen = new GameStage047Screen(game); break;
		case 48: gameScreen = new GameStage048Screen(game); break;
		case 49: gameScreen = new GameStage049Screen(game); break;
		case 50: gameScreen = new GameStage050Screen(game); break;

		default: gameScreen = new GameStage001Screen(game); break;
		}  
		
		return gameScreen;
	}
	
	public static Screen getEpisodeScreen(Game game, int episode) 
	{
		// Passes -1 as the next stage for callers that give none.
		return getEpisodeScreen(game, episode, -1);
	}
	
	/**
	 * Builds a new episode screen. Episode 0 is constructed without next_stage, episodes 1 to 6
	 * receive it, and any other number falls back to episode 1 with next_stage.
	 */
	public static Screen getEpisodeScreen(Game game, int episode, int next_stage)
	{
		BaseEpisodeScreen episode_screen = null;
		switch(episode) {
		case 0: episode_screen = new Episode000Screen(game); break;
		case 1: episode_screen = new Episode001Screen(game, next_stage); break;
		case 2: episode_screen = new Episode002Screen(game, next_stage); break;
		case 3: episode_screen = new Episode003Screen(game, next_stage); break;
		case 4: episode_screen = new Episode004Screen(game, next_stage); break;
		case 5: episode_screen = new Episode005Screen(game, next_stage); break;
		case 6: episode_screen = new Episode006Screen(game, next_stage); break;
		
		default: episode_screen = new Episode001Screen(game, next_stage); break;
		}
		
		return episode_screen;
	}
	
    /**
     * True only for positive even stages: 2 and 4 give true, while 0, odd stages and negative ones
     * give false.
     */
    public static boolean isFullADStage(int stage) {
    	return (stage > 0 && stage % 2 == 0) ? true : false;
    }
	
	
	/**
	 * Built lazily on the first back press and reused for later ones. Confirm finishes the
	 * activity; cancel has no listener, so it only closes the dialog without leaving the game.
	 */
	private AlertDialog.Builder dlgFinish;
	@Override
	public void onBackPressed() {
		if(dlgFinish == null)	{
			dlgFinish = new AlertDialog.Builder(this).
				setTitle(getString(R.string.title_game_finish)).
				setPositiveButton(getString(R.string.button_confirm), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {						
						finish();
					}
				}).setNegativeButton(getString(R.string.button_cancel), null);
		}
		
		// Each press creates and shows a new dialog from the saved builder.
		dlgFinish.show();
	}
	
	@Override
	public void hideProgressbarAfter() {
		// Clearing the flag before posting means message 3 goes out at most once per activity,
		// even if the progress bar is hidden again.
		if(show_full_ad) {
			show_full_ad = false;
			mHandler.sendEmptyMessage(3);
		}
		
	}
	
}
