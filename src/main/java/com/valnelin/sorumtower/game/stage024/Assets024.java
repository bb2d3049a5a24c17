/*
 * Loads stage 24's sprite sheet, hint regions, looping music and completion sound on top of the
 * shared assets. The two hint-text regions are chosen by language, and reload re-uploads the
 * sheet, which the screen calls from resume.
 */
package com.valnelin.sorumtower.game.stage024;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets024 extends AssetsIn {
	public Texture items;
	
	public TextureRegion hintBGRegion;
	public TextureRegion hintTextRegion[];
	
	public Music backgroundMusic;

	public Assets024(GLGame glGame) {
		// The array must exist before load runs, because load writes into both of its slots.
		hintTextRegion = new TextureRegion[2];

		load(glGame);		
	}

	@Override
	public void load(GLGame glGame) {
		super.load(glGame);

		items = new Texture(glGame, "stage_049.png");
		
		hintBGRegion = new TextureRegion(items, 0, 0, 800.0f, 800.0f);
		// Japanese text uses 20-unit-tall rows at x 791, and other languages use 19-unit-tall rows
		// at x 802. In both cases, index 0 is the first hint and index 1 is the second.
		if (Settings.isJapanese()) {
			hintTextRegion[0] = new TextureRegion(items, 791.0f, 42.0f, 82.0f, 20.0f);
			hintTextRegion[1] = new TextureRegion(items, 791.0f, 64.0f, 82.0f, 20.0f);
		} else {
			hintTextRegion[0] = new TextureRegion(items, 802.0f, 0.0f, 82.0f, 19.0f);
			hintTextRegion[1] = new TextureRegion(items, 802.0f, 21.0f, 82.0f, 19.0f);
		}

		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM5.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		// This field is inherited. The screen plays it once the volume puzzle is solved.
		accessGrantedSound = glGame.getAudio().newSound("sound/access_granted.ogg");
	}

	public void reload() {
		super.reload();

		items.reload();
	}
}
