/*
 * Static gear box sprite with a fixed position and size; it is only drawn and takes no touches.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.framework.GameObject;

public class BoxGear extends GameObject {
	public static final float INI_X = 477;
	public static final float INI_Y = 551.5f;
    public static final float WIDTH = 546;
    public static final float HEIGHT = 263;
    
	public BoxGear() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
