/*
 * Loads stage 1 assets on top of AssetsOut: one texture with button and sign regions, a looping
 * background track and a button sound. load runs from the constructor; reload restores the shared
 * assets and then this texture.
 */
package com.valnelin.sorumtower.game.stage001;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets001 extends AssetsOut {
	
    public Texture items;
    public TextureRegion buttonRegion;
    public TextureRegion signRegion;
    
    public Music backgroundMusic;
    public Sound elevatorButtonSound;

	public Assets001(GLGame game) {
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		
		items = new Texture(game, "stage_002.png");
		// Regions are pixel rectangles in the texture: the button is 41x92 starting 13 pixels in,
		// the sign 11x14 at the corner; the screen draws them at those same sizes.
		buttonRegion = new TextureRegion(items, 0 + 13, 0, 41, 92);
		signRegion = new TextureRegion(items, 0, 0, 11, 14);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM3.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(1f);
		
		elevatorButtonSound = game.getAudio().newSound("sound/elevator_button.ogg");
	}

	
	@Override
	public void reload() {
		super.reload();
		items.reload();
	}

}
