/*
 * Loads stage 18's single texture atlas, cuts it into regions, and creates the music and sound
 * effects. Each two-entry array holds the two states of a switch or lamp, and the screen picks
 * between them with getRegion(). reload() calls the base reload and then the atlas's reload; the
 * screen invokes it from resume.
 */
package com.valnelin.sorumtower.game.stage018;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets018 extends AssetsIn {
	/**
	 * Sets how many sub switches the screen builds and checks. The screen's isComplete reads
	 * CORRECT_ITEMS[i] up to this count, so that array needs at least this many entries (it has
	 * 10).
	 */
	public final static int SUBSWITCHS_NUM=10;
	
	// 使用する画像
	public Texture items;

	// 画像のRegion

	public TextureRegion[] lampBGRegion;
	public TextureRegion darkBGRegion;
	public TextureRegion hintRegion;
	public TextureRegion elcbRegion;
	public TextureRegion elcbDarkRegion;
	public TextureRegion[] mainSwitchRegion;
	public TextureRegion[] mainLampRegion;
	public TextureRegion elcbZoomRegion;
	public TextureRegion[] subSwitchRegion;
	public TextureRegion[] subLampRegion;
	public TextureRegion subCaseRegion;
	public Music backgroundMusic;
	public Sound redLightOnSound;
	public Sound boxLightOnSound;
	public Sound boxSmallSwitchSound;

	/**
	 * The arrays have to exist before load runs, because load writes into them by index.
	 */
	public Assets018(GLGame game) {
		lampBGRegion = new TextureRegion[2];
		mainSwitchRegion = new TextureRegion[2];
		mainLampRegion = new TextureRegion[2];
		subSwitchRegion = new TextureRegion[2];
		subLampRegion = new TextureRegion[2];
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		// In every region below, the last two numbers match the size the screen draws that sprite
		// at.
		items = new Texture(game, "stage_039.png");
		darkBGRegion = new TextureRegion(items, 0, 0, 560, 560);
		lampBGRegion[0] = new TextureRegion(items, 564, 0, 44, 44);
		lampBGRegion[1] = new TextureRegion(items, 740, 49, 44, 44);
		hintRegion = new TextureRegion(items, 613, 0, 278, 37);
		elcbRegion = new TextureRegion(items, 564, 49, 171, 181);
		// The dark and zoom regions are both 480 by 375, so the screen can draw the dark one
		// exactly over the zoom view while the main switch is off.
		elcbDarkRegion = new TextureRegion(items, 544, 576, 480, 375);
		elcbZoomRegion = new TextureRegion(items, 0, 576, 480, 375);

		mainSwitchRegion[0] = new TextureRegion(items, 513, 701, 25, 66);
		mainSwitchRegion[1] = new TextureRegion(items, 485, 701, 25, 66);
		mainLampRegion[0] = new TextureRegion(items, 485, 639, 57, 57);
		mainLampRegion[1] = new TextureRegion(items, 485, 576, 57, 57);
		subCaseRegion = new TextureRegion(items, 564, 235, 66, 136);
		subSwitchRegion[0] = new TextureRegion(items, 633, 279, 32, 41);
		subSwitchRegion[1] = new TextureRegion(items, 633, 235, 32, 41);
		subLampRegion[0] = new TextureRegion(items, 668, 283, 43, 44);
		subLampRegion[1] = new TextureRegion(items, 668, 235, 43, 44);

		// The music loops at half volume; the screen starts it from resume.
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM4.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);

		// accessGrantedSound is declared in the base class and filled here; the screen plays it
		// when the puzzle is solved.
		accessGrantedSound = game.getAudio().newSound("sound/access_granted.ogg");
		redLightOnSound = game.getAudio().newSound("sound/red_light_on.ogg");
		boxLightOnSound = game.getAudio().newSound("sound/box_light_on.ogg");
		boxSmallSwitchSound = game.getAudio().newSound("sound/box_small_switch.ogg");

	}

	@Override
	public void reload() {
		super.reload();
		items.reload();

	}

}
