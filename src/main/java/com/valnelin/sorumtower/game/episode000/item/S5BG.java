/*
 * Static backdrop twice the width of the other backdrops; it only hands position and size to
 * GameObject.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;

public class S5BG extends GameObject {
	public static final float INI_X = 480f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 960f;
	public static final float HEIGHT = 800f;
	
	public S5BG() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
