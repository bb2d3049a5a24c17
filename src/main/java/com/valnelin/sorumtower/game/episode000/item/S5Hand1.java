/*
 * Moving time is TIME_LINE[2] minus STOP_TIME, 1 - 0.2 = 0.8 s: the gap between moveHand1 and
 * moveHand2, less the pause.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S5Hand1 extends S5Hand {
	public static final float INI_X = 554f;
	public static final float INI_Y = -184.5f;
	public static final float END_X = 742f;
	public static final float END_Y = 184.5f;
	private static final float MOVING_TIME = S5Scenario.TIME_LINE[2] - STOP_TIME;
	
	public S5Hand1() {
		super(INI_X, INI_Y, END_X, END_Y, MOVING_TIME);
	}
}
