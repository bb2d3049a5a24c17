/*
 * Loads episode 1's texture, three dog animations, looping music and three sounds. The constructor
 * loads at once. reload adds only the items texture to whatever the base class reloads.
 */
package com.valnelin.sorumtower.game.episode001;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsE;

public class AssetsE001 extends AssetsE {
	public Texture items;
	public Animation standbyAnimation, moveAnimation, attackAnimation;
	public Music backgroundMusic;
	public Sound grrrSound, barkingSound, dogBiteSound;

	public AssetsE001(GLGame game) {
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_console(game);
		load_inventory(game);
		items = new Texture(game, "episode_001.png");
		// Every frame shares one duration, so listing the region at 236,0 three times holds that
		// pose three times as long as the first frame.
		standbyAnimation = new Animation(0.75f,
				new TextureRegion(items, 0, 0, 230, 330),
				new TextureRegion(items, 236, 0, 230, 330),
				new TextureRegion(items, 236, 0, 230, 330),
				new TextureRegion(items, 236, 0, 230, 330));
		// The final region is listed twice, so the last pose lasts two frame durations (0.2
		// seconds).
		moveAnimation = new Animation(0.1f,
				new TextureRegion(items, 236, 0, 230, 330),
				new TextureRegion(items, 472, 0, 230, 330),
				new TextureRegion(items, 708, 0, 230, 330),
				new TextureRegion(items, 0, 336, 230, 330),
				new TextureRegion(items, 0, 672, 230, 330),
				new TextureRegion(items, 236, 336, 230, 330),
				new TextureRegion(items, 236, 336, 230, 330));
		// The two attack frames are of different sizes, but the screen draws both at
		// WatchdogAttack's 800 by 800.
		attackAnimation = new Animation(0.25f,
				new TextureRegion(items, 236, 672, 300, 300),
				new TextureRegion(items, 544, 336, 480, 480));
		backgroundMusic = game.getAudio().newMusic("sound/dog_growl_bgm.ogg");
		// The music loops at half volume. Episode001Screen starts it on resume and stops it when
		// the dog barks.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		grrrSound = game.getAudio().newSound("sound/old/grrr.ogg");
		barkingSound = game.getAudio().newSound("sound/old/barking.ogg");
		dogBiteSound = game.getAudio().newSound("sound/dog_bite.ogg");
	}

	@Override
	public void reload() {
		super.reload();
		items.reload();
	}

}
