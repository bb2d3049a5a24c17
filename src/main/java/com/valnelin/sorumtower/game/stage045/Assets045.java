/*
 * Loads stage 45's sprite sheet and music. The sheet is cut into a frame, a bracket, and a normal
 * and a pressed image for each key. Both key arrays are indexed by the digit a key shows, 0 to 8,
 * not by its grid cell. The background track loops at half volume, and reload restores the sheet
 * after the base class reloads its own assets.
 */
package com.valnelin.sorumtower.game.stage045;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets045 extends AssetsOut
{
	public static final int NUMS_NUM = 9;
	public Music backgroundMusic;

	public Texture items;

	public TextureRegion numFrameRegion;
	public TextureRegion bracketRegion; // [0,0]
	public TextureRegion [] numKeyRegion = new TextureRegion[NUMS_NUM];
	public TextureRegion [] numClickRegion = new TextureRegion[NUMS_NUM];

	public Assets045(GLGame game)
	{
		super();
		load(game);
	}

	@Override
	public void load(GLGame game)
	{
		// The base assets load first, then this stage's sheet and music are added on top.
		super.load(game);

		items = new Texture(game, "stage_006.png");

		numFrameRegion = new TextureRegion(items, 252, 0, 150, 151);

		bracketRegion = new TextureRegion(items, 0, 0, 250, 332);

		// Every key image is 83 by 83 pixels; only the sheet offsets differ from digit to digit.
		numKeyRegion[0] = new TextureRegion(items, 0, 335, 83, 83);
		numKeyRegion[1] = new TextureRegion(items, 0, 420, 83, 83);
		numKeyRegion[2] = new TextureRegion(items, 254, 156, 83, 83);
		numKeyRegion[3] = new TextureRegion(items, 255, 243, 83, 83);
		numKeyRegion[4] = new TextureRegion(items, 170, 335, 83, 83);
		numKeyRegion[5] = new TextureRegion(items, 170, 421, 83, 83);
		numKeyRegion[6] = new TextureRegion(items, 340, 335, 83, 83);
		numKeyRegion[7] = new TextureRegion(items, 340, 422, 83, 83);
		numKeyRegion[8] = new TextureRegion(items, 429, 0, 83, 83);

		// keys 4 and 7 are fixed and have no clicked image
		numClickRegion[0] = new TextureRegion(items, 85, 335, 83, 83);
		numClickRegion[1] = new TextureRegion(items, 85, 420, 83, 83);
		numClickRegion[2] = new TextureRegion(items, 341, 156, 83, 83);
		numClickRegion[3] = new TextureRegion(items, 342, 243, 83, 83);
		// This slot stays null, so any drawing code must check for null; the screen only draws
		// digits 4 and 7 with numKeyRegion.
		numClickRegion[4] = null;
		numClickRegion[5] = new TextureRegion(items, 255, 420, 83, 83);
		numClickRegion[6] = new TextureRegion(items, 425, 335, 83, 83);
		numClickRegion[7] = null;
		numClickRegion[8] = new TextureRegion(items, 429, 85, 83, 83);

		// Audio
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM2.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
	}

	@Override
	public void reload()
	{
		super.reload();
		items.reload();
	}
}
