/*
 * Loads the stage's own two textures, their region tables, looping background music and two
 * sounds, on top of what AssetsIn loads. The constructor runs load at once, so every field is
 * filled before use. reload refreshes the base assets first and then both textures.
 */
package com.valnelin.sorumtower.game.stage044;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets044 extends AssetsIn {

	/**
	 * Sizes both region arrays. load fills entries 0 to 2 of each, and the screen uses the same
	 * count to build and draw its buttons and backgrounds.
	 */
	public static final int ITEMS_NUM = 3;

	// 게임 전용 이미지 텍스쳐와 텍스쳐 영역
	public Texture items;
	public Texture item2;

	// stage 목차에 따라 전용 이미지 할당
	public TextureRegion colorBGRegion[] = new TextureRegion[ITEMS_NUM];
	public TextureRegion colorButtonRegion[] = new TextureRegion[ITEMS_NUM];

	// 게임 전용 배경음악 , 음향 효과
	public Music backgroundMusic;
	public Sound colorButtonClickSound;
	public Sound colorLightsOnSound;

	public Assets044(GLGame game) {
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);

		load_console(game);

		items = new Texture(game, "stage_015.jpg");
		// Each background region is a 500 by 500 cut of the jpg texture, and the screen draws it
		// at 800 by 800, so it is scaled up.
		colorBGRegion[0] = new TextureRegion(items, 0f, 0f, 500f, 500f);
		colorBGRegion[1] = new TextureRegion(items, 506f, 0f, 500f, 500f);
		colorBGRegion[2] = new TextureRegion(items, 0f, 510f, 500f, 500f);

		item2 = new Texture(game, "stage_015.png");
		colorButtonRegion[0] = new TextureRegion(item2, 0f, 0f, 33f, 33f);
		colorButtonRegion[1] = new TextureRegion(item2, 35f, 0f, 34f, 34f);
		colorButtonRegion[2] = new TextureRegion(item2, 71f, 0f, 32f, 32f);

		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM1.ogg");
		// The music loops at half volume, and the screen starts it through playMusic when it
		// resumes.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		colorButtonClickSound = game.getAudio().newSound(
				"sound/color_button_click.ogg");
		colorLightsOnSound = game.getAudio().newSound(
				"sound/color_lights_on.ogg");

	}

	@Override
	public void reload() {
		super.reload();
		// items and item2 must already exist here, which holds because the constructor runs load
		// before reload can be called.
		items.reload();
		item2.reload();
	}

}
