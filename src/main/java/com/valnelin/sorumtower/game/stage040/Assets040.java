/*
 * Loads the stage-40 textures and sounds on top of the shared assets from AssetsIn. The
 * constructor calls load, which first loads the base and inventory assets and then cuts every
 * region from a single atlas. It also opens the looping background music and three bottle sounds.
 * reload re-uploads the atlas, and the screen calls it from resume.
 */
package com.valnelin.sorumtower.game.stage040;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets040 extends AssetsIn {
	public Texture items;	
	
	public TextureRegion hintRegion;
	/**
	 * Index 0 is drawn for the idle well and index 1 when bloodWell.isClicked() is true.
	 */
	public TextureRegion[] bloodWellRegion = new TextureRegion[2];
	public TextureRegion bottleClickRegion;
	public static final int BOTTLES_NUM = 3;
	public TextureRegion[] bottleRegion = new TextureRegion[BOTTLES_NUM];
	public static final int LITERS_NUM = 9;
	/**
	 * Indexed by a bottle's liter count from 0 to 8.
	 */
	public TextureRegion[] bloodInRegion = new TextureRegion[LITERS_NUM];
	
	public TextureRegion[] selectedBottleRegion = new TextureRegion[BOTTLES_NUM];
	/**
	 * Both intravenous arrays are indexed by intravenous.getRegion(), so the zoomed view always
	 * matches the small one.
	 */
	public TextureRegion[] intravenousRegion = new TextureRegion[2];
	public TextureRegion[] intravenousZoomRegion = new TextureRegion[2];
	public TextureRegion[] indexBloodRegion = new TextureRegion[2];
	/**
	 * Indexed by an inventory item's getIndex(), which is the bottle index added to the inventory
	 * box.
	 */
	public TextureRegion[] inventoryItemRegion = new TextureRegion[BOTTLES_NUM];
	
	public Music backgroundMusic;
	public Sound waterbottleFirstClickSound;
	public Sound waterbottleClickSound;
	public Sound waterbottleFillSound;
	
	public Assets040(GLGame game) {
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_inventory(game);
		
		// Every region in this class comes from this one texture, so the screen can draw all stage
		// objects in a single batch.
		items = new Texture(game, "stage_027.png");
		hintRegion = new TextureRegion(items, 0, 0, 560, 560);
		bloodWellRegion[0] = new TextureRegion(items, 568, 735, 134, 160);
		bloodWellRegion[1] = new TextureRegion(items, 705, 735, 134, 160);
		bottleClickRegion = new TextureRegion(items, 568, 897, 415, 127);
		bottleRegion[0] = new TextureRegion(items, 709, 0, 141, 265);
		bottleRegion[1] = new TextureRegion(items, 855, 0, 141, 265);
		bottleRegion[2] = new TextureRegion(items, 564, 269, 141, 265);
		
		// Index 0 stays null because the screen draws a fill only when liter > 0.
		bloodInRegion[0] = null;
		// All fill regions are 141 wide and end at atlas y 265, the bottle's height. Each one
		// starts higher, so region 1 is 56 tall and region 8 is 233.
		bloodInRegion[1] = new TextureRegion(items, 564, 209, 141, 56);
		bloodInRegion[2] = new TextureRegion(items, 564, 179, 141, 86);
		bloodInRegion[3] = new TextureRegion(items, 564, 129, 141, 136);
		bloodInRegion[4] = new TextureRegion(items, 564, 109, 141, 156);
		bloodInRegion[5] = new TextureRegion(items, 564, 79, 141, 186);
		bloodInRegion[6] = new TextureRegion(items, 564, 69, 141, 196);
		bloodInRegion[7] = new TextureRegion(items, 564, 50, 141, 215);
		bloodInRegion[8] = new TextureRegion(items, 564, 32, 141, 233);
		
		selectedBottleRegion[0] = new TextureRegion(items, 709, 269, 141, 265);
		selectedBottleRegion[1] = new TextureRegion(items, 855, 269, 141, 265);
		selectedBottleRegion[2] = new TextureRegion(items, 855, 539, 141, 265);
		intravenousRegion[0] = new TextureRegion(items, 741, 539, 89, 194);
		intravenousRegion[1] = new TextureRegion(items, 568, 539, 170, 190);
		intravenousZoomRegion[0] = new TextureRegion(items, 282, 563, 279, 343);
		intravenousZoomRegion[1] = new TextureRegion(items, 0, 563, 279, 343);
		indexBloodRegion[0] = new TextureRegion(items, 0, 915, 65, 32);
		indexBloodRegion[1] = new TextureRegion(items, 67, 915, 65, 32);
		// Inventory icons run right to left in the atlas: bottle 0 is at x 337 and bottle 2 is at
		// x 137.
		inventoryItemRegion[0] = new TextureRegion(items, 337, 915, 97, 82);
		inventoryItemRegion[1] = new TextureRegion(items, 237, 915, 97, 82);
		inventoryItemRegion[2] = new TextureRegion(items, 137, 915, 97, 82);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM3.ogg");
		// The music loops at half volume.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		waterbottleFirstClickSound = game.getAudio().newSound("sound/waterbottle_first_click.ogg");
		waterbottleClickSound = game.getAudio().newSound("sound/waterbottle_click.ogg");
		waterbottleFillSound = game.getAudio().newSound("sound/waterbottle_fill.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		// super.reload handles the shared textures, so only this stage's atlas is reloaded here.
		items.reload();
	}
}
