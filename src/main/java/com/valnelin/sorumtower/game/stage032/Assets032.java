/*
 * Loads stage 32's atlas, the regions cut from it and its sounds, on top of what the base class
 * loads. reload restores only the atlas texture.
 */
package com.valnelin.sorumtower.game.stage032;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets032 extends AssetsIn {
	
	/**
	 * ITEMS_NUM is the number of weighable item ids. SELECT_NUM is the number of slots in each
	 * selection grid, which is one more than there are items.
	 */
	public static final int ITEMS_NUM = 7;
	public static final int SELECT_NUM = 8;

	public Texture items;
	/**
	 * Indexed as [item id][column]. Column 0 is the left atlas column and column 1 is the right
	 * one. The screen draws column 1 only for the selected stack item.
	 */
	public TextureRegion[][] itemRegion;
	
	public TextureRegion scaleTrayRegion;
	public TextureRegion scaleRulerRegion;
	public TextureRegion scaleIndexRegion;
	public TextureRegion scaleLampRegion;
	public TextureRegion scaleWeightRegion;
	public TextureRegion selectBoxRegion;
	
	public Music backgroundMusic;
	public Sound maleScreamSound;
	public Sound itemSpradeSound;
	public Sound smallItemSound;
	public Sound bigItemSound;
	
	public Assets032(GLGame game) {
		// The array is allocated before load runs, because load fills its entries in place.
		itemRegion = new TextureRegion[ITEMS_NUM][2];
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		super.load(game);

		load_inventory(game);
		
		items = new Texture(game, "stage_047.png");
		// Every item region is 213 by 137, the same size as the tray and the select box regions,
		// so an item drawn at the tray's or stack's position lines up with it.
		itemRegion[0][0] = new TextureRegion(items, 0.00f, 140f, 213, 137); // LEFT
		itemRegion[1][0] = new TextureRegion(items, 0.00f, 279f, 213, 137); // LEFT
		itemRegion[2][0] = new TextureRegion(items, 0.00f, 418f, 213, 137); // LEFT
		itemRegion[3][0] = new TextureRegion(items, 0.00f, 557f, 213, 137); // LEFT
		itemRegion[4][0] = new TextureRegion(items, 0.00f, 696f, 213, 137); // LEFT
		itemRegion[5][0] = new TextureRegion(items, 0.00f, 835f, 213, 137); // LEFT
		itemRegion[6][0] = new TextureRegion(items, 216f, 0.00f, 213, 137); // LEFT

		itemRegion[0][1] = new TextureRegion(items, 433, 140f, 213, 137); // RIGHT
		itemRegion[1][1] = new TextureRegion(items, 433, 279f, 213, 137); // RIGHT
		itemRegion[2][1] = new TextureRegion(items, 433, 418f, 213, 137); // RIGHT
		itemRegion[3][1] = new TextureRegion(items, 433, 557f, 213, 137); // RIGHT
		itemRegion[4][1] = new TextureRegion(items, 433, 696f, 213, 137); // RIGHT
		itemRegion[5][1] = new TextureRegion(items, 433, 835f, 213, 137); // RIGHT
		itemRegion[6][1] = new TextureRegion(items, 433, 0.00f, 213, 137); // RIGHT
		
		scaleTrayRegion = new TextureRegion(items, 0.00f, 0.00f, 213, 137);
		scaleRulerRegion = new TextureRegion(items, 216, 140f, 54, 484);
		scaleIndexRegion = new TextureRegion(items, 272, 140f, 11, 16);
		scaleLampRegion = new TextureRegion(items, 272, 206f, 46, 46);
		scaleWeightRegion = new TextureRegion(items, 272, 158f, 64, 44);

		selectBoxRegion = new TextureRegion(items, 650, 0.00f, 213, 137);

		//sound
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
		// The background music loops at half volume.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);

		// accessGrantedSound and fireplugAlertSound are fields inherited from AssetsIn; they are
		// assigned here for this stage's win and loss cues.
		accessGrantedSound = game.getAudio().newSound("sound/access_granted.ogg");
		fireplugAlertSound = game.getAudio().newSound("sound/old/fireplug_alert.ogg");
		maleScreamSound = game.getAudio().newSound("sound/male_scream.ogg");
		itemSpradeSound = game.getAudio().newSound("sound/item_sprade.ogg");
		smallItemSound = game.getAudio().newSound("sound/small_item.ogg");
		bigItemSound = game.getAudio().newSound("sound/big_item.ogg");
	}

	/**
	 * Only the atlas texture is reloaded here after the base reload; the sounds created in load
	 * are not recreated.
	 */
	@Override
	public void reload() {
		super.reload();
		items.reload();	
	}
}
