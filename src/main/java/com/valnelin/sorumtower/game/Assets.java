/*
 * Holds the sounds and texture regions a game screen draws from, loaded in groups. load creates
 * the common sounds. load_inventory, load_console and load_stage_text each load one texture atlas,
 * cut it into regions and set a flag, so reload re-uploads only the atlases that were loaded, plus
 * the common texture, which a subclass must assign before reload is called. A Japanese language
 * setting picks different atlas areas for the localized images. The play, pause and vibration
 * helpers check the matching Settings toggles, and the static bgm field tracks the last started
 * music across all instances so that the static pause and stop calls can reach it.
 */
package com.valnelin.sorumtower.game;

import android.os.Vibrator;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;

public abstract class Assets {
	/**
	 * Static so that pauseMusic and stopMusic work without an instance. It is set only when
	 * playMusic or playMusicSound actually starts playback.
	 */
	public static Music bgm;
	public Sound elevatorDoorOpenSound;
	public Sound elevatorComingSound;
	public Sound digitalKeypadClickSound;
	public Sound accessGrantedSound;
	public Sound clickSound;
	public Sound inventorySelectSound;
	public Sound fireplugAlertSound;
	public TextureRegion stageTitleRegion;
	public TextureRegion backgroundRegion;

	private boolean use_inventory = false;
	public Texture inven;
	public TextureRegion inventoryWindowRegion;
	public TextureRegion inventorySelectedRegion;
	public TextureRegion returnRegion[] = new TextureRegion[2];
	public TextureRegion retryRegion[] = new TextureRegion[2];
	public TextureRegion gameoverRegion;
	public TextureRegion timeProgressRegion;

	public boolean use_console = false;
	public Texture console;
	public TextureRegion consoleBoxZoomRegion[] = new TextureRegion[2];
	public TextureRegion redBulbRegion;
	public TextureRegion greenBulbRegion;
	public TextureRegion keypadZoomRegion;
	public TextureRegion keysRegion[] = new TextureRegion[12];
	public TextureRegion numberRegion[] = new TextureRegion[10];
	public TextureRegion nextRegion;
	
	public boolean use_stage_text = false;
	public Texture stage_text;
	public TextureRegion stageNumberRegion[] = new TextureRegion[10];

	public Texture common;

	public void load(GLGame game) {
		clickSound = game.getAudio().newSound("sound/old/click.ogg");
		elevatorDoorOpenSound = game.getAudio().newSound("sound/elevator_door_open.ogg");
		elevatorComingSound = game.getAudio().newSound("sound/elevator_coming.ogg");
		digitalKeypadClickSound = game.getAudio().newSound("sound/digital_keypad_click.ogg");

		inventorySelectSound = game.getAudio().newSound("sound/item_box_touch.ogg");
	}
	/**
	 * Regions are cut from fixed pixel rectangles in inventory.png. Each return and retry button
	 * has two images stacked 66 px apart, and the Japanese set sits 157 px to the right of the
	 * default set.
	 */
	public void load_inventory(GLGame game) {
		use_inventory = true;
		inven = new Texture(game, "inventory.png");
		inventoryWindowRegion = new TextureRegion(inven, 0, 0, 480, 115);
		inventorySelectedRegion = new TextureRegion(inven, 0, 117, 107, 92);
		gameoverRegion = new TextureRegion(inven, 0, 279, 270, 234);
		if(Settings.isJapanese()){
			returnRegion[0] = new TextureRegion(inven, 514, 208, 155, 63);
			returnRegion[1] = new TextureRegion(inven, 514, 274, 155, 63);
			retryRegion[0] = new TextureRegion(inven, 514, 341, 155, 63);
			retryRegion[1] = new TextureRegion(inven, 514, 407, 155, 63);
		}else{
			returnRegion[0] = new TextureRegion(inven, 357, 208, 155, 63);
			returnRegion[1] = new TextureRegion(inven, 357, 274, 155, 63);
			retryRegion[0] = new TextureRegion(inven, 357, 341, 155, 63);
			retryRegion[1] = new TextureRegion(inven, 357, 407, 155, 63);
		}
		timeProgressRegion = new TextureRegion(inven, 112, 117, 400, 24);
	}

