/*
 * Loads the stage's art and audio: one texture atlas cut into a background, four button regions,
 * four fixed-laser regions and one moving-laser region, plus two looping music tracks and one
 * sound. The constructor sizes the arrays and then calls load, which runs the inherited and
 * inventory loading before filling them. reload rebuilds only the inherited assets and the atlas
 * texture.
 */
package com.valnelin.sorumtower.game.stage004;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets004 extends AssetsIn {
	public static final int	FIXED_LASERS_NUM	= 4;
	public static final int	MUSIC_NUM			= 2;

	public Texture			items;

	public TextureRegion	darkBGRegion;
	public TextureRegion[]	offButtonRegion;
	public TextureRegion[]	fixedLaserRegion;
	public TextureRegion	movingLaserRegion;

	public Music[]			backgroundMusic;
	
	public Sound			laserDetectSound;

	public Assets004(GLGame glGame) {
		// The arrays must exist before load, which writes indices 0 to 3 and 0 to 1 directly into
		// them.
		offButtonRegion = new TextureRegion[FIXED_LASERS_NUM];
		fixedLaserRegion = new TextureRegion[FIXED_LASERS_NUM];
		backgroundMusic = new Music[MUSIC_NUM];

		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		super.load(glGame);
		load_inventory(glGame);

		items = new Texture(glGame, "stage_013.png");

		darkBGRegion = new TextureRegion(items, 0, 0, 560, 560);
		
		offButtonRegion[0] = new TextureRegion(items, 564, 303, 20, 30);
		offButtonRegion[1] = new TextureRegion(items, 564, 335, 28, 19);
		offButtonRegion[2] = new TextureRegion(items, 586, 303, 25, 26);
		offButtonRegion[3] = new TextureRegion(items, 594, 331, 13, 27);

		fixedLaserRegion[0] = new TextureRegion(items, 0, 567, 300, 300);
		fixedLaserRegion[1] = new TextureRegion(items, 303, 567, 300, 300);
		fixedLaserRegion[2] = new TextureRegion(items, 564, 0, 300, 300);
		fixedLaserRegion[3] = new TextureRegion(items, 607, 567, 300, 300);
		
		movingLaserRegion = new TextureRegion(items, 870, 0, 154, 485);

		backgroundMusic[0] = glGame.getAudio().newMusic("sound/BGM/BGM4.ogg");
		backgroundMusic[0].setLooping(true);
		backgroundMusic[0].setVolume(0.5f);
		
		// The stage screen plays this track while running or after game over, and the first track
		// otherwise.
		backgroundMusic[1] = glGame.getAudio().newMusic("sound/laser_sound.ogg");
		backgroundMusic[1].setLooping(true);
		backgroundMusic[1].setVolume(0.75f);
		
		laserDetectSound = glGame.getAudio().newSound("sound/old/laser.ogg");
	}

	@Override
	public void reload() {
		super.reload();

		items.reload();
	}
}
