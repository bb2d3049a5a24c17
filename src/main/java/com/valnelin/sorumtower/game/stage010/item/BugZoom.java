/*
 * A large image that stays hidden until show() moves it from (WIDTH, -209) to (0, 400) over
 * MOVING_TIME, with DELAY_TIME passed on to MovableObject as well.
 */
package com.valnelin.sorumtower.game.stage010.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public class BugZoom extends MovableObject {
	public static final float END_X = 0f;
	public static final float END_Y = 400.0f;
	public static final float MOVING_TIME = 0.25f;
	public static final float WIDTH = 609F;
	public static final float HEIGHT = 582F;
	/**
	 * The start x equals the width, 609, so the image begins to the right of x = 0.
	 */
	public static final float INI_X = WIDTH;
	public static final float INI_Y = -209f;
	private static final float DELAY_TIME = 0.75f;

	private boolean visible;

	public BugZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, END_Y, MOVING_TIME,
				DELAY_TIME);

		visible = false;
	}

	public void show() {
		move();
		visible = true;
	}

	public boolean isVisible() {
		return visible;
	}
}
