/*
 * A fixed 800 by 800 game object placed at (400, 400), with no state or behaviour beyond its size
 * and position.
 */
package com.valnelin.sorumtower.game.stage039.item;

import com.valnelin.framework.GameObject;

public class DarkBG extends GameObject {	
	public static final float WIDTH = 800f;
	public static final float HEIGHT = 800f;
	public static final float INI_X = 400f;
	public static final float INI_Y = 400f;	
	
	public DarkBG() {
		super(INI_X,INI_Y,WIDTH,HEIGHT);
	}
}
