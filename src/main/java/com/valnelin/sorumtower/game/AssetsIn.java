/*
 * Loads the in-elevator sprite sheet after the base load and assigns the shared common texture,
 * the background, hallway, control box, light and next-button regions, and a door animation cut
 * from that sheet. load_blood is a separate, optional step that loads a second sheet chosen by
 * language and builds a looping blood animation from it. reload restores that sheet only when
 * load_blood has run, because the blood texture exists only after that call.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;

public abstract class AssetsIn extends Assets{
	public TextureRegion hallwayRegion, controlBoxRegion, lightRegion;
	public Texture blood;
	public Animation doorAnimation, bloodAnimation;
	/**
	 * Only load_blood sets this; reload and the screens check it because blood and bloodAnimation
	 * stay null until that call.
	 */
	public boolean use_blood=false;
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		common = new Texture(game, "elevator_in.png");
		backgroundRegion = new TextureRegion(common, 0, 0, 560, 560);
		hallwayRegion = new TextureRegion(common, 566, 0, 250, 385);
		controlBoxRegion = new TextureRegion(common, 566, 387, 127, 124);
		lightRegion = new TextureRegion(common, 566, 513, 400, 110);
		// Eleven frames at 0.1 s each: five distinct cells along the row at y 627, then one cell
		// repeated six times, so the final door pose holds for about 0.6 s.
		doorAnimation = new Animation(0.1f,
				new TextureRegion(common, 0, 627, 200, 397),
				new TextureRegion(common, 204, 627, 200, 397),
				new TextureRegion(common, 408, 627, 200, 397),
				new TextureRegion(common, 610, 627, 200, 397),
				new TextureRegion(common, 812, 627, 200, 397),
				
				new TextureRegion(common, 824, 0, 200, 397),
				new TextureRegion(common, 824, 0, 200, 397),
				new TextureRegion(common, 824, 0, 200, 397),
				new TextureRegion(common, 824, 0, 200, 397),
				new TextureRegion(common, 824, 0, 200, 397),
				new TextureRegion(common, 824, 0, 200, 397));
		nextRegion = new TextureRegion(common, 696, 412, 140, 99);
		inventorySelectedRegion = new TextureRegion(common, 786, 522, 30, 30);
		load_stage_text(game);
	}
	
	public void load_blood(GLGame game){
		use_blood=true;
		// Both sheets are cut with the same coordinates below, so they must share one layout.
		if(Settings.isKorean()){
			blood = new Texture(game, "bloody_ani_black.png");
		}else{
			blood = new Texture(game, "bloody_ani.png");
		}
		
		// The cells form a 2x2 grid of 300x500 frames played in the order 1, 2, 3, 4, 3, 2, so
		// looping swings back and forth instead of jumping from the fourth frame to the first.
		bloodAnimation = new Animation(0.1f,
				new TextureRegion(blood, 0, 0, 300, 500),
				new TextureRegion(blood, 304, 0, 300, 500),
				new TextureRegion(blood, 0, 508, 300, 500),
				new TextureRegion(blood, 304, 508, 300, 500),
				new TextureRegion(blood, 0, 508, 300, 500),
				new TextureRegion(blood, 304, 0, 300, 500));
	}
	
	@Override
	public void reload() {
		super.reload();
		// Without the guard, a screen that never called load_blood would call reload on a null
		// texture.
		if(use_blood) blood.reload();
	}
}
