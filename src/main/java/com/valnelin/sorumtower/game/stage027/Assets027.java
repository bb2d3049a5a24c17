/*
 * Loads this stage's art and audio after the shared assets loaded by the superclass. It cuts one
 * texture sheet into regions, sets up a looping background track at half volume, and creates three
 * click sounds. The constructor runs load immediately, so an instance is ready as soon as it is
 * built. reload refreshes the superclass resources and the texture, leaving the music and sounds
 * as they are.
 */
package com.valnelin.sorumtower.game.stage027;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets027 extends AssetsOut {
	
	public static final int NUMS_NUM = 9;
	
	public Texture items;
	public TextureRegion titleSignRegion;
	public TextureRegion buttonRegion;
	public TextureRegion upSignRegion;
	public TextureRegion downSignRegion;
	/**
	 * Each two-element array holds two frames of the same item, and the screen picks one with that
	 * item's getIndex().
	 */
	public TextureRegion[] lightLeftRegion = new TextureRegion[2];
	public TextureRegion[] exitLeftRegion = new TextureRegion[2];
	public TextureRegion[] lightRightRegion = new TextureRegion[2];
	public TextureRegion[] exitRightRegion = new TextureRegion[2];
	public TextureRegion hintRegion;
	public Sound exitLightCilckSound;
	public Sound wallLightClickSound;
	public Sound elevatorButtonSound;
	
	public Music backgroundMusic;

	public Assets027(GLGame game) {
		super();
		
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		
		super.load(game);
		
		/* Items */
		items = new Texture(game, "stage_008.png");
		// Localised title: Japanese uses the row at y 233 and other languages the row at y 263,
		// both 277 by 28.
		if(Settings.isJapanese()) {
			titleSignRegion = new TextureRegion(items, 0, 233, 277, 28);
		} else {
			titleSignRegion = new TextureRegion(items, 0, 263, 277, 28);
		}
		buttonRegion = new TextureRegion(items, 315, 146, 41, 92);
		upSignRegion = new TextureRegion(items, 227, 146, 20, 20);
		downSignRegion = new TextureRegion(items, 205, 146, 20, 20);
		
		lightLeftRegion[0] = new TextureRegion(items, 0, 294, 142, 218);
		lightLeftRegion[1] = new TextureRegion(items, 149, 294, 142, 218);
		
		exitLeftRegion[0] = new TextureRegion(items, 260, 0, 96, 70);
		exitLeftRegion[1] = new TextureRegion(items, 260, 73, 96, 70);
		
		lightRightRegion[0] = new TextureRegion(items, 370, 68, 142, 218);
		lightRightRegion[1] = new TextureRegion(items, 370, 294, 142, 218);
		
		exitRightRegion[0] = new TextureRegion(items, 162, 0, 96, 70);
		exitRightRegion[1] = new TextureRegion(items, 162, 73, 96, 70);
		
		hintRegion = new TextureRegion(items, 0, 0, 158, 203);
		
		// Set to loop at half volume here; playback is started by the screen through playMusic.
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM4.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		wallLightClickSound = game.getAudio().newSound("sound/wall_light_click.ogg");
		exitLightCilckSound = game.getAudio().newSound("sound/exit_light_cilck.ogg");
		elevatorButtonSound = game.getAudio().newSound("sound/elevator_button.ogg");
	}

	@Override
	public void reload() {
		// The superclass runs first, then this stage's texture, which every region here points
		// into.
		super.reload();
		
		items.reload();
	}
}
