/*
 * Loads stage 12 art and audio on top of the shared assets: the blood and inventory sets, one
 * texture with four regions cut from it, two looping music tracks and three sound effects.
 */
package com.valnelin.sorumtower.game.stage012;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets012 extends AssetsIn {
	public Music[] backgroundMusic;
	public Texture items;
	public TextureRegion gaugeRegion;
	public TextureRegion gaugeZoomRegion;
	public TextureRegion barRegion;
	public TextureRegion ropeRegion;
	public Sound ropeDownSound;
	public Sound ropeUpSound;
	public Sound maleScreamSound;
	
	public Assets012(GLGame game) {
		// The array must exist before load runs, because load fills both slots. The screen plays
		// slot 0 normally and slot 1 while the blood effect is visible.
		backgroundMusic = new Music[2];
		load(game);
	}
	@Override
	public void load(GLGame game) {
		super.load(game);
		load_blood(game);
		load_inventory(game);
		items = new Texture(game, "stage_011.png");
		gaugeRegion = new TextureRegion(items, 0f, 794.0f/2f, 238.0f/2f, 200.0f/2f);
		gaugeZoomRegion = new TextureRegion(items, 0f, 0f, 800.0f/2f, 786.0f/2f);
		barRegion = new TextureRegion(items, 808.0f/2f, 0f, 86.0f/2f, 546.0f/2f);
		ropeRegion = new TextureRegion(items, 924.0f/2f, 0f, 100.0f/2f, 708.0f/2f);
		backgroundMusic[0] = game.getAudio().newMusic("sound/BGM/BGM2.ogg");
		backgroundMusic[0].setLooping(true);
		backgroundMusic[0].setVolume(0.5f);

		backgroundMusic[1] = game.getAudio().newMusic("sound/blood_fillup.ogg");
		backgroundMusic[1].setLooping(true);
		backgroundMusic[1].setVolume(0.75f);

		ropeDownSound = game.getAudio().newSound("sound/rope_down.ogg");
		ropeUpSound = game.getAudio().newSound("sound/rope_up.ogg");
		maleScreamSound = game.getAudio().newSound("sound/male_scream.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
