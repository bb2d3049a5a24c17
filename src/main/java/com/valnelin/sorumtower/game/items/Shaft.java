/*
 * Static 261 by 509 game object at a fixed default position, unless coordinates are passed in.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class Shaft extends GameObject {

	public static final float INI_X = 394.5f;
	public static final float INI_Y = 369.5f;
	
	public Shaft() {
		this(INI_X, INI_Y);
	}
	
	public Shaft(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public static final float WIDTH = 261.0f;
	public static final float HEIGHT = 509.0f;
	
}
