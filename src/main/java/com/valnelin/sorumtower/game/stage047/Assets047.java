/*
 * Loads the stage assets on top of the shared ones. One atlas texture is cut into moth and zoom
 * animations and single regions. There are also two looping music tracks and three sounds. reload
 * calls the parent and then re-creates only the atlas; music and sounds are not reloaded here.
 */
package com.valnelin.sorumtower.game.stage047;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets047 extends AssetsOut
{
	public Music[] backgroundMusic;
	public Sound creakySound;
	public Sound bugCatchSound;
	public Sound bugShowSound;

	public Texture items;	
	public Animation mothAnimation;
	public Animation mothZoomAnimation;
	
	public TextureRegion clawBarRegion;
	public TextureRegion poisonRegion;
	public TextureRegion inventoryItemRegion;
	
	public Assets047(GLGame game) {
		super();
		// The array must exist before load fills slots 0 and 1, so it is created before the load
		// call.
		this.backgroundMusic = new Music[2];
		load(game);
	}
		
	public void load(GLGame game) {
			super.load(game);
			load_inventory(game);
			items = new Texture (game, "stage_048.png");
			// Three 101×89 frames stacked down the atlas at x 607, each held 0.05 s; the zoom
			// animation uses three 600×338 frames the same way.
			mothAnimation = new Animation(0.05f, new TextureRegion(items, 607, 0, 101, 89), new TextureRegion(items, 607, 94, 101, 89),new TextureRegion(items, 607, 189, 101, 89));
			mothZoomAnimation = new Animation(0.05f, new TextureRegion(items, 0, 0, 600, 338), new TextureRegion(items, 0, 341, 600, 338), new TextureRegion(items, 0, 686, 600, 338));
			clawBarRegion = new TextureRegion(items, 714, 0, 100, 194);
			poisonRegion = new TextureRegion(items, 609, 290, 300, 300);
			inventoryItemRegion = new TextureRegion(items, 714, 200, 97, 82);				
			// Slot 0 is the normal track at half volume; slot 1 plays during the moth phase at
			// 0.75.
			backgroundMusic[0] = game.getAudio().newMusic("sound/BGM/BGM2.ogg");
			backgroundMusic[0].setLooping(true);
			backgroundMusic[0].setVolume(0.5f);
			backgroundMusic[1] = game.getAudio().newMusic("sound/bug_sound.ogg");
			backgroundMusic[1].setLooping(true);
			backgroundMusic[1].setVolume(0.75f);
			creakySound = game.getAudio().newSound("sound/old/creaky.ogg");
			bugCatchSound = game.getAudio().newSound("sound/bug_catch.ogg");
			bugShowSound = game.getAudio().newSound("sound/bug_show.ogg"); 
	}

	public void reload() {
			super.reload();
			items.reload();
	}	
}
