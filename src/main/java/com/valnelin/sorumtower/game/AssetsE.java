/*
 * Adds the common texture from episode.jpg to the base loading and exposes its full 800x800 area
 * as backgroundRegion, so the inherited reload has a texture to restore.
 */
package com.valnelin.sorumtower.game;

import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;

public abstract class AssetsE extends Assets {
	
	public void load(GLGame game) {
		super.load(game);
		common = new Texture(game, "episode.jpg");
		backgroundRegion = new TextureRegion(common, 0, 0, 800, 800);
	}
	public void reload() {
		super.reload();
	}

}
