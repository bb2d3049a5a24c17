/*
 * Loads the episode-three assets on top of the base, console and inventory assets. It creates one
 * texture sheet, cuts two animations from it, and opens looping background music and two sound
 * effects. The constructor calls load itself, so every field is filled when construction returns;
 * reload restores the sheet after the base reload.
 */
package com.valnelin.sorumtower.game.episode003;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsE;

public class AssetsE003 extends AssetsE {
	public Texture items;
	public Animation rootManMoveAnimation;
	public Animation rootManAttackAnimation;
	public Music backgroundMusic;
	public Sound vesselmanComingSound;
	public Sound vesselmanFaceSound;
	
	public AssetsE003(GLGame game) {
		super();
		this.load(game);
	}
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		load_console(game);
		load_inventory(game);
		
		items = new Texture(game, "episode_003.png");
		// Frames sit on a grid: column and row times 342 give the corner, and each region is 340
		// square, so a 2-pixel gap separates neighbours. Seven frames are shown for 0.1 s each.
		rootManMoveAnimation = new Animation(0.1f,
				new TextureRegion(items, 0, 0, 340.0f, 340.0f),
				new TextureRegion(items, 342.0f, 0, 340.0f, 340.0f),
				new TextureRegion(items, 342.0f * 2, 0, 340.0f, 340.0f),
				new TextureRegion(items, 0, 342.0f, 340.0f, 340.0f),
				new TextureRegion(items, 342.0f, 342.0f, 340.0f, 340.0f),
				new TextureRegion(items, 342.0f, 342.0f, 340.0f, 340.0f),
				new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f)
			);
		// Fifteen frames at 0.1 s: one cell is held for nine frames, then it alternates with the
		// cell at row two, column zero.
		rootManAttackAnimation = new Animation(0.1f,
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 0, 342.0f * 2, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 0, 342.0f * 2, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f),
			new TextureRegion(items, 0, 342.0f * 2, 340.0f, 340.0f),
			new TextureRegion(items, 342.0f * 2, 342.0f, 340.0f, 340.0f)
		);
		
		// The music loops at half volume; the screen starts it through playMusic on resume.
		backgroundMusic = game.getAudio().newMusic("sound/vesselman_bgm.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		vesselmanComingSound = game.getAudio().newSound("sound/vesselman_coming.ogg");
		vesselmanFaceSound = game.getAudio().newSound("sound/vesselman_face.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		// The sheet is reloaded after the base assets; the screen's resume calls this before
		// restarting music.
		items.reload();
	}
}
