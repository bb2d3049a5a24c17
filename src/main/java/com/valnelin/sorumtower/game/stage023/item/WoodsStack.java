/*
 * Defines the wood-stack button, whose hit area is a 60-unit-tall strip centered at y 130, above
 * the image's drawn y of 112.
 */
package com.valnelin.sorumtower.game.stage023.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class WoodsStack extends ButtonObject {
	public static final float WIDTH = 367;
	public static final float HEIGHT = 96;
	public static final float CLICK_H = 60;

	public static final float INI_X = 407.5f;
	public static final float INI_Y = 112;
	public static final float CLICK_Y = 130;

	public WoodsStack() {
		super(INI_X, CLICK_Y, WIDTH, CLICK_H);
	}
}
