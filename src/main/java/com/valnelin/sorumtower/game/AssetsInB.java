/*
 * Adds a second "bottom" sheet on top of the in-elevator assets, with its own background, hallway
 * and door-opening animation. The parent load runs first, so the nextRegion assigned here replaces
 * the one cut from the in-elevator sheet. reload restores the bottom texture unconditionally,
 * which requires load to have run first.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;

public abstract class AssetsInB extends AssetsIn{
	public Texture bottom;
	public TextureRegion bottomRegion, hallwayBottomRegion;
	public Animation doorBottomAnimation;
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		bottom = new Texture(game, "elevator_bottom.png");
		bottomRegion = new TextureRegion(bottom, 0, 0, 560, 560);
		hallwayBottomRegion = new TextureRegion(bottom, 564, 0, 270, 159);
		nextRegion = new TextureRegion(bottom, 686, 594, 155, 213);
		// Six distinct 340x211 cells, then the last repeated five times, for eleven frames at 0.1
		// s, the same count as the in-elevator door animation.
		doorBottomAnimation = new Animation(0.1f,
				new TextureRegion(bottom, 0, 564, 340, 211),
				new TextureRegion(bottom, 0, 778, 340, 211),
				new TextureRegion(bottom, 564, 163, 340, 211),
				new TextureRegion(bottom, 564, 379, 340, 211),
				new TextureRegion(bottom, 344, 594, 340, 211),
				new TextureRegion(bottom, 344, 813, 340, 211),
				new TextureRegion(bottom, 344, 813, 340, 211),
				new TextureRegion(bottom, 344, 813, 340, 211),
				new TextureRegion(bottom, 344, 813, 340, 211),
				new TextureRegion(bottom, 344, 813, 340, 211),
				new TextureRegion(bottom, 344, 813, 340, 211));
	}
	
	@Override
	public void reload() {
		super.reload();
		bottom.reload();
	}
}
