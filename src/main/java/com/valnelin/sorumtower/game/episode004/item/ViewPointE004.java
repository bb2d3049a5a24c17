/*
 * Horizontal camera target for the 800-wide scene: drags shift its x, and update clamps it so the
 * view of frustum width stays inside the scene.
 */
package com.valnelin.sorumtower.game.episode004.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPointE004 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;
	public static final float MIN_X = WIDTH / 2;
	/**
	 * For frustum width w, the center stays between w/2 and 800 - w/2, keeping both view edges
	 * within 0 to 800.
	 */
	public static final float MAX_X = 800f - WIDTH / 2;
	
	public ViewPointE004() {
		this(400f, 400f);
	}
	
	public ViewPointE004(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		this.position.x = 400f;
	}
	
	public void update(float deltaTime, float moveX) {
		this.position.add(moveX, 0);
		adjustPosition();
		
		// Bounds are rebuilt from the clamped center, with the lower-left corner half a width and
		// half a height away.
		this.bounds.lowerLeft.set(position).sub(this.bounds.width / 2, this.bounds.height / 2);
	}
	
	// keep the view inside the horizontal limits
	private void adjustPosition() {
		if (this.position.x < MIN_X)
			this.position.x = MIN_X;
		if (this.position.x > MAX_X)
			this.position.x = MAX_X;
	}
}
