/*
 * Loading builds the base assets plus the console assets, one texture whose hint region is picked
 * by language, a looping background track at half volume, and the keypad click sound. reload
 * re-creates the base assets and then this texture.
 */
package com.valnelin.sorumtower.game.stage005;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets005 extends AssetsOut{
	public Music backgroundMusic;

	public Texture items;
	public TextureRegion hintRegion;	// BG
	
	public Assets005(GLGame glGame) {
		load(glGame);
	}

    @Override
    public void load(GLGame glGame) {
    	super.load(glGame);
    	
    	// The screen draws from assets.console and plays keypad sounds, so the console assets must
    	// be loaded here as well.
    	load_console(glGame);        // consoleも使うので、必須
    	
        items = new Texture(glGame, "stage_020.png");
        // Both hint regions are 500×500 in the same texture; the Japanese one starts at x = 504.
        if(Settings.isJapanese()){
        	hintRegion = new TextureRegion(items, 504, 0, 500, 500);
        } else {
        	hintRegion = new TextureRegion(items, 0, 0, 500, 500);
        }
     
        // BGM
        backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM1.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.50f);
        
        // 効果音
       digitalKeypadClickSound = glGame.getAudio().newSound("sound/digital_keypad_click2.ogg");
    }
    
    @Override
    public void reload() {
    	super.reload();
        items.reload();
    }
}
