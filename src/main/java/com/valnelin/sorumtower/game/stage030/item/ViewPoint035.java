/*
 * Tracks a horizontally scrolling camera center. update shifts x by move_x, clamps it to
 * MIN_X..MAX_X and rebuilds the bounds. y keeps its constructor value, and deltaTime has no
 * effect.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint035 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	
	public static final float MIN_X = WIDTH / 2;
	/**
	 * HEIGHT also serves as the horizontal scene extent. For example, with a frustum width of 480,
	 * x stays within 240..560, and center resets it to 400.
	 */
	public static final float MAX_X = HEIGHT - WIDTH / 2;
	
	public ViewPoint035() {
		this((HEIGHT / 2), (HEIGHT / 2));
	}
	
	public ViewPoint035(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = (HEIGHT / 2);
	}
	
	public void update(float deltaTime, float move_x) {
		position.add(move_x, 0); 
		adjustPosition();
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
