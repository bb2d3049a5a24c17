/*
 * Holds an 800 by 800 background centred at (400, 400) with two flags: show sets both visible and
 * complete, while hide clears only visible, so complete stays true once it is shown.
 */
package com.valnelin.sorumtower.game.stage044.item;

import com.valnelin.framework.GameObject;

public class ColorBG extends GameObject
{
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	public static final float INI_X = 400;
	public static final float INI_Y = 400;

	private boolean visible = false;
	private boolean complete = false;

	public ColorBG()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show()
	{
		visible = true;
		complete = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isVisible() {
		return visible;
	}
}
