/*
 * Starts at S5Hand2's end point and moves for TIME_LINE[4] minus STOP_TIME, 0.5 - 0.2 = 0.3 s, so
 * editing the timeline changes it.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S5Hand3 extends S5Hand {
	public static final float INI_X = 715f;
	public static final float INI_Y = 141.5f;
	public static final float END_X = 818f;
	public static final float END_Y = 38.5f;
	private static final float MOVING_TIME = S5Scenario.TIME_LINE[4] - STOP_TIME;
	
	public S5Hand3() {
		super(INI_X, INI_Y, END_X, END_Y, MOVING_TIME);
	}
}
