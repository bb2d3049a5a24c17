/*
 * A tall overlay that tracks a view point. It either copies that point directly or is nudged by
 * move deltas and clamped. After either update its bounds are re-centred on its position.
 */
package com.valnelin.sorumtower.game.stage014.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.Settings;

public class DarkView extends GameObject {

	public static final float INI_X = 0;
	public static final float INI_Y = 400;
	public static final float HEIGHT = 1600;
	public static final float WIDTH = Settings.FRUSTUM_WIDTH + 100;	
	public static final float MIN_Y = 10;
	public static final float MAX_Y = 790;
	/**
	 * MIN_X minus WIDTH/2 is -100 and MAX_X plus WIDTH/2 is 900, so the clamped overlay can
	 * overhang the 800-wide scene by 100 on each side.
	 */
	public static final float MIN_X = WIDTH/2 - 100;
	public static final float MAX_X = 800 - WIDTH/2 + 100;
	
	private boolean visible = true;
	
	public DarkView() {
		super(400, INI_Y, WIDTH, HEIGHT);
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
	
	/**
	 * This moves only position.x, and the bounds stay where they were until the next update call.
	 */
	public void setX(float x) {
		position.x = x;
	}
	
	private void adjustPosition() {
		if (position.x < MIN_X) position.x = MIN_X;
		if (position.x > MAX_X) position.x = MAX_X;
		if (position.y < MIN_Y) position.y = MIN_Y;
		if (position.y > MAX_Y) position.y = MAX_Y;
	}

	public void update(float viewX, float moveX, float moveY) {
		position.add(moveX, moveY);
		adjustPosition();
		update();
	}
	
	public void update(Vector2 viewPoint) {
		position.set(viewPoint);
		update();
	}
	
	private void update() {
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
	
}
