/*
 * Makes a square tile centred on the given point, WIDTH per side times size, so the default 1.35
 * gives 74.25.
 */
package com.valnelin.sorumtower.game.stage046.item;

import com.valnelin.framework.GameObject;

public class Tile extends GameObject
{
	public static final float WIDTH = 55;
	public static final float HEIGHT = WIDTH;

	public Tile(float x, float y)
	{
		this(x,y,1.35f);
	}
	
	public Tile(float x, float y, float size)
	{
		super(x, y, WIDTH*size, HEIGHT*size);
	}
}
