/*
 * Loads the textures, sprite regions, music and sounds for one stage and keeps them in public
 * fields that the stage screen reads when it draws and plays audio. The superclass's shared assets
 * and the inventory assets load first, and then this stage's own assets. Most sprites are cut from
 * the texture `items`. The texture `item2` holds only the hint picture, and the language setting
 * chooses which half of it is used. The constructor loads everything straight away, and `reload`
 * asks the superclass and then both stage textures to reload.
 */
package com.valnelin.sorumtower.game.stage043;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets043 extends AssetsOut {

	/**
	 * Sizes `slotRegion` and the screen's slot list, so slot number i is drawn with
	 * `slotRegion[i]`.
	 */
	public static final int SLOTS_NUM = 2;
	/**
	 * One index per piece, and the same index selects `pieceBodyRegion`, `inventoryItemRegion` and
	 * the item number the screen hands to the inventory box.
	 */
	public static final int PIECES_NUM = 14;

	public TextureRegion[] slotRegion = new TextureRegion[SLOTS_NUM];
	public TextureRegion beamRegion;
	public TextureRegion pieceFaceRegion;
	public TextureRegion[] pieceBodyRegion = new TextureRegion[PIECES_NUM];
	public TextureRegion[] inventoryItemRegion = new TextureRegion[PIECES_NUM];
	public TextureRegion hintRegion;

	public Texture items, item2;

	public Music backgroundMusic;
	public Sound clonkSound, wastebasketOpenSound,
			wastebasketCloseSound, bodypartClickSound,
			bodypartPutawaySound;

	/**
	 * Loading happens in the constructor, so the fields are filled as soon as the object exists.
	 */
	public Assets043(GLGame glGame) {
		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		// The superclass and the inventory assets load before the stage textures, which keeps this
		// stage's regions separate from the shared ones.
		super.load(glGame);
		load_inventory(glGame);

		items = new Texture(glGame, "stage_016.png");
		slotRegion[0] = new TextureRegion(items, 564, 0, 204, 147);
		slotRegion[1] = new TextureRegion(items, 773, 0, 204, 147);
		beamRegion = new TextureRegion(items, 773, 152, 244, 619);
		pieceFaceRegion = new TextureRegion(items, 0, 565, 317, 441);
		pieceBodyRegion[0] = new TextureRegion(items, 321, 566, 141, 140);
		pieceBodyRegion[1] = new TextureRegion(items, 321, 710, 41, 162);
		pieceBodyRegion[2] = new TextureRegion(items, 365, 710, 59, 174);
		pieceBodyRegion[3] = new TextureRegion(items, 465, 565, 49, 199);
		pieceBodyRegion[4] = new TextureRegion(items, 530, 562, 142, 148);
		pieceBodyRegion[5] = new TextureRegion(items, 530, 713, 44, 168);
		pieceBodyRegion[6] = new TextureRegion(items, 578, 713, 60, 163);
		pieceBodyRegion[7] = new TextureRegion(items, 676, 562, 48, 197);
		pieceBodyRegion[8] = new TextureRegion(items, 321, 889, 92, 80);
		pieceBodyRegion[9] = new TextureRegion(items, 416, 889, 111, 84);
		pieceBodyRegion[10] = new TextureRegion(items, 429, 770, 66, 54);
		pieceBodyRegion[11] = new TextureRegion(items, 643, 764, 46, 38);
		pieceBodyRegion[12] = new TextureRegion(items, 428, 710, 28, 41);
		pieceBodyRegion[13] = new TextureRegion(items, 641, 713, 29, 41);
		// Every inventory region is the same 97x82 size, so inventory items can be drawn with one
		// fixed width and height.
		inventoryItemRegion[0] = new TextureRegion(items, 564, 152, 97, 82);
		inventoryItemRegion[1] = new TextureRegion(items, 564, 239, 97, 82);
		inventoryItemRegion[2] = new TextureRegion(items, 564, 325, 97, 82);
		inventoryItemRegion[3] = new TextureRegion(items, 564, 412, 97, 82);
		inventoryItemRegion[4] = new TextureRegion(items, 666, 152, 97, 82);
		inventoryItemRegion[5] = new TextureRegion(items, 666, 239, 97, 82);
		inventoryItemRegion[6] = new TextureRegion(items, 666, 325, 97, 82);
		inventoryItemRegion[7] = new TextureRegion(items, 666, 412, 97, 82);
		inventoryItemRegion[8] = new TextureRegion(items, 825, 855, 97, 82);
		inventoryItemRegion[9] = new TextureRegion(items, 621, 942, 97, 82);
		inventoryItemRegion[10] = new TextureRegion(items, 927, 942, 97, 82);
		inventoryItemRegion[11] = new TextureRegion(items, 927, 855, 97, 82);
		inventoryItemRegion[12] = new TextureRegion(items, 825, 942, 97, 82);
		inventoryItemRegion[13] = new TextureRegion(items, 723, 942, 97, 82);
		
		item2 = new Texture(glGame, "stage_016_2.png");
		// Both choices are 560x560 areas of the same texture; only the y offset differs, 464 for
		// Japanese and 0 for any other language.
		if (Settings.isJapanese()) {
			hintRegion = new TextureRegion(item2, 0, 464, 560, 560);
		} else {			
			hintRegion = new TextureRegion(item2, 0, 0, 560, 560);
		}

		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM2.ogg");
		// The music loops at half volume until the screen stops it.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		clonkSound = glGame.getAudio().newSound("sound/old/clonk.ogg");
		wastebasketOpenSound = glGame.getAudio().newSound("sound/wastebasket_open.ogg");
		wastebasketCloseSound = glGame.getAudio().newSound("sound/wastebasket_close.ogg");
		bodypartClickSound = glGame.getAudio().newSound("sound/bodypart_click.ogg");
		bodypartPutawaySound = glGame.getAudio().newSound("sound/bodypart_putaway.ogg");
	}

	@Override
	public void reload() {
		// The superclass reloads first, then both stage textures, so every texture is reloaded
		// together.
		super.reload();
		items.reload();
		item2.reload();
	}


}
