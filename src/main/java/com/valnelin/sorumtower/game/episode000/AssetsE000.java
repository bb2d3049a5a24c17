/*
 * Loads and holds the textures, sprite regions, looping music and one-shot sounds for an intro
 * sequence, on top of what the parent class loads. The constructor runs load at once. load first
 * calls the parent load and the console and inventory loaders, then cuts regions out of each
 * texture by fixed pixel rectangles given as x, y, width, height. reload restores the ten textures
 * after the parent reload, but creates no new regions, music or sounds.
 */
package com.valnelin.sorumtower.game.episode000;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsE;

public class AssetsE000 extends AssetsE {

	/**
	 * Size of s2CharRegion. load fills every index from 0 to 10, so changing this count means
	 * adding or removing rectangles in load, or the extra slots stay null.
	 */
	public final static int CHARS_NUM = 11;

	public Texture items00;
	public TextureRegion s0LogoRegion;

	public Texture items01;
	/**
	 * Each region array is sized to exactly the indices load assigns to it. A larger size leaves
	 * null entries, and a smaller one throws on assignment.
	 */
	public TextureRegion[] s1BGRegion = new TextureRegion[2];
	public TextureRegion[] s1HandRegion = new TextureRegion[2];
	public TextureRegion[] s1EyelidRegion = new TextureRegion[2];
	public Texture items02;
	public Texture items02_text;
	public Texture items04;
	public TextureRegion[] s2BGRegion = new TextureRegion[3];
	public TextureRegion[] s2CharRegion  = new TextureRegion[CHARS_NUM];
	public TextureRegion s2CameraRegion;

	public Texture items03;
	public TextureRegion[] s3HallwayRegion = new TextureRegion[2];
	public TextureRegion s3WindowRegion;

	public Texture items05;
	public TextureRegion[] s5HallwayRegion = new TextureRegion[2];
	public TextureRegion s5BGRegion;
	public TextureRegion s5HandRegion;

	public Texture items06;
	public Texture items07;
	public TextureRegion s6FaceRegion;
	public TextureRegion[] s6HandRegion = new TextureRegion[2];
	public TextureRegion s6PalmRegion;
	public TextureRegion[] s6DoorRegion = new TextureRegion[2];
	public TextureRegion s6BGRegion;

	public Texture items08;
	public TextureRegion[] skipButtonRegion = new TextureRegion[2];

	public Music[] backgroundMusic = new Music[3];
	public Sound introMoan1Sound;
	public Sound introButtonSound;
	public Sound introMoan2Sound;

	/**
	 * Field initializers run before this body, so every array already exists when load writes into
	 * it.
	 */
	public AssetsE000(GLGame game){
		load(game);
	}

