/*
 * Stage assets. load adds the inventory assets, cuts one item texture into the bar, claw bar and
 * inventory icon regions, and opens the looping stage music and two effect sounds. reload restores
 * that texture after the base reload.
 */
package com.valnelin.sorumtower.game.stage003;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets003 extends AssetsOut {

	public static final int WOODENBARS_NUM = 2;
	
	public Texture items;
	public TextureRegion inventoryItemRegion;
	/**
	 * Indexed first by bar and then by frame; the screen picks the frame with the bar's getRegion.
	 */
	public TextureRegion[][] woodenBarRegion = new TextureRegion[WOODENBARS_NUM][2];
	public TextureRegion clawBarRegion;
	
	public Music backgroundMusic;
	public Sound clonkSound;
	public Sound creakySound;

	public Assets003(GLGame game) {
		super();
		// load runs here, after the field initializers, so woodenBarRegion already exists when
		// load fills it.
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		super.load(game);

		load_inventory(game);
		
		items = new Texture(game, "stage_026.png");
		// The first bar's two frames are stacked 95 pixels apart, while the second bar's sit side
		// by side 255 pixels apart.
		woodenBarRegion[0][0] = new TextureRegion(items, 0, 0, 350, 89);
		woodenBarRegion[0][1] = new TextureRegion(items, 0, 95, 350, 89);
		woodenBarRegion[1][0] = new TextureRegion(items, 0, 190, 250, 165);
		woodenBarRegion[1][1] = new TextureRegion(items, 255, 190, 250, 165);
		clawBarRegion = new TextureRegion(items, 0, 361, 316, 70);
		inventoryItemRegion = new TextureRegion(items, 320, 361, 97, 82);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM2.ogg");
		// The music loops at half volume; resume in the stage screen restarts it after calling
		// reload.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		clonkSound = game.getAudio().newSound("sound/old/clonk.ogg");
		creakySound = game.getAudio().newSound("sound/old/creaky.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		
		items.reload();
	}
}
