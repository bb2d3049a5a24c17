/*
 * Loads stage 14's texture regions, looping background music and monster sound when constructed.
 * This runs after the base class's own load and the console assets. reload is called by the screen
 * on resume. It rebuilds the base textures and the items texture, and leaves the music and sound
 * objects as first loaded.
 */
package com.valnelin.sorumtower.game.stage014;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets014 extends AssetsIn {

	/**
	 * Also sets the size of the screen's hint-number list and the length of its draw loop, so the
	 * list, the loop and the region array all stay the same length.
	 */
	public static final int NUMBURS_NUM = 6;

	public Texture items;

	public TextureRegion darkBGRegion;
	public TextureRegion darkViewRegion;
	/**
	 * Length is NUMBURS_NUM, because the screen indexes this array and the hint numbers in one
	 * loop.
	 */
	public TextureRegion[] hintNumberRegion = new TextureRegion[NUMBURS_NUM];
	public TextureRegion monsterFaceRegion;
	public TextureRegion hintArrowRegion;

	public Music backgroundMusic;

	public Sound monsterCryingSound;

	public Assets014(GLGame glGame) {
		load(glGame);
	}

	public void load(GLGame glGame) {
		super.load(glGame);

		load_console(glGame);

		items = new Texture(glGame, "stage_025.png");
		darkBGRegion = new TextureRegion(items, 0, 0, 560, 560);
		darkViewRegion = new TextureRegion(items, 784, 0, 240, 600);
		// Each index here matches the HintNumber of the same index. Its WIDTH[i] and HEIGHT[i] set
		// the size drawn on screen.
		hintNumberRegion[0] = new TextureRegion(items, 564, 0, 146, 287);
		hintNumberRegion[1] = new TextureRegion(items, 564, 292, 99, 181);
		hintNumberRegion[2] = new TextureRegion(items, 715, 0, 64, 145);
		hintNumberRegion[3] = new TextureRegion(items, 666, 292, 39, 84);
		hintNumberRegion[4] = new TextureRegion(items, 715, 295, 44, 150);
		hintNumberRegion[5] = new TextureRegion(items, 715, 148, 32, 144);
		monsterFaceRegion = new TextureRegion(items, 404, 624, 400, 400);
		hintArrowRegion = new TextureRegion(items, 0, 624, 400, 400);

		backgroundMusic = glGame.getAudio().newMusic("sound/night_vision.ogg");
		// The music loops at half volume. Playback itself starts from the screen's playMusic on
		// resume.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		monsterCryingSound = glGame.getAudio().newSound("sound/monster_crying.ogg");
	}

	public void reload() {
		super.reload();

		items.reload();
	}

}
