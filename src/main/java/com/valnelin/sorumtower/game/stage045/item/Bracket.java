/*
 * A stand drawn as a fixed game object, placed at constant coordinates with a 312 by 414 box.
 */
package com.valnelin.sorumtower.game.stage045.item;

import com.valnelin.framework.GameObject;

// 거치대
public class Bracket extends GameObject {
	public static final float INI_X = 395;
	public static final float INI_Y = 489;
	public static final float WIDTH = 312;
	public static final float HEIGHT = 414;
	
	public Bracket() {
		super(INI_X, INI_Y, WIDTH ,HEIGHT);
	}
}
