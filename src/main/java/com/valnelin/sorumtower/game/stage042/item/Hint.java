/*
 * A fixed 112 by 71 sprite centered at (648, 611.5), the same size as its texture region.
 */
package com.valnelin.sorumtower.game.stage042.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	public static final float	WIDTH		= 112;
	public static final float	HEIGHT		= 71;

	public static final float	INI_X		= 648;
	public static final float	INI_Y		= 611.5f;

	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
