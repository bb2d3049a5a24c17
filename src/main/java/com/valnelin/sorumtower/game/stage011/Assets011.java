/*
 * Loads stage 11's assets on top of the shared set from AssetsOut. These are the console and
 * inventory assets, one texture sheet cut into hammer, inventory-item and wall regions, looping
 * background music and two sounds. reload() rebuilds the shared assets and the sheet texture, and
 * the screen calls it on resume.
 */
package com.valnelin.sorumtower.game.stage011;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets011 extends AssetsOut {
	public static final int WALLS_NUM = 5;
	public static final int STEPS_NUM = 3;

	public Texture items;
	public TextureRegion hammerRegion;
	public TextureRegion inventoryItemRegion;
	/**
	 * Indexed as [wall][step]. The screen draws wallRegion[i][wall.getRegion()], so getRegion()
	 * must stay in 0..STEPS_NUM-1 and the list must hold exactly WALLS_NUM walls.
	 */
	public TextureRegion[][] wallRegion = new TextureRegion[WALLS_NUM][STEPS_NUM];

	public Music backgroundMusic;
	public Sound clonkSound;
	public Sound hammeringWallSound;

	public Assets011(GLGame game) {
		super();
		// Loading happens inside the constructor, so every field is set once construction returns.
		load(game);
	}

	public void load(GLGame game) {
		// The shared assets and the console and inventory sets are loaded before this stage's own
		// sheet.
		super.load(game);
		
		load_console(game);
		load_inventory(game);
		
		items = new Texture(game, "stage_018.png");
		hammerRegion = new TextureRegion(items, 348f, 0f, 81f,
				134f);
		inventoryItemRegion = new TextureRegion(items, 433f, 0f, 97f, 82f);
		// Each region is given as x, y, width, height in texture pixels. Walls 0, 2 and 4 reuse
		// the same region for steps 1 and 2, so moving between those steps shows no change.
		wallRegion[0][0] = new TextureRegion(items, 173f, 0f, 169f, 159f);
		wallRegion[0][1] = new TextureRegion(items, 0f, 0f, 169f, 159f);
		wallRegion[0][2] = new TextureRegion(items, 0f, 0f, 169f, 159f);
		wallRegion[1][0] = new TextureRegion(items, 0f, 163f, 216f, 180f);
		wallRegion[1][1] = new TextureRegion(items, 222f, 163f, 216f, 180f);
		wallRegion[1][2] = new TextureRegion(items, 443f, 163f, 216f, 180f);
		wallRegion[2][0] = new TextureRegion(items, 0f, 347f, 123f, 113f);
		wallRegion[2][1] = new TextureRegion(items, 127f, 347f, 123f, 113f);
		wallRegion[2][2] = new TextureRegion(items, 127f, 347f, 123f, 113f);
		wallRegion[3][0] = new TextureRegion(items, 0f, 465f, 206f, 198f);
		wallRegion[3][1] = new TextureRegion(items, 212f, 465f, 206f, 198f);
		wallRegion[3][2] = new TextureRegion(items, 424f, 465f, 206f, 198f);
		wallRegion[4][0] = new TextureRegion(items, 0f, 667f, 108f, 79f);
		wallRegion[4][1] = new TextureRegion(items, 114f, 667f, 108f, 79f);
		wallRegion[4][2] = new TextureRegion(items, 114f, 667f, 108f, 79f);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM4.ogg");
		// The music loops at half volume. Playback starts through the screen's playMusic().
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		clonkSound = game.getAudio().newSound("sound/old/clonk.ogg");
		hammeringWallSound = game.getAudio().newSound("sound/hammering_wall.ogg");
	}

	public void reload() {
		super.reload();
		// The sheet texture is created in load() and rebuilt here as well, so load() must run
		// before reload().
		items.reload();
	}
}
