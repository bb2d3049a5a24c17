/*
 * Gives the inherited Inside type a fixed x, a start y of 800 and a lower end y of 400.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.sorumtower.game.items.Inside;

public class RInside extends Inside {
	public static final float INI_X=394.5f;
	public static final float INI_Y=800f;
	public static final float END_Y=400f;
	
	
	public RInside(){
		super(INI_X,INI_Y,END_Y);
	}
	
	
}
