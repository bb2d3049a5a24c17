/*
 * Loads stage-two assets on construction: the base class's shared assets, the console and
 * inventory sets, one item texture cut into regions, the looping background music and three sound
 * effects. reload() rebuilds the item texture after the base reload, for use when the screen
 * resumes.
 */
package com.valnelin.sorumtower.game.stage002;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets002 extends AssetsIn {

	public Music backgroundMusic;
	
	public Sound leatherTouchSound;
	public Sound metalBoxOpenSound;
	public Sound keyTouchSound;
	
	public Texture items;
	public TextureRegion walletCloseRegion;
	public TextureRegion walletOpenRegion;
	public TextureRegion walletSmallRegion;
	public TextureRegion keyWrongRegion;
	public TextureRegion keyRightRegion;
	public TextureRegion idCardRegion;
	public TextureRegion idCardZoomRegion;
	public TextureRegion[] inventoryItemRegion = new TextureRegion[3];

	public Assets002(GLGame game) {
		this.load(game);
	}

	@Override
	public void load(GLGame game) {
		// The base load runs first, so shared assets and the console and inventory sets exist
		// before this class's own resources.
		super.load(game);
		
		this.load_console(game);
		this.load_inventory(game);
		
		// Every region below is cut from this one texture, so the screen can draw all of them in a
		// single batch.
		items = new Texture(game, "stage_001.png");
		walletCloseRegion = new TextureRegion(items, 0, 315, 300, 160);
		walletSmallRegion = new TextureRegion(items, 392, 0, 79, 42);
		walletOpenRegion = new TextureRegion(items, 0, 0, 300, 311);
		keyWrongRegion = new TextureRegion(items, 343, 0, 47, 84);
		keyRightRegion = new TextureRegion(items, 302, 0, 39, 63);
		idCardRegion = new TextureRegion(items, 392, 213, 84, 38);
		idCardZoomRegion = new TextureRegion(items, 0, 520, 480, 280);
		// The array index matches the item number the screen passes to inventoryBox.add: 0 for the
		// wrong key, 1 for the right key and 2 for the ID card. Drawing looks it up with
		// item.getIndex().
		inventoryItemRegion[0] = new TextureRegion(items, 392, 129, 97, 82); 
		inventoryItemRegion[1] = new TextureRegion(items, 392, 45, 97, 82); 
		inventoryItemRegion[2] = new TextureRegion(items, 514, 0, 97, 82); 
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM2.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		leatherTouchSound = game.getAudio().newSound("sound/leather_touch.ogg");
		metalBoxOpenSound = game.getAudio().newSound("sound/metal_box_open.ogg");
		keyTouchSound = game.getAudio().newSound("sound/key_touch.ogg");
	}

	@Override
	public void reload() {
		super.reload();
		// items is the only texture this class adds, so it is the only extra one rebuilt here.
		items.reload();
	}

}
