/*
 * A fixed 77 by 77 object at (608.5, 401.5), with no state or behaviour beyond its size and
 * position.
 */
package com.valnelin.sorumtower.game.stage039.item;

import com.valnelin.framework.GameObject;

public class LampLight extends GameObject {	
	public static final float WIDTH = 77f;
	public static final float HEIGHT = 77f;
	public static final float INI_X = 608.5f;	
	public static final float INI_Y = 401.5f;
	
	public LampLight() {
		super(INI_X,INI_Y,WIDTH,HEIGHT);
	}
}
