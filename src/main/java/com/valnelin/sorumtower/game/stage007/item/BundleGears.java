/*
 * Clickable bundle that hands out gear pieces; a ButtonObject fixed at (280, 135.5) with a 182 by
 * 81 area.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class BundleGears extends ButtonObject {
	public static final float INI_X = 280f;
	public static final float INI_Y = 135.5f;
	public static final float WIDTH = 182f;
	public static final float HEIGHT = 81f;

	public BundleGears() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
