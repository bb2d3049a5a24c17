/*
 * Decorative gear at (157, 582) that starts turning in its constructor with a turn time of 10 and
 * DIR -1. The screen advances it every frame and draws it at getAngle.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.sorumtower.game.items.RotateObject;

public class RotateGear extends RotateObject {
	public static final float WIDTH = 92f;
	public static final float HEIGHT = 88f;
	public static final float INI_X = 157f;
	public static final float INI_Y = 582f;
	public static final float TURN_TIME = 10F;
	
	public static final int DIR = -1; 
	
	public RotateGear() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, TURN_TIME, DIR);
		this.rotate();
	}
}
