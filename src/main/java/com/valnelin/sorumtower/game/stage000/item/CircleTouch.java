/*
 * Circle sprite that starts rotating as soon as it is built, using RotateObject with a fixed size,
 * turn time and direction.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.sorumtower.game.items.RotateObject;

/**
 * 동그라미 터치
 *
 */
public class CircleTouch extends RotateObject {

	public static final float WIDTH = 124f;
	public static final float HEIGHT = 124f;
	public static final float TURN_TIME = 5f;
	public static final int DIR = -1;
	
	public CircleTouch(float x, float y) {
		super(x, y, WIDTH, HEIGHT, TURN_TIME, DIR);
		rotate();
	}

}
