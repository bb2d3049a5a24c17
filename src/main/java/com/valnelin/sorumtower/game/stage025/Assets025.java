/*
 * Loads the stage's sprite sheet, its named texture regions, looping background music and the
 * access-granted sound on top of the shared assets from the parent class. The constructor runs
 * load right after the parent constructor, and reload refreshes the parent's assets before this
 * sheet's texture.
 */
package com.valnelin.sorumtower.game.stage025;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets025 extends AssetsOut {
	public Music backgroundMusic;
	public Texture items;
	public static final int LAMPS_NUM = 2;
	public static final int PUZZLES_NUM = 18;
	/**
	 * The lamp socket is 38x95 and each light 47x47, the same sizes the screen draws them at;
	 * every puzzle region is 78x78.
	 */
	public TextureRegion lampSocketRegion, wrongLightRegion, rightLightRegion, selectedPuzzleRegion, piecePuzzleRegion[] = new TextureRegion[PUZZLES_NUM];

	public Assets025(GLGame game) {
		super();
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		items = new Texture(game, "stage_030.png");

		lampSocketRegion = new TextureRegion(items, 245, 0, 38, 95);
		wrongLightRegion = new TextureRegion(items, 285, 0, 47, 47);
		rightLightRegion = new TextureRegion(items, 285, 50, 47, 47);
		selectedPuzzleRegion = new TextureRegion(items, 343, 0, 78, 78);
		// Pieces sit in a three-column grid, index i at column i % 3 and row i / 3, columns 82
		// pixels apart and rows about 82 apart; piece 7, for example, is column 1, row 2, at (82,
		// 165).
		piecePuzzleRegion[0] = new TextureRegion(items, 0, 0, 78, 78);
		piecePuzzleRegion[1] = new TextureRegion(items, 82, 0, 78, 78);
		piecePuzzleRegion[2] = new TextureRegion(items, 164, 0, 78, 78);
		piecePuzzleRegion[3] = new TextureRegion(items, 0, 82, 78, 78);
		piecePuzzleRegion[4] = new TextureRegion(items, 82, 82, 78, 78);
		piecePuzzleRegion[5] = new TextureRegion(items, 164, 82, 78, 78);
		piecePuzzleRegion[6] = new TextureRegion(items, 0, 165, 78, 78);
		piecePuzzleRegion[7] = new TextureRegion(items, 82, 165, 78, 78);
		piecePuzzleRegion[8] = new TextureRegion(items, 164, 165, 78, 78);
		piecePuzzleRegion[9] = new TextureRegion(items, 0, 247, 78, 78);
		piecePuzzleRegion[10] = new TextureRegion(items, 82, 247, 78, 78);
		piecePuzzleRegion[11] = new TextureRegion(items, 164, 247, 78, 78);
		piecePuzzleRegion[12] = new TextureRegion(items, 0, 329, 78, 78);
		piecePuzzleRegion[13] = new TextureRegion(items, 82, 329, 78, 78);
		piecePuzzleRegion[14] = new TextureRegion(items, 164, 329, 78, 78);
		piecePuzzleRegion[15] = new TextureRegion(items, 0, 411, 78, 78);
		piecePuzzleRegion[16] = new TextureRegion(items, 82, 411, 78, 78);
		piecePuzzleRegion[17] = new TextureRegion(items, 164, 411, 78, 78);

		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM1.ogg");
		// Loops at half volume; the screen starts playback through the parent's playMusic on
		// resume.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);

		accessGrantedSound = game.getAudio().newSound("sound/access_granted.ogg");
	}

	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
