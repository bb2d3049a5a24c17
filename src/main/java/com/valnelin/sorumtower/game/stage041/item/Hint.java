/*
 * Hint picture 800 by 800, centred at (400, 400), so it spans 0 to 800 on both axes.
 */
package com.valnelin.sorumtower.game.stage041.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	
	public static final float INI_X = 400f; 
	public static final float INI_Y = 400f;
	public static final float WIDTH = 800f;
	public static final float HEIGHT = 800f;
	
	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