	public void load_console(GLGame game) {
		use_console = true;
		console = new Texture(game, "number_pad.png");
		consoleBoxZoomRegion[0] = new TextureRegion(console, 0, 0, 480, 412);
		consoleBoxZoomRegion[1] = new TextureRegion(console, 486, 0, 480, 412);
		redBulbRegion = new TextureRegion(console, 486, 416, 38, 38);
		greenBulbRegion= new TextureRegion(console, 531, 416, 38, 38);
		keypadZoomRegion = new TextureRegion(console, 0, 416, 201, 239);
		
		
		// Keys 0-4 and 5-9 form two rows of five, 56 px apart. The last row holds key 10 at x 261,
		// with key 11 to its left at x 205.
		keysRegion[ 0] = new TextureRegion(console, 205, 416, 54, 37);
		keysRegion[ 1] = new TextureRegion(console, 261, 416, 54, 37);
		keysRegion[ 2] = new TextureRegion(console, 317, 416, 54, 37);
		keysRegion[ 3] = new TextureRegion(console, 373, 416, 54, 37);
		keysRegion[ 4] = new TextureRegion(console, 429, 416, 54, 37);
		
		keysRegion[ 5] = new TextureRegion(console, 205, 455, 54, 37);
		keysRegion[ 6] = new TextureRegion(console, 261, 455, 54, 37);
		keysRegion[ 7] = new TextureRegion(console, 317, 455, 54, 37);
		keysRegion[ 8] = new TextureRegion(console, 373, 455, 54, 37);
		keysRegion[ 9] = new TextureRegion(console, 429, 455, 54, 37);
		
		keysRegion[10] = new TextureRegion(console, 261, 495, 54, 37);
		keysRegion[11] = new TextureRegion(console, 205, 495, 54, 37);
		
		// Digit images run right to left: 0 is at x 385, and each higher digit sits 20 px further
		// left, down to 9 at x 205.
		numberRegion[ 0] = new TextureRegion(console, 385, 536, 17, 29);
		numberRegion[ 1] = new TextureRegion(console, 365, 536, 17, 29);
		numberRegion[ 2] = new TextureRegion(console, 345, 536, 17, 29);
		numberRegion[ 3] = new TextureRegion(console, 325, 536, 17, 29);
		numberRegion[ 4] = new TextureRegion(console, 305, 536, 17, 29);
		numberRegion[ 5] = new TextureRegion(console, 285, 536, 17, 29);
		numberRegion[ 6] = new TextureRegion(console, 265, 536, 17, 29);
		numberRegion[ 7] = new TextureRegion(console, 245, 536, 17, 29);
		numberRegion[ 8] = new TextureRegion(console, 225, 536, 17, 29);
		numberRegion[ 9] = new TextureRegion(console, 205, 536, 17, 29);
		
		// These two sounds are loaded only with the console atlas, so playing them requires
		// load_console to have run first.
		accessGrantedSound = game.getAudio().newSound("sound/access_granted.ogg");
		fireplugAlertSound = game.getAudio().newSound("sound/old/fireplug_alert.ogg");
	}
	
	public void load_stage_text(GLGame game) {
		use_stage_text = true;
		stage_text = new Texture(game, "stage_text.png");

		if(Settings.isJapanese()){
			stageTitleRegion = new TextureRegion(stage_text, 201, 10, 226, 75);
		}else{
			stageTitleRegion = new TextureRegion(stage_text, 0, 0, 198, 85);
		}
		// Digits 0-7 sit in one row 61 px apart, and digits 8-9 start a second row 87 px lower.
		stageNumberRegion[0] = new TextureRegion(stage_text, 0, 87, 59, 85);
		stageNumberRegion[1] = new TextureRegion(stage_text, 61, 87, 59, 85);
		stageNumberRegion[2] = new TextureRegion(stage_text, 122, 87, 59, 85);
		stageNumberRegion[3] = new TextureRegion(stage_text, 183, 87, 59, 85);
		stageNumberRegion[4] = new TextureRegion(stage_text, 244, 87, 59, 85);
		stageNumberRegion[5] = new TextureRegion(stage_text, 305, 87, 59, 85);
		stageNumberRegion[6] = new TextureRegion(stage_text, 366, 87, 59, 85);
		stageNumberRegion[7] = new TextureRegion(stage_text, 427, 87, 59, 85);
		stageNumberRegion[8] = new TextureRegion(stage_text, 0, 174, 59, 85);
		stageNumberRegion[9] = new TextureRegion(stage_text, 61, 174, 59, 85);
	}
	
	/**
	 * common is never set in this class. A subclass such as AssetsE assigns it in load; otherwise
	 * this throws NullPointerException.
	 */
	public void reload(){
		common.reload();
		if(use_inventory){
			inven.reload();
		}
		if(use_console){
			console.reload();
		}
		if(use_stage_text){
			stage_text.reload();
		}
	}
	/**
	 * Plays at a fixed volume of 0.75, and only when sound is enabled.
	 */
	public void playSound(Sound sound) {
		if(Settings.soundEnable){
			sound.play(0.75f);
		}
	}
	public void playSound(Sound sound,float volume) {
		if(Settings.soundEnable){
			sound.play(volume);
		}
	}
	public void playMusic(Music music) {
		if(Settings.musicEnable){
			bgm = music;
			music.play();
		}
	}
	/**
	 * Gated by the sound toggle rather than the music toggle, yet it is still recorded in bgm so
	 * that pauseMusic and stopMusic reach it.
	 */
	public void playMusicSound(Music music) {
		if(Settings.soundEnable){
			bgm = music;
			music.play();
		}
	}
	public static void pauseMusic() {
		// Either toggle may have started bgm, so pausing checks both. bgm is left set after it is
		// paused or stopped.
		if((Settings.musicEnable||Settings.soundEnable)&& bgm!=null){
			bgm.pause();
		}
	}
	public static void stopMusic() {
		if((Settings.musicEnable||Settings.soundEnable)&& bgm!=null ){
			bgm.stop();
		}
	}

	public void vibration(Vibrator vibrator, long milliseconds) {
		if(Settings.vibrationEnable){
			vibrator.vibrate(milliseconds);
		}
	}
	public void vibration(Vibrator vibrator, long[] pattern) {
		if(Settings.vibrationEnable){
			// A repeat index of -1 plays the pattern once without repeating.
			vibrator.vibrate(pattern,-1);
		}
	}

}
