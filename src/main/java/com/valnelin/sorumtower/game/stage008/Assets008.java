/*
 * Loads the stage's own resources on top of the shared ones: one texture sheet cut into regions
 * for the frame, twelve tiles, the paper and its zoomed view, plus looping background music at
 * half volume and two sounds. The constructor loads at once, and reload restores the texture after
 * the shared resources.
 */
package com.valnelin.sorumtower.game.stage008;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsInB;

public class Assets008 extends AssetsInB {
	
	public static final int TILES_NUM = 12;
	public Texture items;
	
	public TextureRegion tilesFrameRegion;
	public TextureRegion[] tileRegion = new TextureRegion[TILES_NUM];
	public TextureRegion paperRegion;
	public TextureRegion paperZoomRegion;
	
	public Music backgroundMusic;
	public Sound puzzelClickSound;
	public Sound paperPickupSound;
	
	public Assets008(GLGame glGame) {
		super();
		load(glGame);
	}
	
	@Override
	public void load(GLGame glGame){
		super.load(glGame);
		
		items = new Texture(glGame,"stage_005.png");
		
		
		tilesFrameRegion = new TextureRegion(items, 0,0,339,341);
		// Tile regions are 44 by 44 cells on a 46-pixel pitch, three across and four down, filled
		// row by row; index 5, for example, is column 2, row 1, at (433, 46).
		tileRegion[0] = new TextureRegion(items, 341,0,44,44);
		tileRegion[1] = new TextureRegion(items, 387,0,44,44);
		tileRegion[2] = new TextureRegion(items, 433,0,44,44);
		tileRegion[3] = new TextureRegion(items, 341,46,44,44);
		tileRegion[4] = new TextureRegion(items, 387,46,44,44);
		tileRegion[5] = new TextureRegion(items, 433,46,44,44);
		tileRegion[6] = new TextureRegion(items, 341,92,44,44);
		tileRegion[7] = new TextureRegion(items, 387,92,44,44);
		tileRegion[8] = new TextureRegion(items, 433,92,44,44);
		tileRegion[9] = new TextureRegion(items, 341,138,44,44);
		tileRegion[10] = new TextureRegion(items, 387,138,44,44);
		tileRegion[11] = new TextureRegion(items, 433,138,44,44);
		paperRegion = new TextureRegion(items, 341,185,43,42);
		paperZoomRegion = new TextureRegion(items, 0,347,301,360); 
		
		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM1.ogg");
		backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);
		
		puzzelClickSound = glGame.getAudio().newSound("sound/puzzel_click.ogg");
		paperPickupSound = glGame.getAudio().newSound("sound/paper_pickup.ogg");
		
		
	}
	
	@Override
	public void reload(){
		super.reload();		
		// Only the texture is reloaded here; the music and sounds created in load are kept as they
		// are.
		items.reload();
	}
}
