/*
 * Loads the stage's texture regions, looping background music and glass sound on top of the
 * inherited shared assets, and reloads the texture on resume.
 */
package com.valnelin.sorumtower.game.stage022;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets022 extends AssetsIn {

	/** ItemImage. */
	public Texture items;
	/** SideRegion. */
	public TextureRegion sideRegion;
	/** MirrorRegion. */
	public TextureRegion mirrorRegion;
	/** LightSideRegion. */
	public TextureRegion lightSideRegion;
	/** MirrorSideRegion. */
	public TextureRegion mirrorSideRegion;
	/** MirrorNumberRegion. */
	public TextureRegion mirrorNumberRegion;

	/** 배경음. */
	public Music backgroundMusic;
	/** 유리 두드리는 소리. */
	public Sound glassKnockSound;

	public Assets022(GLGame game) {
		super();
		// Loading runs at construction, so the fields are ready as soon as the object exists.
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);

		load_console(game);

		// BitmapArray
        items = new Texture(game, "stage_023.png");
        // Each region is a pixel rectangle (x, y, width, height) of the one texture; the screen
        // draws most of them at that size but scales the side region to 800.
        sideRegion = new TextureRegion(items,   0, 0, 560, 560);
        mirrorRegion = new TextureRegion(items, 564, 0, 183, 313);
        lightSideRegion = new TextureRegion(items, 0, 564, 619, 115);
        mirrorSideRegion = new TextureRegion(items, 5, 706, 393, 310);
        // The Japanese setting takes the mirror number image from a different rectangle of the
        // same size.
        if (Settings.isJapanese())
        	mirrorNumberRegion = new TextureRegion(items, 631, 390, 393, 310);
        else
        	mirrorNumberRegion = new TextureRegion(items, 411, 706, 393, 310);
        
		// BGM
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM4.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);

		// Sound
		glassKnockSound = game.getAudio().newSound("sound/glass_knock2.ogg");
	}

	@Override
	public void reload() {
		super.reload();
		
		// After the inherited reload, only the stage texture is reloaded; music and sound are not
		// recreated here.
		items.reload();
	}
}
