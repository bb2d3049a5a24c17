/*
 * A stateless 800 by 800 object that keeps only the fixed placement at the scene centre (400, 400)
 * passed to GameObject.
 */
package com.valnelin.sorumtower.game.stage014.item;

import com.valnelin.framework.GameObject;

public class HintArrow extends GameObject {

	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
			
	public HintArrow() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
