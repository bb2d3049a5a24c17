/*
 * Loads this stage's single atlas, its music and its sounds. From the atlas it cuts
 * language-specific hint labels, four skull patterns with two frames each, two lamp frames and a
 * socket region. The constructor allocates the region arrays before load() fills them. reload()
 * re-uploads the atlas after the base assets.
 */
package com.valnelin.sorumtower.game.stage039;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets039 extends AssetsOut {
	
	/**
	 * The number of distinct skull and hint patterns. It sizes hintRegion and the first dimension
	 * of skullRegion.
	 */
	public static final int PATTERNS_NUM = 4;
	/**
	 * The number of skull objects the screen places. It is not a region count, since the regions
	 * exist only per pattern.
	 */
	public static final int SKULLS_NUM = 11;
	
	public Texture items;
	public TextureRegion darkBGRegion;
	public TextureRegion[] hintRegion;
	public TextureRegion[][] skullRegion;
	public TextureRegion[] lampRegion;
	public TextureRegion socketRegion;
	
	public Music backgroundMusic;
	public Sound timerLightOnSound;
	public Sound timerLightOffSound;
	public Sound skullFlyingSound;
	
	/**
	 * The arrays must exist before load() runs, because load() writes into them by index.
	 */
	public Assets039(GLGame game) {
		super();
		skullRegion = new TextureRegion[PATTERNS_NUM][2];
		hintRegion = new TextureRegion[PATTERNS_NUM];
		lampRegion = new TextureRegion[2];
		load(game);
	}

	@Override
	public void load(GLGame game) {
		// Base and inventory assets load first, so shared sounds and textures are ready before the
		// stage's own assets.
		super.load(game);
		load_inventory(game);
		
		items = new Texture(game, "stage_046.png");
		
		darkBGRegion = new TextureRegion(items, 0, 0, 560, 560);
		
		// Hint labels come from different atlas rows per language. Index i holds the label for
		// skull pattern i, so both branches must keep the same pattern-to-index order.
		if (Settings.isJapanese()) {
			hintRegion[0] = new TextureRegion(items, 567, 423, 280, 31);
			hintRegion[1] = new TextureRegion(items, 567, 321, 280, 31);
			hintRegion[2] = new TextureRegion(items, 567, 389, 280, 31);
			hintRegion[3] = new TextureRegion(items, 567, 355, 280, 31);
		} else {
			hintRegion[0] = new TextureRegion(items, 567, 102, 280, 31);
			hintRegion[1] = new TextureRegion(items, 567, 0, 280, 31);
			hintRegion[2] = new TextureRegion(items, 567, 68, 280, 31);
			hintRegion[3] = new TextureRegion(items, 567, 34, 280, 31);
		}
		
		// The first index is the pattern and the second is the frame. Frame 1 sits 293 pixels
		// below frame 0 in the atlas, and the screen picks the frame through Skull.getRegion().
		skullRegion[0][0] = new TextureRegion(items, 851,   0, 85, 142);
		skullRegion[0][1] = new TextureRegion(items, 851, 293, 85, 142);
		skullRegion[1][0] = new TextureRegion(items, 939,   0, 85, 142);
		skullRegion[1][1] = new TextureRegion(items, 939, 293, 85, 142);
		skullRegion[2][0] = new TextureRegion(items, 851, 146, 85, 142);
		skullRegion[2][1] = new TextureRegion(items, 851, 439, 85, 142);
		skullRegion[3][0] = new TextureRegion(items, 939, 146, 85, 142);
		skullRegion[3][1] = new TextureRegion(items, 939, 439, 85, 142);
		
		// These two lamp frames are selected by Lamp.getRegion() when the screen draws the lamp.
		lampRegion[0] = new TextureRegion(items, 567, 140, 77, 77);
		lampRegion[1] = new TextureRegion(items, 649, 140, 77, 77);
		
		socketRegion = new TextureRegion(items, 567, 224, 81, 80);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM2.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		// accessGrantedSound is an inherited field, and it is filled here for the level-end press.
		accessGrantedSound = game.getAudio().newSound("sound/access_granted.ogg");
		
		timerLightOnSound = game.getAudio().newSound("sound/timer_light_on.ogg");
		timerLightOffSound = game.getAudio().newSound("sound/timer_light_off.ogg");
		skullFlyingSound = game.getAudio().newSound("sound/skull_flying.ogg");
	}
	
	/**
	 * Only the atlas texture is re-uploaded here beyond what the base class reloads. Sounds and
	 * music are left as loaded.
	 */
	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
