/*
 * A fixed-size object at fixed coordinates with no behaviour of its own beyond what GameObject
 * gives it.
 */
package com.valnelin.sorumtower.game.stage027.item;

import com.valnelin.framework.GameObject;

/**
 * Position and size are only passed to GameObject here.
 */
public class TitleSign extends GameObject {
	// 제목 부분
	// width : 277, height : 28
	// position_x : 392.5, position_y : 680

	public static final float INI_X = 392.5f;
	public static final float INI_Y = 680;
	public static final float WIDTH = 277;
	public static final float HEIGHT = 28;

	public TitleSign() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
