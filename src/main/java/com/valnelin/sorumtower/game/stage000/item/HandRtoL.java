/*
 * Drag hint running the other way, from x 60 back to -60.
 */
package com.valnelin.sorumtower.game.stage000.item;

/**
 * 오른쪽에서 왼쪽으로 이동
 *
 */
public class HandRtoL extends HandDrag {

	public static final float INI_X = MOVE_X;
	private static final float END_X = -MOVE_X;
	
	public HandRtoL() {
		super(INI_X, END_X);
	}

}
