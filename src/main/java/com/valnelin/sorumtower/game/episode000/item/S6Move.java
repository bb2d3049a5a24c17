/*
 * Zero-size object whose end x is 50 while y stays 0. Its moving time is read from
 * S6Scenario.TIME_LINE[2], so it follows that timeline entry.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public class S6Move extends MovableObject {
	public static final float INI_X = 0f;
	public static final float INI_Y = 0f;
	public static final float WIDTH = 0f;
	public static final float HEIGHT = 0f;

	public static final float END_X = 50f;
	private static final float MOVING_TIME = S6Scenario.TIME_LINE[2];
	
	public S6Move() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, INI_Y, MOVING_TIME);
	}
}
