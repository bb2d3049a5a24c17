/*
 * Loads stage 23's art and audio on construction: first the base assets, then one texture sliced
 * into regions for the wood stack, five woods, five inventory icons and a hint, plus looping
 * background music at half volume and two sound effects. reload restores the base assets and that
 * texture.
 */
package com.valnelin.sorumtower.game.stage023;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets023 extends AssetsOut {

	/**
	 * Sets the size of the wood and inventory region arrays and the length of the screen's wood
	 * and piece loops.
	 */
	public static final int WOODS_NUM = 5;

	public TextureRegion[] inventoryItemRegion;
	/**
	 * Two looks of the stack; the screen picks one through WoodsStack.getRegion().
	 */
	public TextureRegion[] woodsStackRegion = new TextureRegion[2];
	/**
	 * Indexed by piece number, then by state: 0 for a plain wood, 1 for a selected one.
	 */
	public TextureRegion[][] woodRegion = new TextureRegion[WOODS_NUM][2];
	public TextureRegion hintRegion;
	public Texture items;
	public Sound pileOfWoodSound;
	public Sound woodTouchSound;
	public Music backgroundMusic;

	public Assets023(GLGame glGame) {
		super();
		// Allocated before load() runs, because load fills it.
		inventoryItemRegion = new TextureRegion[WOODS_NUM];
		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		super.load(glGame);
		load_inventory(glGame);

		items = new Texture(glGame, "stage_036.png");
		woodsStackRegion[0] = new TextureRegion(items, 608, 99, 367, 96);
		woodsStackRegion[1] = new TextureRegion(items, 608, 0, 367, 96);
		woodRegion[0][0] = new TextureRegion(items, 0, 0, 117, 492);
		woodRegion[0][1] = new TextureRegion(items, 0, 496, 117, 492);
		woodRegion[1][0] = new TextureRegion(items, 244, 0, 117, 492);
		woodRegion[1][1] = new TextureRegion(items, 244, 496, 117, 492);
		woodRegion[2][0] = new TextureRegion(items, 121, 0, 117, 492);
		woodRegion[2][1] = new TextureRegion(items, 121, 496, 117, 492);
		woodRegion[3][0] = new TextureRegion(items, 366, 0, 117, 492);
		woodRegion[3][1] = new TextureRegion(items, 366, 496, 117, 492);
		woodRegion[4][0] = new TextureRegion(items, 487, 0, 117, 492);
		woodRegion[4][1] = new TextureRegion(items, 487, 496, 117, 492);
		// Indexed by the inventory item's index, so entry k is the icon of piece k.
		inventoryItemRegion[0] = new TextureRegion(items, 608, 248 + 85, 97, 82);
		inventoryItemRegion[1] = new TextureRegion(items, 608 + 202, 248 - 1, 97, 82);
		inventoryItemRegion[2] = new TextureRegion(items, 608 + 101, 248 + 85, 97, 82);
		inventoryItemRegion[3] = new TextureRegion(items, 608 + 101, 248 - 1, 97, 82);
		inventoryItemRegion[4] = new TextureRegion(items, 608, 248 - 1, 97, 82);
		hintRegion = new TextureRegion(items, 608, 198, 103, 45);

		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM1.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		pileOfWoodSound = glGame.getAudio().newSound("sound/pile_of_wood.ogg");
		woodTouchSound = glGame.getAudio().newSound("sound/wood_touch.ogg");
	}	

	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
