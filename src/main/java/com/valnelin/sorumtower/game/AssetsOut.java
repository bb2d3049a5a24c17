/*
 * Loads the outside-elevator sheet and assigns it as the common texture, with the background,
 * shaft, inside, left and right door, and next-button regions, then the stage text. It adds no
 * reload override, so only the base reload runs for it.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;

public abstract class AssetsOut extends Assets{
	public TextureRegion shaftRegion, insideRegion, doorRightRegion, doorLeftRegion;
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		common = new Texture(game, "elevator_out.png");
		backgroundRegion = new TextureRegion(common, 0, 0, 560, 560);
		insideRegion = new TextureRegion(common, 721, 0, 303, 590);
		doorRightRegion = new TextureRegion(common, 579, 496, 121, 493);
		doorLeftRegion = new TextureRegion(common, 579, 0, 126, 494);
		nextRegion = new TextureRegion(common, 0, 564, 150, 113);
		shaftRegion = new TextureRegion(common, 156, 564, 200, 390);
		load_stage_text(game);
	}
}
