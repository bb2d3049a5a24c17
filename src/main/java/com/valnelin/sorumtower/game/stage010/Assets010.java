/*
 * Loads this stage's texture sheet and regions, a two-frame bug animation, two looping music
 * tracks and four sound effects, after the parent's shared, console and inventory assets; reload
 * restores the texture on resume.
 */
package com.valnelin.sorumtower.game.stage010;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets010 extends AssetsIn {
	
	public Texture items;
	public TextureRegion[] windowRegion = new TextureRegion[2];
	public TextureRegion hammerRegion;
	public TextureRegion bugRegion;
	public TextureRegion bugZoomRegion;
	public TextureRegion inventoryItemRegion;
	/**
	 * Index 0 is the stage track. Index 1 is the bug loop, set louder at 0.75, which
	 * GameStage010Screen plays only while bugs are loose.
	 */
	public Music[] backgroundMusic = new Music[2];
	public Sound glassKnockSound;
	public Sound brokenWindowSound;
	public Sound bugShowSound;
	public Sound bugCrushSound;
	public Animation bugAnimation;
	
	public Assets010(GLGame game) {
		super();

		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_console(game);
		load_inventory(game);
		items = new Texture(game, "stage_003.png");
		// The screen draws this region at 609 by 582, a scale of about 1.52 on both axes.
		bugZoomRegion = new TextureRegion(items, 0, 0, 400, 382);
		windowRegion[0] = new TextureRegion(items, 427, 183, 85, 179);
		windowRegion[1] = new TextureRegion(items, 427, 0, 85, 179);
		hammerRegion = new TextureRegion(items, 48, 388, 64, 98);
		inventoryItemRegion = new TextureRegion(items, 114, 388, 97, 82);
		// Two frames of 0.1 seconds each; the screen samples it with each bug's stateTime.
		bugAnimation = new Animation(0.1f, 
				new TextureRegion(items, 217, 388, 70, 78), 
				new TextureRegion(items, 290, 388, 70, 78)
				);
		bugRegion = new TextureRegion(items, 363, 388, 70, 78);

		backgroundMusic[0] = game.getAudio().newMusic("sound/BGM/BGM4.ogg");
		backgroundMusic[0].setLooping(true);
		backgroundMusic[0].setVolume(0.5f);
		backgroundMusic[1] = game.getAudio().newMusic("sound/bug_sound.ogg");
		backgroundMusic[1].setLooping(true);
		backgroundMusic[1].setVolume(0.75f);
		glassKnockSound = game.getAudio().newSound("sound/glass_knock.ogg");
		brokenWindowSound = game.getAudio().newSound("sound/old/broken_window.ogg");
		bugCrushSound = game.getAudio().newSound("sound/bug_crush.ogg");
		bugShowSound = game.getAudio().newSound("sound/bug_show.ogg");
	}

	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
