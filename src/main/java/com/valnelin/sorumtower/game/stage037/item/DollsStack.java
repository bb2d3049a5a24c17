/*
 * Defines a fixed-size clickable area that always starts at one constant position, passing its
 * stored coordinates and size to the ButtonObject constructor.
 */
package com.valnelin.sorumtower.game.stage037.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class DollsStack extends ButtonObject {
	public static final float	WIDTH		= 632;	
	public static final float	HEIGHT		= 156;	
	public static final float	INI_X		= 417;	
	public static final float	INI_Y		= 170;
	
	public DollsStack() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
