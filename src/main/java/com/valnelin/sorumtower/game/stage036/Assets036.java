/*
 * Loads this stage's texture regions, two looping music tracks and one sound effect on top of the
 * shared asset set, and rebuilds the texture on reload.
 */
package com.valnelin.sorumtower.game.stage036;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets036 extends AssetsIn {

	//Items
	public Texture items;
	public TextureRegion telephoneSetRegion;
	public TextureRegion receiverRegion;
	public TextureRegion paperZoomRegion;
	public TextureRegion paperRegion;
	
	//BGM
	public Music [] backgroundMusic = new Music[2];
	
	//SE
	public Sound paperPickupSound;
	
	public Assets036(GLGame game) {
		load(game);
	}
	
	public void load(GLGame game) {
		super.load(game);
		load_console(game);
		
		// Items
		items = new Texture(game, "stage_007.png");
		telephoneSetRegion = new TextureRegion(items,   0, 355, 136, 149);
		receiverRegion     = new TextureRegion(items,   0,   0, 250, 353);
		// The zoomed paper image comes from a different atlas area depending on the language.
		if(Settings.isJapanese()) {
			paperZoomRegion    = new TextureRegion(items, 261, 303, 251, 298);
		}else {
			paperZoomRegion    = new TextureRegion(items, 252,  0, 259, 298);
		}
		paperRegion        = new TextureRegion(items, 138, 355, 36, 36);
		
		// BGM
		backgroundMusic[0] = game.getAudio().newMusic("sound/BGM/BGM3.ogg");
		backgroundMusic[0].setLooping(true);
		backgroundMusic[0].setVolume(0.5f);
		backgroundMusic[1] = game.getAudio().newMusic("sound/telephone_ring.ogg");
		backgroundMusic[1].setLooping(true);
		backgroundMusic[1].setVolume(0.75f);
		
		// SE
		paperPickupSound = game.getAudio().newSound("sound/paper_pickup.ogg");
	}

	
	public void reload() {
		super.reload();
		// The base class restores its own assets first, then this stage's texture is rebuilt.
		items.reload();
	}
	
	
}