	@Override
	public void load(GLGame game){
		// The parent load and the console and inventory loaders run before any intro asset is
		// created.
		super.load(game);
		load_console(game);
		load_inventory(game);

		items00 = new Texture(game, "intro_logo.png");
		s0LogoRegion = new TextureRegion(items00, 0, 0, 480, 800);

		items01 = new Texture(game, "intro_01.png");
		s1BGRegion[0] = new TextureRegion(items01, 0, 0, 350, 583);
		s1BGRegion[1] = new TextureRegion(items01, 354, 0, 350, 583);
		s1HandRegion[0] = new TextureRegion(items01, 0, 595, 313, 372);
		s1HandRegion[1] = new TextureRegion(items01, 318, 595, 313, 372);
		s1EyelidRegion[0] = new TextureRegion(items01, 707, 406, 240, 400);
		s1EyelidRegion[1] = new TextureRegion(items01, 707, 0, 240, 400);

		items02 = new Texture(game, "intro_02.jpg");
		items04 = new Texture(game, "intro_04.jpg");
		// The three background regions come from two images: indices 0 and 2 are side-by-side
		// 480x800 cuts of items02, with the second starting at x 489. Index 1 is from items04.
		s2BGRegion[0] = new TextureRegion(items02, 0, 0, 480, 800);
		s2BGRegion[1] = new TextureRegion(items04, 0, 0, 480, 800);
		s2BGRegion[2] = new TextureRegion(items02, 489, 0, 480, 800);

		items02_text = new Texture(game, "intro_02.png");
		// This region starts at y 42, just below the glyph row, which spans y 0 to 37.
		s2CameraRegion = new TextureRegion(items02_text, 0, 42, 191, 35);
		// Glyphs are 24x37 and step 27 pixels apart, so index i starts at x = 27 * i. For example,
		// index 10 starts at x 270.
		s2CharRegion[0] = new TextureRegion(items02_text, 0, 0, 24, 37);
		s2CharRegion[1] = new TextureRegion(items02_text, 27, 0, 24, 37);
		s2CharRegion[2] = new TextureRegion(items02_text, 54, 0, 24, 37);
		s2CharRegion[3] = new TextureRegion(items02_text, 81, 0, 24, 37);
		s2CharRegion[4] = new TextureRegion(items02_text, 108, 0, 24, 37);
		s2CharRegion[5] = new TextureRegion(items02_text, 135, 0, 24, 37);
		s2CharRegion[6] = new TextureRegion(items02_text, 162, 0, 24, 37);
		s2CharRegion[7] = new TextureRegion(items02_text, 189, 0, 24, 37);
		s2CharRegion[8] = new TextureRegion(items02_text, 216, 0, 24, 37);
		s2CharRegion[9] = new TextureRegion(items02_text, 243, 0, 24, 37);
		s2CharRegion[10] = new TextureRegion(items02_text, 270, 0, 24, 37);

		items03 = new Texture(game, "intro_03.png");
		s3HallwayRegion[0] = new TextureRegion(items03, 0, 0, 340, 567);
		s3HallwayRegion[1] = new TextureRegion(items03, 342, 0, 340, 567);
		s3WindowRegion = new TextureRegion(items03, 684, 0, 340, 567);

		items05 = new Texture(game, "intro_05.png");
		s5HallwayRegion[0] = new TextureRegion(items05, 706, 501, 200, 493);
		s5HallwayRegion[1] = new TextureRegion(items05, 706, 0, 200, 493);
		s5BGRegion = new TextureRegion(items05, 0, 0, 700, 583);
		s5HandRegion = new TextureRegion(items05, 0, 587, 232, 369);

		items06 = new Texture(game, "intro_06.png");
		items07 = new Texture(game, "intro_07.jpg");
		s6FaceRegion = new TextureRegion(items06, 707, 493, 300, 500);
		s6HandRegion[0] = new TextureRegion(items06, 707, 246, 203, 243);
		s6HandRegion[1] = new TextureRegion(items06, 707, 0, 203, 243);
		s6PalmRegion = new TextureRegion(items06, 0, 595, 350, 429);
		s6DoorRegion[0] = new TextureRegion(items06, 0, 0, 350, 583);
		s6DoorRegion[1] = new TextureRegion(items06, 354, 0, 350, 583);
		s6BGRegion = new TextureRegion(items07, 0, 0, 480, 800);

		items08 = new Texture(game, "intro_butt.png");
		// The two language layouts use different rectangles of the same texture. The Japanese cuts
		// are 161x42 at y 71 and 117. The other cuts are 99x32 at y 0 and 35.
		if(Settings.isJapanese()){
			skipButtonRegion[0] = new TextureRegion(items08, 0, 71, 161, 42);
			skipButtonRegion[1] = new TextureRegion(items08, 0, 117, 161, 42);
		}else{
			// The literal 00 is octal zero, so it equals 0.
			skipButtonRegion[0] = new TextureRegion(items08, 0, 00, 99, 32);
			skipButtonRegion[1] = new TextureRegion(items08, 0, 35, 99, 32);
		}

		// Each track is set to loop right after it is created. Index 0 plays at volume 0.5, and
		// indices 1 and 2 play at 0.75.
		backgroundMusic[0] = game.getAudio().newMusic("sound/intro/intro_bgm.ogg");
        backgroundMusic[0].setLooping(true);
        backgroundMusic[0].setVolume(0.5f);
		backgroundMusic[1] = game.getAudio().newMusic("sound/intro/intro_cctv.ogg");
        backgroundMusic[1].setLooping(true);
        backgroundMusic[1].setVolume(0.75f);
		backgroundMusic[2] = game.getAudio().newMusic("sound/intro/intro_breath.ogg");
        backgroundMusic[2].setLooping(true);
        backgroundMusic[2].setVolume(0.75f);

		introMoan1Sound = game.getAudio().newSound("sound/intro/intro_moan1.ogg");
		introButtonSound = game.getAudio().newSound("sound/intro/intro_button.ogg");
		introMoan2Sound = game.getAudio().newSound("sound/intro/intro_moan2.ogg");
	}

	@Override
	public void reload(){
		// Each of the ten textures created in load is reloaded here. The regions keep their
		// references to these same Texture objects, so they need no rebuilding, and the music and
		// sound objects are left as they are.
		super.reload();
		items00.reload();
		items01.reload();
		items02.reload();
		items02_text.reload();
		items03.reload();
		items04.reload();
		items05.reload();
		items06.reload();
		items07.reload();
		items08.reload();
	}
}
