/*
 * Zero-size object whose only change is x, from 0 to -480. Its moving time is TIME_LINE[1] minus
 * STOP_TIME, 1.5 - 0.2 = 1.3 s.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public class S5Move extends MovableObject {
	public static final float INI_X = 0f;
	public static final float INI_Y = 0f;
	public static final float WIDTH = 0f;
	public static final float HEIGHT = 0f;

	private static final float END_X = -480f;
	private static final float MOVING_TIME = S5Scenario.TIME_LINE[1] - S5Hand.STOP_TIME;
	
	public S5Move() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, INI_Y, MOVING_TIME);
	}
}
