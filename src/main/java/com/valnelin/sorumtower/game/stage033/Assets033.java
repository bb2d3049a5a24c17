/*
 * Loads the stage's own texture, its sprite regions, looping background music and two sound
 * effects on top of the inherited assets. reload restores the texture after the inherited reload.
 */
package com.valnelin.sorumtower.game.stage033;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets033 extends AssetsOut {
	public Texture items;
	public TextureRegion elevatorCageRegion;
	public TextureRegion elevatorRopeRegion;
	public TextureRegion elevatorShaftRegion;
	public TextureRegion upDownButtonRegion;
	public TextureRegion upSignRegion;
	public TextureRegion downSignRegion;
	public TextureRegion handRegion;
	public TextureRegion dollRegion;
	
	public Music backgroundMusic;
	
	public Sound elevatorDragSound;
	public Sound skullFlyingSound;
	
	public Assets033(GLGame game)
	{
		load(game);
	}
	
	public void load(GLGame game)
	{
		// The base load runs first, so the inherited assets the screen also draws and plays exist
		// before the stage's own are added.
		super.load(game);
		
		items = new Texture(game, "stage_044.png");
		// Each region is an x, y, width and height in pixels within the texture, and the sizes
		// match what the screen draws, such as 270 by 611 for the cage.
		elevatorCageRegion = new TextureRegion(items, 0, 0, 270, 611);
		elevatorRopeRegion = new TextureRegion(items, 541, 0, 55, 800);
		elevatorShaftRegion = new TextureRegion(items, 274, 0, 261, 509);
		upDownButtonRegion = new TextureRegion(items, 274, 512, 41, 92);
		downSignRegion = new TextureRegion(items, 319, 512, 11, 14);
		// The up and down signs share an x and are 16 pixels apart vertically.
		upSignRegion = new TextureRegion(items, 319, 528, 11, 14);
		handRegion = new TextureRegion(items, 0, 617, 500, 345);
		dollRegion = new TextureRegion(items, 602, 0, 261, 509);
		
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
		// The music loops at full volume until it is stopped elsewhere.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(1f);
		
		elevatorDragSound = game.getAudio().newSound("sound/elevator_drag.ogg");
		skullFlyingSound = game.getAudio().newSound("sound/skull_flying.ogg");
	}

	public void reload() 
	{
		super.reload();
		
		// The regions keep referring to this same Texture object, so reloading it is enough and
		// they need no rebuilding.
		items.reload();
	}

}
