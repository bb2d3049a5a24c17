/*
 * Loads this stage's assets: the shared console and inventory assets, one texture atlas cut into
 * five regions, two looping music tracks and one sound effect. On reload it reloads the base
 * assets and then the atlas.
 */
package com.valnelin.sorumtower.game.stage031;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets031 extends AssetsOut {
	public Texture items; 
	public TextureRegion telephoneSetRegion;
	public TextureRegion receiverRegion;
	public TextureRegion hintRegion;
	public TextureRegion keypadRegion;
	public TextureRegion inventoryItemRegion;
	public Music[] backgroundMusic; 
	public Sound phoneNumberSound;

	public Assets031(GLGame glGame) {
		super();
		// Allocated before load because load fills both slots. Index 0 is background music at
		// volume 0.5, and index 1 is the ringing tone at 0.75.
		backgroundMusic = new Music[2];
		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		super.load(glGame);
		load_console(glGame);
		load_inventory(glGame);
		items = new Texture(glGame, "stage_038.png");
		telephoneSetRegion = new TextureRegion(items, 0, 0, 152, 165);
		receiverRegion = new TextureRegion(items, 155, 0, 32, 92);
		// Only the hint's source y depends on the language: 202 for Japanese and 180 otherwise.
		if (Settings.isJapanese()) {
			hintRegion = new TextureRegion(items, 76, 202, 180, 20);
		} else {
			hintRegion = new TextureRegion(items, 76, 180, 180, 20);
		}
		keypadRegion = new TextureRegion(items, 0, 168, 73, 87);
		inventoryItemRegion = new TextureRegion(items, 155, 95, 97, 82);
		
		backgroundMusic[0] = glGame.getAudio()
				.newMusic("sound/BGM/BGM4.ogg");
		backgroundMusic[0].setLooping(true);
		backgroundMusic[0].setVolume(0.5f);
		
		backgroundMusic[1] = glGame.getAudio()
				.newMusic("sound/telephone_ring.ogg");
		backgroundMusic[1].setLooping(true);
		backgroundMusic[1].setVolume(0.75f);
		phoneNumberSound = glGame.getAudio().newSound(
				"sound/old/phone_number.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		// Beyond what super.reload does, only the atlas is reloaded here.
		items.reload();
	}
}
