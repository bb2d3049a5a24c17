/*
 * Extends the shared asset set with one extra texture and a 512 by 512 region taken from its
 * top-left corner. load runs the parent's loading first, and reload refreshes the extra texture
 * alongside the parent's.
 */
package com.valnelin.sorumtower.game.stage017;

import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.stage001.Assets001;

public class Assets017 extends Assets001{		

	public Texture item2;
	public TextureRegion rotateBGRegion;
		
	public Assets017(GLGame glGame) {
		super(glGame);
	}
	
	@Override
	public void load(GLGame glGame) {
		
		// common items
		super.load(glGame);
		
		// each stage items		
		item2 = new Texture(glGame, "stage_012.jpg");
		rotateBGRegion = new TextureRegion(item2, 0, 0, 512, 512);
		
	}
	
	@Override
	public void reload() {
		super.reload();
		item2.reload();
	}
	
}
