/*
 * Fixed support gear sprite, drawn over the placed pieces; it has no touch handling.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.framework.GameObject;

public class SupportGear extends GameObject {
	public static final float INI_X = 427;
	public static final float INI_Y = 543;
    public static final float WIDTH = 456;
    public static final float HEIGHT = 184;
    
	public SupportGear() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
