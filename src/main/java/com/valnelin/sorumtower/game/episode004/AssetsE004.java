/*
 * Loads episode four's art and audio on top of the shared assets. The base load runs first, then
 * the console and inventory sets. Next comes one sprite sheet, which every animation and the
 * finish image are cut from, and last the looping music and three sound effects. The screen reads
 * these public fields directly. It calls reload after resuming, which re-uploads this sheet beyond
 * what the base reloads.
 */
package com.valnelin.sorumtower.game.episode004;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsE;

public class AssetsE004 extends AssetsE {
	public Animation standbyAnimation;
	public Animation moveAnimation;
	public Animation attackAnimation;
	public TextureRegion finishRegion;
	public Music backgroundMusic;
	public Sound girlLaughingSound;
	public Sound girlScreamSound;
	public Sound girlBiteSound;
	public Texture items;

	public AssetsE004(GLGame glGame) {
		// All loading happens in the constructor, so every field is set once it returns.
		load(glGame);
	}
	
	@Override
	public void load(GLGame glGame) {
		super.load(glGame);
		load_console(glGame);
		load_inventory(glGame);
		
		this.items = new Texture(glGame, "episode_004.png");
		
		// Twenty-two frames at 0.1 each: eleven cells played forward, then the same eleven in
		// reverse, so the looping idle ends on its first pose instead of jumping back to it.
		this.standbyAnimation = new Animation(0.1f,
				new TextureRegion(items, 0,  0,  121, 160),
				new TextureRegion(items, 123,  0,  121, 160),
				new TextureRegion(items, 248,  0,  121, 160),
				new TextureRegion(items, 371,  0,  121, 160),
				new TextureRegion(items, 496,  0,  121, 160),
				new TextureRegion(items, 621,  0,  121, 160),
				new TextureRegion(items, 746,  0,  121, 160),
				new TextureRegion(items, 869,  0,  121, 160),
				
				new TextureRegion(items, 0,  164,  121, 160),
				new TextureRegion(items, 123,  164,  121, 160),
				new TextureRegion(items, 248,  164,  121, 160),
				
				new TextureRegion(items, 248,  164,  121, 160),
				new TextureRegion(items, 123,  164,  121, 160),
				new TextureRegion(items, 0,  164,  121, 160),
				new TextureRegion(items, 869,  0,  121, 160),
				new TextureRegion(items, 746,  0,  121, 160),
				new TextureRegion(items, 621,  0,  121, 160),
				new TextureRegion(items, 496,  0,  121, 160),
				new TextureRegion(items, 371,  0,  121, 160),
				new TextureRegion(items, 248,  0,  121, 160),
				new TextureRegion(items, 123,  0,  121, 160),
				new TextureRegion(items, 0,  0,  121, 160));
		// Opens on the standby's first cell, the pose the standby loop also ends on, so the walk
		// starts from where the idle left off.
		this.moveAnimation = new Animation(0.1f,
				new TextureRegion(items, 0,  0,  121, 160),
				new TextureRegion(items, 371,  164,  121, 160),
				new TextureRegion(items, 496,  164,  121, 160));
		// Two larger cells held 0.25 each; the screen draws them stretched to the attack's 800 by
		// 800 size.
		this.attackAnimation = new Animation(0.25f,
				new TextureRegion(items, 621,  164,  300, 300),
				new TextureRegion(items, 621,  471,  400, 400));
		this.finishRegion = new TextureRegion(items, 0,  333,  560, 560);
		
		this.backgroundMusic = glGame.getAudio().newMusic("sound/demon_girls_bgm.ogg");
		this.backgroundMusic.setLooping(true);
		// Starts quiet at 0.1, the same value the screen's fade-in begins from.
		this.backgroundMusic.setVolume(0.1f);
		this.girlLaughingSound = glGame.getAudio().newSound("sound/girl_laughing.ogg");
		this.girlScreamSound = glGame.getAudio().newSound("sound/girl_scream.ogg");
		this.girlBiteSound = glGame.getAudio().newSound("sound/girl_bite.ogg");
		
	}
	
	@Override
	public void reload() {
		super.reload();
		// The screen's resume calls this, so the episode sheet is uploaded again along with
		// whatever the base reloads.
		this.items.reload();
	}
}
