/*
 * Loads the seventh stage's texture, its sprite regions, looping background music and two wheel
 * sounds, on top of the shared assets from AssetsOut. The constructor runs load at once, so every
 * public field is filled before the screen uses it. load first runs the parent load and
 * load_inventory, then cuts all regions from the single items texture. reload refreshes the parent
 * assets and the items texture, and leaves the regions and audio objects as they are.
 */
package com.valnelin.sorumtower.game.stage007;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets007 extends AssetsOut {
	/**
	 * Number of slots the player fills with gear pieces. It sizes the screen's slot list, its pool
	 * of pieces and its answer array.
	 */
	public static final int POSITIONS_NUM = 8;
	/**
	 * Number of gear kinds. Each kind has its own piece region and its own PieceGear in the
	 * screen.
	 */
	public static final int GEARS_NUM = 2;
	
	public Texture items;
	public TextureRegion boxGearRegion;
	public TextureRegion supportGearRegion;
	public TextureRegion doorGuardLeftRegion;
	public TextureRegion doorGuardRightRegion;
	public TextureRegion pieceGearRegion[] = new TextureRegion[GEARS_NUM];
	public TextureRegion rotateGearRegion;
	public TextureRegion inventoryItemRegion[] = new TextureRegion[GEARS_NUM];
	public TextureRegion bundleGearsRegion[] = new TextureRegion[2]; 
	
	public Music backgroundMusic;
	public Sound wheelInsertSound;
	public Sound wheelTurningSound;
	
	
	public Assets007(GLGame game) {
		super();
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_inventory(game);
		items = new Texture(game, "stage_040.png");
		
		boxGearRegion = new TextureRegion(items, 0f, 0f, 560f, 560f);
		supportGearRegion = new TextureRegion(items, 564f, 0f, 400f, 400f);
		doorGuardLeftRegion = new TextureRegion(items, 375f, 566f, 371f, 125f);
		doorGuardRightRegion = new TextureRegion(items, 0f, 566f, 371f, 125f);
		
		pieceGearRegion[0] = new TextureRegion(items, 0f, 697f, 117f, 113f);
		pieceGearRegion[1] = new TextureRegion(items, 0f, 697f, 117f, 113f);
		
		rotateGearRegion = new TextureRegion(items, 761f, 653f, 92f, 88f);
		
		inventoryItemRegion[0] = new TextureRegion(items, 868.5f, 566f, 97f, 82f);
		inventoryItemRegion[1] = new TextureRegion(items, 768.5f, 566f, 97f, 82f);
		
		bundleGearsRegion[0] = new TextureRegion(items, 564f, 406f, 180f, 80f);
		bundleGearsRegion[1] = new TextureRegion(items, 750f, 406f, 180f, 80f);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		wheelInsertSound = game.getAudio().newSound("sound/wheel_insert.ogg");
		wheelTurningSound = game.getAudio().newSound("sound/wheel_turning.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		items.reload();
	}

}
