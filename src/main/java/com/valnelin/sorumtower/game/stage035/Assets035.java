/*
 * Loads this stage's sprite sheet, cuts the regions for the bracket, the number frame and the
 * number keys, and opens looping background music; the screen reads these public fields when it
 * draws. The key region arrays are indexed by the number a key shows, not by its grid cell. They
 * hold regions only for the numbers the screen treats as movable; the other slots stay null, so
 * drawing skips them. The screen calls reload on resume, and it runs the parent reload and then
 * the texture's own reload.
 */
package com.valnelin.sorumtower.game.stage035;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets035 extends AssetsOut {

	public Texture items;

	public TextureRegion bracketRegion;
	public TextureRegion numFrameRegion;
	public final static int NUMS_NUM = 16;
	/**
	 * Normal-state 62x62 key regions, indexed by key number 0..NUMS_NUM-1.
	 */
	public TextureRegion[] numKeyRegion = new TextureRegion[NUMS_NUM];
	/**
	 * Pressed-state 56x56 regions, with the same indexing and the same null slots as numKeyRegion.
	 */
	public TextureRegion[] numClickRegion = new TextureRegion[NUMS_NUM];
	public Music backgroundMusic;

	public Assets035(GLGame glGame) {
		super();
		// load runs inside the constructor, so every field is filled by the time construction
		// returns.
		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		super.load(glGame);

		items = new Texture(glGame, "stage_022.png");

		bracketRegion = new TextureRegion(items, 0, 0, 200, 266);
		numFrameRegion = new TextureRegion(items, 204, 0, 256, 256);

		// The non-null slots are 2, 4, 5, 8, 10, 11, 12 and 13, exactly the numbers the screen's
		// isMovable accepts; a null entry means a key with that number is not drawn.
		numKeyRegion[0] = null;
		numKeyRegion[1] = null;
		numKeyRegion[2] = new TextureRegion(items, 0, 334, 62, 62);
		numKeyRegion[3] = null;
		numKeyRegion[4] = new TextureRegion(items, 396, 270, 62, 62);
		numKeyRegion[5] = new TextureRegion(items, 330, 270, 62, 62);
		numKeyRegion[6] = null;
		numKeyRegion[7] = null;
		numKeyRegion[8] = new TextureRegion(items, 264, 270, 62, 62);
		numKeyRegion[9] = null;
		numKeyRegion[10] = new TextureRegion(items, 198, 270, 62, 62);
		numKeyRegion[11] = new TextureRegion(items, 132, 270, 62, 62);
		numKeyRegion[12] = new TextureRegion(items, 66, 270, 62, 62);
		numKeyRegion[13] = new TextureRegion(items, 0, 270, 62, 62);
		numKeyRegion[14] = null;
		numKeyRegion[15] = null;

		numClickRegion[0] = null;
		numClickRegion[1] = null;
		numClickRegion[2] = new TextureRegion(items, 64, 399, 56, 56);
		numClickRegion[3] = null;
		numClickRegion[4] = new TextureRegion(items, 0, 399, 56, 56);
		numClickRegion[5] = new TextureRegion(items, 385, 334, 56, 56);
		numClickRegion[6] = null;
		numClickRegion[7] = null;
		numClickRegion[8] = new TextureRegion(items, 321, 334, 56, 56);
		numClickRegion[9] = null;
		numClickRegion[10] = new TextureRegion(items, 257, 334, 56, 56);
		numClickRegion[11] = new TextureRegion(items, 193, 334, 56, 56);
		numClickRegion[12] = new TextureRegion(items, 128, 334, 56, 56);
		numClickRegion[13] = new TextureRegion(items, 64, 334, 56, 56);
		numClickRegion[14] = null;
		numClickRegion[15] = null;

		// Loops at half volume and is started through the parent's playMusic when the screen
		// resumes.
		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM3.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);

	}

	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
