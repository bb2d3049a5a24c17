/*
 * Horizontal camera anchor that starts at (400, 400). update shifts x by the drag amount, clamps
 * it to between WIDTH/2 and 800 minus WIDTH/2, and then realigns the bounds. center puts x back at
 * 400.
 */
package com.valnelin.sorumtower.game.episode003.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPointE003 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800.0f;
	
	public static final float MIN_X = ViewPointE003.WIDTH / 2;
	public static final float MAX_X = HEIGHT - ViewPointE003.WIDTH / 2;

	public ViewPointE003() {
		this((HEIGHT - 0) / 2, (HEIGHT - 0) / 2);
	}
	
	public ViewPointE003(float x, float y) {
		super(x, y, ViewPointE003.WIDTH, ViewPointE003.HEIGHT);
	}

	public void center() {
		position.x = (HEIGHT - 0) / 2;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();
		// Bounds are realigned after clamping, so they never extend past the clamp range.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X) {
			position.x = MIN_X;
		}
		if (position.x > MAX_X) {
			position.x = MAX_X;
		}
	}
}
