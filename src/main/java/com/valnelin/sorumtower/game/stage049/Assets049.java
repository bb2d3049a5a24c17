/*
 * Loads this stage's textures and sounds on top of the shared set. load runs the base loader and
 * the console loader, then creates the item texture and cuts its regions, and then sets up the
 * looping music and the sounds. reload calls the base reload and then reloads the item texture;
 * GameStage049Screen.resume calls it.
 */
package com.valnelin.sorumtower.game.stage049;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets049 extends AssetsOut {

	public static final int BUSTS_NUM = 4; // Busts 의 갯수

	public Texture items;

	public TextureRegion idCardRegion;
	public TextureRegion idCardZoomRegion;
	public TextureRegion stainRegion;
	public TextureRegion hintRegion;
	public TextureRegion[] bustRegion = new TextureRegion[BUSTS_NUM];

	public Sound stoneDragSound;
	public Sound cardPickupSound;
	public Sound cardRubbingSound;

	public Music backgroundMusic;

	public Assets049(GLGame glGame) {
		load(glGame);
	}

	public void load(GLGame glGame) {
		super.load(glGame);

		load_console(glGame);

		items = new Texture(glGame, "stage_050.png");

		// The four bust regions are 152 by 461 and sit side by side 156 pixels apart, at x 0, 156,
		// 312 and 468; bustRegion[i] is drawn for Bust i.
		bustRegion[0] = new TextureRegion(items, 0, 0, 152, 461);
		bustRegion[1] = new TextureRegion(items, 156, 0, 152, 461);
		bustRegion[2] = new TextureRegion(items, 312, 0, 152, 461);
		bustRegion[3] = new TextureRegion(items, 468, 0, 152, 461);
		idCardRegion = new TextureRegion(items, 622, 0, 57, 22);
		idCardZoomRegion = new TextureRegion(items, 0, 466, 284, 486);
		stainRegion = new TextureRegion(items, 290, 466, 284, 486);
		hintRegion = new TextureRegion(items, 681, 0, 278, 28);

		backgroundMusic = glGame.getAudio()
				.newMusic("sound/BGM/BGM1.ogg");
		backgroundMusic.setLooping(true);
		// The music loops at half volume.
		backgroundMusic.setVolume(0.5f);

		// digitalKeypadClickSound is an inherited field, and this stage assigns its own sound to
		// it after super.load.
		digitalKeypadClickSound = glGame.getAudio()
				.newSound("sound/digital_keypad_click2.ogg");
		stoneDragSound = glGame.getAudio().newSound("sound/stone_drag.ogg");
		cardPickupSound = glGame.getAudio().newSound("sound/card_pickup.ogg");
		cardRubbingSound = glGame.getAudio().newSound(
				"sound/card_rubbing.ogg");
	}

	public void reload() {
		super.reload();

		items.reload();
	}
}
