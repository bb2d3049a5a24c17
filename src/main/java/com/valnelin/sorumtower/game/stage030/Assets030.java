/*
 * Loads the textures, regions, animations, music and sound this stage draws and plays, on top of
 * the shared assets the base class loads. The constructor allocates the three arrays before
 * calling load, which fills them by index. reload runs the base reload and then reloads the three
 * textures this class owns.
 */
package com.valnelin.sorumtower.game.stage030;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets030 extends AssetsIn {
	public Texture items;
	public Texture item2;
	public Texture water;
	public TextureRegion waterBottleRegion;
	public TextureRegion sprinklerRegion;
	public TextureRegion[] inventoryItemRegion;
	public TextureRegion matchboxRegion;
	public TextureRegion[] matchboxZoomRegion;
	public Animation sprayAnimation;
	public Animation waterAnimation;
	public Music[] backgroundMusic;
	public Sound matchFireSound;

	public Assets030(GLGame game) {
		super();
		inventoryItemRegion = new TextureRegion[2];
		matchboxZoomRegion = new TextureRegion[2];
		backgroundMusic = new Music[2];
		// Runs last because load writes into the arrays created just above.
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_console(game);
		load_inventory(game);

		items = new Texture(game, "stage_035.png");
		waterBottleRegion = new TextureRegion(items, 0, 261, 243, 176);
		sprinklerRegion = new TextureRegion(items, 247, 261, 48, 48);
		matchboxRegion = new TextureRegion(items, 247, 313, 58, 29);
		inventoryItemRegion[0] = new TextureRegion(items, 309, 261, 97, 82);
		inventoryItemRegion[1] = new TextureRegion(items, 410, 261, 97, 82);
		sprayAnimation = new Animation(0.100f, new TextureRegion(items, 0, 446,
				487, 424), new TextureRegion(items, 491, 446, 487, 424));

		item2 = new Texture(game, "stage_035_2.png");
		// The zoomed matchbox frames come from one of two rows of the second texture, depending on
		// language. Each row holds two 412-wide frames side by side.
		if (Settings.isJapanese()) {
			matchboxZoomRegion[0] = new TextureRegion(item2, 0, 260, 412, 257);
			matchboxZoomRegion[1] = new TextureRegion(item2, 416, 260, 412, 257);
		} else {
			matchboxZoomRegion[0] = new TextureRegion(item2, 0, 0, 412, 257);
			matchboxZoomRegion[1] = new TextureRegion(item2, 416, 0, 412, 257);
		}

		water = new Texture(game, "bloody_ani_black.png");
		// Six frames are listed, and the last two reuse the third and second regions. The looping
		// animation therefore runs forward through the four regions and back again without
		// repeating the end frames.
		waterAnimation = new Animation(0.100f, new TextureRegion(water, 0, 0,
				300, 500), new TextureRegion(water, 304, 0, 300, 500),
				new TextureRegion(water, 0, 508, 300, 500), new TextureRegion(
						water, 304, 508, 300, 500), new TextureRegion(water, 0,
						508, 300, 500), new TextureRegion(water, 304, 0, 300,
						500));

		// Index 0 is the track played before the sprinklers run and index 1 after, as chosen by
		// the screen's sprinkler flag.
		backgroundMusic[0] = game.getAudio().newMusic(
				"sound/old/matchbox_shaking.ogg");
		backgroundMusic[0].setLooping(true);
		backgroundMusic[0].setVolume(0.5f);

		backgroundMusic[1] = game.getAudio().newMusic(
				"sound/old/fire_sprinkler.ogg");
		backgroundMusic[1].setLooping(true);
		backgroundMusic[1].setVolume(0.75f);

		matchFireSound = game.getAudio().newSound("sound/old/match_fire.ogg");
	}

	/**
	 * Only the base assets and the three textures are reloaded; music and sound are not touched
	 * here.
	 */
	public void reload() {
		super.reload();
		items.reload();
		item2.reload();
		water.reload();
	}

}
