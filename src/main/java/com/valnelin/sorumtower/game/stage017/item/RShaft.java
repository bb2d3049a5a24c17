/*
 * Places the inherited Shaft at the fixed point (405.5, 430.5) and adds nothing more.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.sorumtower.game.items.Shaft;

public class RShaft extends Shaft {
	public static final float INI_X=405.5f;
	public static final float INI_Y=430.5f;
	
	public RShaft(){
		super(INI_X, INI_Y);
	}
	

}
