/*
 * Screen-sized 800x800 object that carries only a visibility flag, hidden at start; show and hide
 * set it and isVisible reads it.
 */
package com.valnelin.sorumtower.game.stage022.item;

import com.valnelin.framework.GameObject;

public class Side extends GameObject {
    public static final float INI_X = 400f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 800f;
	public static final float HEIGHT = 800f;

    private boolean visible = false;

	public Side() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void show() {
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
}
