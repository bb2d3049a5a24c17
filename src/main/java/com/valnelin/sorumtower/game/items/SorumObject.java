/*
 * Shared state codes and a 0.25-second click time, used by TurnOver's touch handling and by
 * StageText's cap on the frame step.
 */
package com.valnelin.sorumtower.game.items;

public interface SorumObject {

	public static final int STATE_SHOWING  = 0;
	public static final int STATE_RUNNING  = 1;
	public static final int STATE_CLICK    = 2;
	public static final int STATE_COMPLETE = 3;
	public static final int STATE_END      = 4;
	
	public static final float CLICK_TIME = 0.25f;
	
}
