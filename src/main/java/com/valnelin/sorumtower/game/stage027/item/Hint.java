/*
 * A fixed-size object at fixed coordinates with no behaviour of its own beyond what GameObject
 * gives it.
 */
package com.valnelin.sorumtower.game.stage027.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	// 힌트 문자 부분
	// width : 158, height : 203
	// position_x : 135, position_y : 358.5

	public static final float INI_X = 135;
	/**
	 * The half unit in the y position is kept exactly as the float 358.5.
	 */
	public static final float INI_Y = 358.5f;
	public static final float WIDTH = 158;
	public static final float HEIGHT = 203;

	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
