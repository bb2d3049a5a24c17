/*
 * Holds the fixed centre and size of the frame drawn behind the tiles; its 339 by 341 texture
 * region is stretched to 396 by 398.
 */
package com.valnelin.sorumtower.game.stage008.item;

import com.valnelin.framework.GameObject;

public class TilesFrame extends GameObject {

	public static final float WIDTH = 396;
	public static final float HEIGHT = 398;
	
	public static final float INI_X = 399;
	public static final float INI_Y = 344;
	
    public TilesFrame(){
        super(INI_X,INI_Y,WIDTH,HEIGHT);        
    } 
}
