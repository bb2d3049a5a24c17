/*
 * A fixed 800 by 800 object whose visible flag starts false; show is the only method here that
 * changes it, and only to true.
 */
package com.valnelin.sorumtower.game.episode005.item;

import com.valnelin.framework.GameObject;

public class MonsterAttack extends GameObject{
	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	
	private boolean visible = false;
	
	public MonsterAttack() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public boolean isVisible() {
		return visible;
	}

	public void show() {
		this.visible = true;
	}
}
