/*
 * Creates a single 800 by 800 object centered at (400, 400), covering the 0 to 800 range on both
 * axes.
 */
package com.valnelin.sorumtower.game.stage016.item;

import com.valnelin.framework.GameObject;

public class StageBG extends GameObject{	
	public final static float INI_X = 400;
	public final static float INI_Y = 400;
	public final static float WIDTH = 800;
	public final static float HEIGHT = 800;
	
	public StageBG() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
}
