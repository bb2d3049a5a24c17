/*
 * Gives the face piece the same start, size and end height as the gravity version, passing them
 * and two timing constants to MovableObject, whose code decides how they are used. show calls move
 * and then sets the piece visible.
 */
package com.valnelin.sorumtower.game.stage043.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public class PieceFaceBackup extends MovableObject {

	public static final float INI_X = 0;
	public static final float INI_Y = 1020.5f;

	public static final float WIDTH = 317f;
	public static final float HEIGHT = 441f;

	public static final float MOVING_TIME = 0.25f;
	private static final float DELAY_TIME = 0.75f;

	public static final float END_Y = 220.5f;

	private boolean visible = false;

	public PieceFaceBackup() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, INI_X, END_Y, MOVING_TIME, DELAY_TIME);
	}

	public void show() {
		move();
		visible = true;
	}

	public boolean isVisible() {
		return visible;
	}

}
