/*
 * Loads the stage's resources as soon as the object is built: the shared assets and console
 * through the base class, one texture atlas from which every region here is cut, a looping
 * background track at half volume, and two sound effects. reload reloads the base resources and
 * the atlas texture, and the screen calls it from resume.
 */
package com.valnelin.sorumtower.game.stage038;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets038 extends AssetsIn {

	public Texture items;
	public Music backgroundMusic;	
		
	public TextureRegion lighterZoomRegion;
	public TextureRegion lighterRegion;
	
	public TextureRegion darkBGRegion;
	public TextureRegion spotLightRegion;
	
	public TextureRegion hintZoomRegion;
	public TextureRegion hintRegion;
	public TextureRegion hintMarkRegion;
	
	public Sound lighterPickupSound;
	public Sound lighterOpenSound;

	public Assets038(GLGame game) {
		super();
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		
		load_console(game);
		
		items = new Texture(game, "stage_009.png");

		// Each region gives an x, y, width and height in the atlas. The screen draws the hint,
		// lighter and zoom regions at these same literal sizes, so a size change here must also be
		// made in those draw calls.
		darkBGRegion = new TextureRegion(items, 0, 0, 400, 400);
		spotLightRegion = new TextureRegion(items, 404, 0, 380, 633);
		
		hintZoomRegion = new TextureRegion(items, 0, 404, 394, 389);
		hintRegion = new TextureRegion(items, 788, 0, 132, 141);
		hintMarkRegion = new TextureRegion(items, 788, 143, 93, 26);
		
		lighterZoomRegion = new TextureRegion(items, 404, 639, 311, 292);
		lighterRegion = new TextureRegion(items, 788, 171, 46, 32);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
		backgroundMusic.setLooping(true);
	    backgroundMusic.setVolume(0.5f);
	    
	    lighterPickupSound = game.getAudio().newSound("sound/old/zippo_open.ogg"); 
	    lighterOpenSound = game.getAudio().newSound("sound/lighter_open.ogg"); 
	}
	
	@Override
	public void reload() {
		super.reload();
		items.reload();
	}
}
