/*
 * Horizontal camera position for the scene. It is moved by drag deltas and clamped so the camera
 * stays inside an 800-unit-wide scene.
 */
package com.valnelin.sorumtower.game.episode005.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPointE005 extends DynamicGameObject implements SorumObject{

	public static final float HEIGHT = 800;
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	
	public static final float MIN_X = WIDTH / 2;
	/**
	 * With frustum width W, the centre stays between W/2 and 800 minus W/2, so both edges of the
	 * view stay inside 0 to 800.
	 */
	public static final float MAX_X = 800 - WIDTH / 2;
	
	public ViewPointE005() {
		this(400, HEIGHT / 2);
	}

	public ViewPointE005(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		this.position.x = 800.f / 2;
	}
	
	public void update(float deltaTime, float moveX) {
		this.position.add(moveX, 0);
		adjustPosition();

		// The bounds are rebuilt from the clamped centre, so they always sit around the final
		// position.
		this.bounds.lowerLeft.set(this.position).sub(
				this.bounds.width / 2, this.bounds.height / 2);
	}
	
	private void adjustPosition() {
        if(this.position.x < MIN_X) 
        	this.position.x = MIN_X;
        if(this.position.x > MAX_X) 
        	this.position.x = MAX_X;
	}
}
