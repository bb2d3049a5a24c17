/*
 * Abstract base for the four S5 hands. It holds their shared size, a STOP_TIME that subclasses
 * subtract from their moving times, and a visible flag that stays false until move and returns to
 * false on hide.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public abstract class S5Hand extends MovableObject {
	public static final float WIDTH = 232f;
	public static final float HEIGHT = 369f;

	protected static final float STOP_TIME = 0.2f; 
	
	private boolean visible;
	
	public S5Hand(float ini_x, float ini_y, float end_x, float end_y, float moving_time) {
		super(ini_x, ini_y, WIDTH, HEIGHT, end_x, end_y, moving_time);
		
		visible = false;
	}
	
	@Override
	public void move() {
		super.move();
		this.visible = true;
	}
	
	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}
}
