package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.sorumtower.game.items.Bloody;

public class Water extends Bloody {
	public static final float INI_Y = -450; 
	public static final float END_Y = -10;
	public static final float MOVING_TIME = 30;
	
	public Water() {
		// WIDTH and HEIGHT are inherited. The water goes from y -450 to -10 over MOVING_TIME 30.
		super(0, INI_Y, WIDTH, HEIGHT, 0, END_Y, MOVING_TIME);
	}
}
