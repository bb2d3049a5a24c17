/*
 * A horizontally scrolling view target: update shifts its x by a drag distance, clamps x, then
 * re-centers the bounds on the new position.
 */
package com.valnelin.sorumtower.game.stage011.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint018 extends DynamicGameObject implements SorumObject {
	
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;

	public static final float MIN_X = WIDTH / 2f;
	/**
	 * The center x is clamped between W/2 and 800 - W/2, where W is the frustum width.
	 */
	public static final float MAX_X = HEIGHT - WIDTH / 2f;
	
	public ViewPoint018 () {
		this(400f, 400f);
	}
	
	public ViewPoint018(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = 400f;
	}
	
	public void update(float deltaTime, float x) {
		position.add(x, 0f);
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2f, bounds.height / 2f);
	}
	
	private void adjustPosition() {
		if(position.x < MIN_X)
			position.x = MIN_X;
		if(position.x > MAX_X)
			position.x = MAX_X;
	}
}
