/*
 * Loads every texture region, the music and the sounds for this stage from a single texture and
 * two sound files. The constructor calls load at once, so all fields are filled as soon as the
 * object exists. The eight-entry region arrays are indexed by a test tube's item number. The smoke
 * and O2 arrays hold null for items 1, 2 and 4, and the screen skips drawing those. reload
 * refreshes the shared assets and then this stage's texture.
 */
package com.valnelin.sorumtower.game.stage028;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets028 extends AssetsIn {

	/**
	 * Number of item kinds; it sizes the three region arrays, so an item number must be between 0
	 * and 7.
	 */
	public static final int TESTTUBES_NUM = 8;
	/**
	 * Number of test tube slots on screen; the screen creates and scans exactly this many tubes.
	 */
	public static final int POSTIONS_NUM = 3;

	/**
	 * Tube images indexed by item number; all eight entries are filled.
	 */
	public TextureRegion testTubeRegion[] = new TextureRegion[TESTTUBES_NUM];
	/**
	 * Smoke images by item number; null where an item has no smoke image.
	 */
	public TextureRegion smokeRegion[] = new TextureRegion[TESTTUBES_NUM];
	/**
	 * O2 label images by item number, with null in the same slots as smokeRegion.
	 */
	public TextureRegion indexO2Region[] = new TextureRegion[TESTTUBES_NUM];
	/**
	 * Overlay drawn on a tube that is selected or being long pressed.
	 */
	public TextureRegion selectedRegion;
	public TextureRegion hintBGRegion;
	public TextureRegion hintTextRegion;

	/**
	 * All regions below are cut from this texture, so it must be reloaded before any of them are
	 * drawn again.
	 */
	public Texture items;

	public Music backgroundMusic;

	public Sound testtubeTouchSound;
	public Sound testtubeBreakSound;

	/**
	 * Loading happens here, so the object is ready for use right after new.
	 */
	public Assets028(GLGame glGame) {
		super();
		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		super.load(glGame);

		// Inventory assets are loaded before the stage texture.
		load_inventory(glGame);

		// All of this stage's images come from this one file.
		items = new Texture(glGame, "stage_021.png");

		hintBGRegion = new TextureRegion(items, 0, 0, 305, 560);

		// Picks one of two hint text regions of the same size according to the language setting.
		if (Settings.isJapanese())
			hintTextRegion = new TextureRegion(items, 310, 188, 175, 181);
		else
			hintTextRegion = new TextureRegion(items, 310, 0, 175, 181);

		testTubeRegion[0] = new TextureRegion(items, 306, 565, 98, 454);
		testTubeRegion[1] = new TextureRegion(items, 564, 0, 98, 454);
		testTubeRegion[2] = new TextureRegion(items, 667, 0, 98, 454);
		testTubeRegion[3] = new TextureRegion(items, 0, 565, 98, 454);
		testTubeRegion[4] = new TextureRegion(items, 770, 0, 98, 454);
		testTubeRegion[5] = new TextureRegion(items, 102, 565, 98, 454);
		testTubeRegion[6] = new TextureRegion(items, 872, 0, 98, 454);
		testTubeRegion[7] = new TextureRegion(items, 204, 565, 98, 454);

		smokeRegion[0] = new TextureRegion(items, 722, 717, 150, 250);
		// Items 1, 2 and 4 have no smoke image; present checks for null before drawing.
		smokeRegion[1] = null;
		smokeRegion[2] = null;
		smokeRegion[3] = new TextureRegion(items, 567, 717, 150, 250);
		smokeRegion[4] = null;
		smokeRegion[5] = new TextureRegion(items, 565, 459, 150, 250);
		smokeRegion[6] = new TextureRegion(items, 718, 459, 150, 250);
		smokeRegion[7] = new TextureRegion(items, 872, 459, 150, 250);

		// These slots follow the smoke array: a region for items 0, 3, 5, 6 and 7 only.
		indexO2Region[0] = new TextureRegion(items, 514, 567, 38, 21);
		indexO2Region[1] = null;
		indexO2Region[2] = null;
		indexO2Region[3] = new TextureRegion(items, 514, 659, 38, 21);
		indexO2Region[4] = null;
		indexO2Region[5] = new TextureRegion(items, 514, 636, 38, 21);
		indexO2Region[6] = new TextureRegion(items, 514, 613, 38, 21);
		indexO2Region[7] = new TextureRegion(items, 514, 590, 38, 21);

		// Same height as a tube, so it can be drawn over one at the tube's own position.
		selectedRegion = new TextureRegion(items, 514, 682, 45, 208);

		// Music
		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM2.ogg");
		// The music loops at half volume for as long as it plays.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);

		// Sounds
		testtubeTouchSound = glGame.getAudio().newSound(
				"sound/testtube_touch.ogg");
		// Played when a tube is broken, through the screen's breakTestTube.
		testtubeBreakSound = glGame.getAudio().newSound(
				"sound/testtube_break.ogg");

	}

	@Override
	public void reload() {
		// Shared assets are reloaded first, then this stage's texture.
		super.reload();
		items.reload();
	}

}
