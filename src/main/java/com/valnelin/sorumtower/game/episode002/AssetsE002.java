/*
 * Loads the episode-2 assets: one sprite sheet cut into four animations and a finish image, a
 * looping background track and three effect sounds. The constructor runs load() at once, so an
 * instance is usable as soon as it exists. Episode002Screen builds one as a field and calls
 * reload() from resume() to restore the sheet.
 */
package com.valnelin.sorumtower.game.episode002;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsE;

public class AssetsE002 extends AssetsE {
	/**
	 * The single sheet that every region below is cut from, so it is the only episode texture
	 * reload() has to restore.
	 */
	public Texture items;
	public Animation standbyAnimation;
	public Animation move1Animation;
	public Animation move2Animation;
	public Animation attackAnimation;
	public TextureRegion finishRegion;
	
	public Sound prisonerStandbySound;
	public Sound prisonerRuncloserSound;
	public Sound prisonerHitSound;
	
	public Music backgroundMusic;
	
	public AssetsE002(GLGame game) {
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_console(game);
		load_inventory(game);
		
		items = new Texture(game, "episode_002.png");
		// Each region takes the sheet and a pixel rectangle (x, y, width, height); move1 opens on
		// the same frame at (106, 490) that standby ends on.
		standbyAnimation = new Animation(0.5f, new TextureRegion(items, 0, 490, 103, 110), new TextureRegion(items, 106, 490, 103, 110));
		move1Animation = new Animation(0.07f, new TextureRegion(items, 106, 490, 103, 110), new TextureRegion(items, 213, 490, 103, 110), new TextureRegion(items, 319, 490, 103, 110));
		move2Animation = new Animation(0.05f, new TextureRegion(items, 0, 0, 160, 241), new TextureRegion(items, 164, 0, 160, 241), new TextureRegion(items, 328, 0, 160, 241), new TextureRegion(items, 492, 0, 160, 241), new TextureRegion(items, 656, 0, 160, 241), new TextureRegion(items, 820, 0, 160, 241), new TextureRegion(items, 0, 243, 160, 241), new TextureRegion(items, 164, 243, 160, 241), new TextureRegion(items, 328, 243, 160, 241), new TextureRegion(items, 492, 243, 160, 241), new TextureRegion(items, 656, 243, 160, 241), new TextureRegion(items, 820, 243, 160, 241),new TextureRegion(items, 820, 243, 160, 241));
		attackAnimation = new Animation(0.25f, new TextureRegion(items, 0, 690, 334, 334), new TextureRegion(items, 344, 690, 334, 334));
		finishRegion = new TextureRegion(items, 688, 690, 334, 334);
		
		// The track is set to loop at half volume at load time, before anything plays it.
		backgroundMusic = game.getAudio().newMusic("sound/prisoner_bgm.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		prisonerStandbySound = game.getAudio().newSound("sound/prisoner_bgm.ogg");
		prisonerRuncloserSound = game.getAudio().newSound("sound/prisoner_runcloser.ogg");
		prisonerHitSound = game.getAudio().newSound("sound/prisoner_hit.ogg");
	}

	@Override
	public void reload() {
		// Base assets reload first, then the episode sheet, because after the OpenGL context is
		// lost the texture must be uploaded again before present() draws from it.
		super.reload();
		items.reload();
	}
}
