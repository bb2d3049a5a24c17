/*
 * A fixed 20 by 20 marker that starts hidden; show makes it visible, and nothing in this class
 * hides it again.
 */
package com.valnelin.sorumtower.game.stage027.item;

import com.valnelin.framework.GameObject;

public class DownSign extends GameObject {
	// 아래 사인
	// width : 20, height : 20
	// position_x : 607, position_y : 377

	public static final float INI_X = 607;
	public static final float INI_Y = 377;
	public static final float WIDTH = 20;
	public static final float HEIGHT = 20;

	/**
	 * Read through isVisible; only show changes it.
	 */
	private boolean visible = false;

	public DownSign() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show(){
		visible = true;
	}

	public boolean isVisible() {
		return visible;
	}

}
