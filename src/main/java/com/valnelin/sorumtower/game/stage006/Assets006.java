/*
 * Loads the stage 6 textures, regions, animation, music and sound on top of the shared assets
 * loaded by AssetsIn. The constructor allocates the arrays first because load fills them by index.
 * reload rebuilds only the two stage textures after the base reload and does not reload any audio.
 */
package com.valnelin.sorumtower.game.stage006;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets006 extends AssetsIn {
	public Music[] backgroundMusic;
	
	// 배경
	public Texture items;
	public TextureRegion darkBGRegion;
	
	// 물이 찬 그릇 버튼
	public static final int BUTTONS_NUM = 4;
	public TextureRegion[] offButtonRegion;
	
	public Texture water;
	public Animation waterAnimation;
	public Sound waterFillSound;
	
	public Assets006 (GLGame game) {
		// BUTTONS_NUM sizes this array to match the four WaterButton objects, and the screen draws
		// region i for button i.
		offButtonRegion = new TextureRegion[BUTTONS_NUM];
		backgroundMusic = new Music[2];
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		// Background
		items = new Texture(game, "stage_031.png");
		darkBGRegion = new TextureRegion(items, 0, 0, 400, 400);
		offButtonRegion[0] = new TextureRegion(items, 402, 0, 25, 24);
		offButtonRegion[1] = new TextureRegion(items, 402, 27, 25, 21);
		offButtonRegion[2] = new TextureRegion(items, 402, 51, 32, 20);
		offButtonRegion[3] = new TextureRegion(items, 402, 74, 18, 26);
		water = new Texture(game, "bloody_rotate.png");
		// Six frames at 0.1 s each: the four 300 by 500 quadrants of the sheet, then two of them
		// again, so the loop returns through earlier frames before it restarts.
		waterAnimation = new Animation(0.1f, 
				new TextureRegion(water, 0, 0, 300, 500),
				new TextureRegion(water, 304, 0, 300, 500),
				new TextureRegion(water, 0, 508, 300, 500),
				new TextureRegion(water, 304, 508, 300, 500),
				new TextureRegion(water, 0, 508, 300, 500),
				new TextureRegion(water, 304, 0, 300, 500)
				);	
		
		// Sound
		backgroundMusic[0] = game.getAudio().newMusic("sound/BGM/BGM2.ogg");
		backgroundMusic[0].setLooping(true);
		backgroundMusic[0].setVolume(0.5f);
		
		backgroundMusic[1] = game.getAudio().newMusic("sound/water_balance_bgm.ogg");
		backgroundMusic[1].setLooping(true);
		backgroundMusic[1].setVolume(0.75f);
		
		waterFillSound = game.getAudio().newSound("sound/water_fill.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		items.reload();
		water.reload();
	}
}
