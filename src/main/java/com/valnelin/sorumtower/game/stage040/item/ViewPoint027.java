/*
 * View rectangle one frustum wide and 800 tall, whose center slides horizontally by the offset it
 * is given and is clamped so that the view stays within an 800-unit span.
 */
package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint027 extends DynamicGameObject implements SorumObject {

	
	public static final float WIDTH 	= Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT 	= 800;
	
	public static final float MIN_X = WIDTH/2;
	/**
	 * HEIGHT doubles as the span width here: MIN_X keeps the left edge at 0 and MAX_X keeps the
	 * right edge at 800.
	 */
	public static final float MAX_X = HEIGHT - WIDTH/2;

	public ViewPoint027() {
		this(HEIGHT/2, HEIGHT/2);
	}
	
	public ViewPoint027(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = HEIGHT/2;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		// Clamping comes before the bounds are rebuilt, so the bounds never sit outside the span.
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}
	
	private void adjustPosition() {
		if (position.x < MIN_X) position.x = MIN_X;
        if (position.x > MAX_X) position.x = MAX_X;        
	}
}
