/*
 * Drag hint running from -MOVE_X to MOVE_X, that is from x -60 to 60.
 */
package com.valnelin.sorumtower.game.stage000.item;

/**
 * 왼쪽에서 오른쪽으로 이동
 *
 */
public class HandLtoR extends HandDrag {

	public static final float INI_X = -MOVE_X;
	private static final float END_X = MOVE_X;
	
	public HandLtoR() {
		super(INI_X, END_X);
	}

}
