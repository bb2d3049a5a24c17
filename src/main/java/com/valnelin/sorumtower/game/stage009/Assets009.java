/*
 * Loads this stage's texture sheet, four sprite regions cut from it and a looping background track
 * at half volume, on top of the parent's shared and console assets; reload restores the texture
 * when the screen resumes.
 */
package com.valnelin.sorumtower.game.stage009;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets009 extends AssetsOut {
	
	public Texture items;
	public TextureRegion keypadRegion;
	public TextureRegion hintDrawRegion;
	public TextureRegion hintLeftRegion;
	public TextureRegion hintRightRegion;
	public Music backgroundMusic;
	
	public Assets009(GLGame game) {
		super();

		// Loading runs inside the constructor, so every region and the music exist once it
		// returns.
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		load_console(game);
		
		items = new Texture(game, "stage_014.png");
		keypadRegion = new TextureRegion(items, 131, 0, 72, 86);
		hintDrawRegion = new TextureRegion(items, 131, 90, 300, 108);
		hintLeftRegion = new TextureRegion(items, 0, 0, 60, 463);
		hintRightRegion = new TextureRegion(items, 64, 0, 64, 463);

		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
	}

	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
