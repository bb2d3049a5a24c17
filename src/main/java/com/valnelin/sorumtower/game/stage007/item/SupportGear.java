/*
 * Overlay object, 800 by 800 and centred at (400, 400); the screen draws it last, over the puzzle
 * pieces.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.framework.GameObject;

public class SupportGear extends GameObject {
	public static final float WIDTH = 800f;
	public static final float HEIGHT = 800f;
	public static final float INI_X = 400f;
	public static final float INI_Y = 400f;
	
	public SupportGear() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}	
}
