/*
 * Loads the stage 42 textures, music and sounds on top of the shared assets from AssetsIn and the
 * console assets. Every image region is cut from the one items texture. The constructor runs load
 * at once, and reload reloads that texture again after the shared reload.
 */
package com.valnelin.sorumtower.game.stage042;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets042 extends AssetsIn {
	public static final int	MIRRORS_NUM	= 3;

	public Texture			items;
	public TextureRegion	directionRegion;
	public TextureRegion	hintRegion;
	/**
	 * Each mirror has two regions of the same size, and the mirror's region index picks one at
	 * draw time. For mirror 0 both are 210 by 394, matching Mirror.WIDTH[0] and HEIGHT[0].
	 */
	public TextureRegion[][]	mirrorRegion	= new TextureRegion[MIRRORS_NUM][2];
	public TextureRegion[]	mirrorZoomRegion	= new TextureRegion[MIRRORS_NUM];

	public Music			backgroundMusic;

	public Sound			mirrorTapSound;
	public Sound			helpUsHumanSound;

	public Assets042(GLGame game) {
		super();
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_console(game);

		items = new Texture(game, "stage_029.png");

		mirrorRegion[0][0] = new TextureRegion(items, 214, 0, 210, 394);
		mirrorRegion[0][1] = new TextureRegion(items, 0, 0, 210, 394);
		mirrorRegion[1][0] = new TextureRegion(items, 274, 845, 120, 179);
		mirrorRegion[1][1] = new TextureRegion(items, 150, 845, 120, 179);
		mirrorRegion[2][0] = new TextureRegion(items, 74, 398, 70, 543);
		mirrorRegion[2][1] = new TextureRegion(items, 0, 398, 70, 543);

		mirrorZoomRegion[0] = new TextureRegion(items, 150, 398, 480, 371);
		mirrorZoomRegion[1] = new TextureRegion(items, 638, 389, 350, 446);
		mirrorZoomRegion[2] = new TextureRegion(items, 428, 0, 480, 371);

		directionRegion = new TextureRegion(items, 400, 845, 274, 130);
		hintRegion = new TextureRegion(items, 912, 0, 112, 71);

		// The music loops at half volume, and the screen starts it from playMusic on resume.
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);

		mirrorTapSound = game.getAudio().newSound("sound/mirror_tap.ogg");
		helpUsHumanSound = game.getAudio().newSound("sound/help_us_human.ogg");
	}

	@Override
	public void reload() {
		super.reload();

		items.reload();
	}
}
