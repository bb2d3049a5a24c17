/*
 * A fixed 274 by 130 sprite centered at (356, 109), the same size as its texture region.
 */
package com.valnelin.sorumtower.game.stage042.item;

import com.valnelin.framework.GameObject;

public class Direction extends GameObject {
	public static final float	WIDTH		= 274;
	public static final float	HEIGHT		= 130;

	public static final float	INI_X		= 356;
	public static final float	INI_Y		= 109;

	public Direction() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
