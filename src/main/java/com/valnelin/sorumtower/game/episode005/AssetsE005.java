/*
 * Loads episode 5's art and audio on top of the shared assets in AssetsE. It cuts one sprite sheet
 * into static regions and three animations, and opens a looping background track and three effect
 * sounds. The constructor calls load straight away, so every field is ready when the object
 * exists. reload reloads the sheet's texture after the base class reloads its own.
 */
package com.valnelin.sorumtower.game.episode005;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsE;

public class AssetsE005 extends AssetsE{

    /**
     * The one texture behind every region and animation below, so the screen can draw all episode
     * objects in one batch bound to it.
     */
    public Texture items;
	public TextureRegion monsterRegion;
	public TextureRegion monsterAttackRegion;
	public Animation monsterMoveAnimation;
	public Animation monsterStandbyAnimation;
	public Animation monsterEyesAnimation;
	public Music backgroundMusic;
	public Sound eyeballMoveSound;
	public Sound eyeballPopSound;
	public Sound eyeballShootSound;
	
	public AssetsE005(GLGame glGame) {
		super();
		// Loading here matters because the screen reads animation running times while it is being
		// constructed.
		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		super.load(glGame);
		
        items = new Texture(glGame, "episode_005.png");
        
        monsterRegion = new TextureRegion(items, 0, 0, 254, 254);
        // Each frame lasts 0.2 s. A region listed three times in a row keeps that pose on screen
        // for 0.6 s instead of 0.2 s.
        monsterMoveAnimation = new Animation(0.2f, new TextureRegion(items, 0, 0, 254, 254),
        		new TextureRegion(items, 256, 0, 254, 254),
        		new TextureRegion(items, 256, 0, 254, 254),
        		new TextureRegion(items, 256, 0, 254, 254),
        		new TextureRegion(items, 513, 0, 254, 254),
        		new TextureRegion(items, 770, 0, 254, 254),
        		new TextureRegion(items, 0, 256, 254, 254),
        		new TextureRegion(items, 0, 256, 254, 254),
        		new TextureRegion(items, 0, 256, 254, 254));
        monsterStandbyAnimation = new Animation(0.2f, 
        		new TextureRegion(items, 256, 256, 254, 254),
        		new TextureRegion(items, 513, 256, 254, 254),
        		new TextureRegion(items, 770, 256, 254, 254),
        		new TextureRegion(items, 0, 514, 254, 254));
        monsterEyesAnimation = new Animation(0.5f, new TextureRegion(items, 0, 770, 254, 254),
        		new TextureRegion(items, 513, 514, 500, 500));
        monsterAttackRegion = new TextureRegion(items, 256, 514, 254, 254);
        
        backgroundMusic = glGame.getAudio().newMusic("sound/eyeball_bgm.ogg");
        // Set to loop at half volume before the screen starts it through playMusic.
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);
        eyeballMoveSound = glGame.getAudio().newSound("sound/eyeball_move.ogg");
        eyeballPopSound = glGame.getAudio().newSound("sound/eyeball_pop.ogg");
        eyeballShootSound = glGame.getAudio().newSound("sound/eyeball_shoot.ogg");
	}

	@Override
	public void reload() {
		super.reload();
        // OpenGL ES textures on Android must be uploaded again after the GL context is lost, so
        // the screen calls this from resume before it draws again.
        items.reload();
	}

}
