/*
 * Static object with a constant position and size for an arrow sprite; it adds no behaviour to
 * GameObject.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.framework.GameObject;

public class ArrowDrag extends GameObject {

	public static final float WIDTH = 114f;
	public static final float HEIGHT = 59f;
	
	public static final float INI_X = -20f;
	public static final float INI_Y = 524f;
	
	
	public ArrowDrag() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
