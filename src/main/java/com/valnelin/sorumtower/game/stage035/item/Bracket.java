/*
 * Fixed-size scene object at a preset world position, with no behaviour of its own.
 */
package com.valnelin.sorumtower.game.stage035.item;

import com.valnelin.framework.GameObject;

public class Bracket extends GameObject {
	public static final float INI_X = 397.0f;
	public static final float INI_Y = 487.5f;
	public static final float WIDTH = 312.0f;
	/**
	 * Scaled height: 332 × 1.25 gives 415.
	 */
	public static final float HEIGHT = 332 * 1.25f; 
	
	public Bracket() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
