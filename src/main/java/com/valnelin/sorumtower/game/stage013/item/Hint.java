/*
 * A hint object of fixed size at a constant position. Its only code passes these constants to the
 * base game object.
 */
package com.valnelin.sorumtower.game.stage013.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	
	public static final float WIDTH = 305;
	public static final float HEIGHT = 83;
	public static final float INI_X = 395.5f;
	public static final float INI_Y = 679.5f;
	
	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
