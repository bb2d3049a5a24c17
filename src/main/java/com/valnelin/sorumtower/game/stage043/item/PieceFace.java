/*
 * Once shown, the face piece drops from above the screen under constant downward acceleration and
 * stops at a fixed resting height. update does nothing until show is called. After that, each
 * frame updates velocity, then position, then the bounds. Once the piece lands, the dropped flag
 * stays set and later updates leave it still.
 */
package com.valnelin.sorumtower.game.stage043.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.Vector2;

public class PieceFace extends DynamicGameObject {

	public static final float INI_X = 0f;
	public static final float INI_Y = 1020.5f;

	public static final float WIDTH = 317f;
	public static final float HEIGHT = 441f;

	public static final float END_Y = 220.5f;

	private static final Vector2 GRAVITY = new Vector2(0, -5000f);

	private boolean visible = false;
	private boolean dropped = false;

	public PieceFace() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show() {
		visible = true;
	}

	public boolean isDropped() {
		return dropped;
	}

	public boolean isVisible() {
		return visible;
	}

	public void update(float deltaTime) {
		if (visible && !dropped) {
			// Velocity changes first and the new velocity moves the position; at 60 frames a
			// second the first frame adds about 83 to the downward speed.
			velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			// The fall spans 800 units, from 1020.5 down to 220.5, and any overshoot snaps back to
			// END_Y.
			if (position.y < END_Y) {
				position.y = END_Y;
				dropped = true;
			}
			bounds.lowerLeft.set(position).sub(bounds.width / 2,
					bounds.height / 2);
		}
	}

}
