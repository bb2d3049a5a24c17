/*
 * Horizontal camera window, FRUSTUM_WIDTH wide and 800 high, that pans along x: update shifts it
 * by moveX, clamps x to [MIN_X, MAX_X] so the window stays inside 0..800, then rebuilds bounds
 * from the clamped position.
 */
package com.valnelin.sorumtower.game.stage022.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint023 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800 - WIDTH / 2;

	public ViewPoint023() {
		this(400f,400f);
	}
	
	public ViewPoint023(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = 400;
	}

	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();
        // Runs after clamping so the bounds match the final position.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

	private void adjustPosition() {
        if (position.x < MIN_X)
        	position.x = MIN_X;
        if (position.x > MAX_X)
        	position.x = MAX_X;
	}

}
