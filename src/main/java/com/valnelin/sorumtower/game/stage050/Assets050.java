/*
 * Loads the textures, regions, music and sounds for a stage scene on top of the shared AssetsIn
 * set. The constructor runs load at once. load calls the parent load, load_console and
 * load_inventory, then cuts regions from a PNG sheet and a JPG sheet and opens the music and two
 * sound effects. reload restores both sheets after the parent reload; the regions keep pointing at
 * the same Texture objects, so they are not rebuilt.
 */
package com.valnelin.sorumtower.game.stage050;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets050 extends AssetsIn {

	public static final int WIRES_SWITCH_NUM = 4;
	public static final int WIRES_CONSOLE_NUM = 3;

	public TextureRegion wirelessConsoleBoxRegion;
	/**
	 * Sized WIRES_CONSOLE_NUM + 1, which gives four slots, and load fills all four.
	 */
	public TextureRegion[] wireConsoleBoxRegion = new TextureRegion[WIRES_CONSOLE_NUM+1];
	public TextureRegion switchBoxRegion;
	public TextureRegion[] wireWallRegion = new TextureRegion[WIRES_SWITCH_NUM];
	public TextureRegion[] wireSwitchBoxRegion = new TextureRegion[WIRES_SWITCH_NUM];
	public TextureRegion stripingNipperRegion;
	public TextureRegion buttonBoxRegion;

	/**
	 * Index 4 is cut above the others, at y 345, while slots 0 to 3 step down by 85 from y 430.
	 */
	public TextureRegion[] inventoryItemRegion = new TextureRegion[5];

	public Texture items;
	public Texture item2;

	public Music backgroundMusic;
	public Sound wireCutSound;

	public Sound matchFireSound;

	public TextureRegion switchBoxZoomRegion;
	public TextureRegion buttonBoxZoomRegion;

	public Assets050(GLGame game) {
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);

		load_console(game);
		load_inventory(game);

		items = new Texture(game, "stage_045.png");

		// The four console wire strips share x and size and sit 23 pixels apart, at y 196, 219,
		// 242 and 265.
		wireConsoleBoxRegion[0] = new TextureRegion(items,
				484.0f, 196.0f, 174.0f, 19.0f);
		wireConsoleBoxRegion[1] = new TextureRegion(items,
				484.0f, 196.0f+23.0f, 174.0f, 19.0f);
		wireConsoleBoxRegion[2] = new TextureRegion(items,
				484.0f, 196.0f+46.0f, 174.0f, 19.0f);
		wireConsoleBoxRegion[3] = new TextureRegion(items,
				484.0f, 196.0f+69.0f, 174.0f, 19.0f);

		switchBoxRegion = new TextureRegion(items,
				628.0f, 0.0f, 140.0f, 189.0f);

		// The wall wires differ in size, and the fourth sits beside the third at x 981 rather than
		// below it.
		wireWallRegion[0] = new TextureRegion(items,
				955.0f, 0.0f, 28.0f, 98.0f);
		wireWallRegion[1] = new TextureRegion(items,
				955.0f, 101.0f, 24.0f, 95.0f);
		wireWallRegion[2] = new TextureRegion(items,
				955.0f, 199.0f, 23.0f, 89.0f);
		wireWallRegion[3] = new TextureRegion(items,
				955.0f+26.0f, 199.0f, 20.0f, 86.0f);

		// The switch-box wires are 42 wide on a 46-pixel pitch, at x 771, 817, 863 and 909.
		wireSwitchBoxRegion[0] = new TextureRegion(items,
				771.0f, 0.0f, 42.0f, 287.0f);
		wireSwitchBoxRegion[1] = new TextureRegion(items,
				817.0f, 0.0f, 42.0f, 287.0f);
		wireSwitchBoxRegion[2] = new TextureRegion(items,
				863.0f, 0.0f, 42.0f, 287.0f);
		wireSwitchBoxRegion[3] = new TextureRegion(items,
				909.0f, 0.0f, 42.0f, 287.0f);

		stripingNipperRegion = new TextureRegion(items,
				886.0f, 294.0f, 112.0f, 48.0f);

		buttonBoxRegion = new TextureRegion(items,
				887.0f, 770.0f, 119.0f, 181.0f);

		inventoryItemRegion[0] = new TextureRegion(items,
				886.0f, 430.0f, 97.0f, 82.0f);
		inventoryItemRegion[1] = new TextureRegion(items,
				886.0f, 515.0f, 97.0f, 82.0f);
		inventoryItemRegion[2] = new TextureRegion(items,
				886.0f, 600.0f, 97.0f, 82.0f);
		inventoryItemRegion[3] = new TextureRegion(items,
				886.0f, 685.0f, 97.0f, 82.0f);
		inventoryItemRegion[4] = new TextureRegion(items,
				886.0f, 345.0f, 97.0f, 82.0f);

		// The wireless console and both zoom views come from this second sheet.
		item2 = new  Texture(game, "stage_045.jpg");

		wirelessConsoleBoxRegion = new TextureRegion(item2,
				0.0f, 0.0f, 480.0f, 412.0f);

		switchBoxZoomRegion = new TextureRegion(item2,
				0.0f, 418.0f, 480.0f, 473.0f);

		buttonBoxZoomRegion = new TextureRegion(item2,
				484.0f, 294.0f, 400.0f, 667.0f);

		// The music loops at half volume. The two sound effects are loaded once here, since reload
		// restores only the two textures.
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM1.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);

        matchFireSound = game.getAudio().newSound("sound/old/match_fire.ogg");

        wireCutSound = game.getAudio().newSound("sound/wire_cut.ogg");
	}

	@Override
	public void reload() {
		super.reload();
		items.reload();
		item2.reload();
	}

}
