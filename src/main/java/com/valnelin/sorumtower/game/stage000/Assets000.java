/*
 * Tutorial-stage asset set. load() runs the shared AssetsIn loading plus console and inventory
 * assets, then cuts regions from three atlas textures. It picks other rectangles when Settings
 * reports Japanese, and opens looping background music and a tutorial sound. reload() re-uploads
 * the three textures after the parent's reload, so it needs a call for every texture load()
 * creates. The constructor loads at once.
 */
package com.valnelin.sorumtower.game.stage000;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets000 extends AssetsIn {

	public Texture items;
	public TextureRegion titleRegion;
	public TextureRegion handTouchRegion;
	public TextureRegion handDragRegion;
	public TextureRegion circleTouchRegion;
	public TextureRegion arrowDragRegion;
	public TextureRegion inventoryItemRegion;
	public TextureRegion hammerRegion;
	
	public Texture items08;
	/**
	 * Two frames of the skip button, indices 0 and 1, filled in load() from language-specific
	 * rectangles.
	 */
	public TextureRegion [] skipButtonRegion = new TextureRegion[2];

	public Texture bottom;
	public TextureRegion bottomRegion;
	public TextureRegion hallwayBottomRegion;
	public TextureRegion doorBottomRegion;
	
	public Music backgroundMusic;
	public Sound tutorialCorrectSound;
	
	public Assets000(GLGame game) {
		super();
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		
		load_console(game);
		load_inventory(game);
		
		items = new Texture(game, "tutorial.png");
		if (Settings.isJapanese()) {
			final float add_w = 200.f;
			// The Japanese title is 200 wider and centred on the same span: x = 118 - 100 = 18,
			// width 277 + 200 = 477.
			titleRegion = new TextureRegion(items,118.0f - add_w/2.f,420.f,277.f+add_w,92.0f);
		} else {
			titleRegion = new TextureRegion(items,0.0f,0.f,438.0f,92.0f);
		}
		handTouchRegion = new TextureRegion(items,0.0f,123.f,141.0f,141.0f);
		handDragRegion = new TextureRegion(items,143.0f,129.f,112.0f,189.0f);
		circleTouchRegion = new TextureRegion(items,258.0f,123.f,124.0f,124.0f);
		arrowDragRegion = new TextureRegion(items,384.0f,123.f,114.0f,59.0f);
		inventoryItemRegion = new TextureRegion(items,384.0f,185.f,98.0f,72.0f);
		hammerRegion = new TextureRegion(items,384.0f,261.f,64.0f,98.0f);
		
		items08 = new Texture(game, "intro_butt.png");
		if (Settings.isJapanese()) {
			// Japanese skip frames are larger, 161 by 42 stacked at y 71 and 117, instead of 99 by
			// 32 at y 0 and 35.
			skipButtonRegion[0] = new TextureRegion(items08, 0.0f, 71.0f, 161.0f, 42.0f);
			skipButtonRegion[1] = new TextureRegion(items08, 0.0f,117.0f, 161.0f, 42.0f);
		} else {
			skipButtonRegion[0] = new TextureRegion(items08, 0.0f, 0.0f, 99.0f, 32.0f);
			skipButtonRegion[1] = new TextureRegion(items08, 0.0f,35.0f, 99.0f, 32.0f);
		}
		
		bottom = new Texture(game, "elevator_bottom.png");
		bottomRegion = new TextureRegion(bottom, 0.0f, 0.0f, 560.0f, 560.0f);
		hallwayBottomRegion = new TextureRegion(bottom, 564.0f, 0.0f, 270.0f, 159.0f);
		doorBottomRegion = new TextureRegion(bottom, 0.0f, 564.0f, 340.0f, 211.0f);
		
		// The music is created looping at half volume, and load() does not start it.
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM4.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		tutorialCorrectSound = game.getAudio().newSound("sound/tutorial_correct.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		items.reload();
		items08.reload();
		bottom.reload();
	}
	
}
