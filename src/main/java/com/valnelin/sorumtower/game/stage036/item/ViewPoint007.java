/*
 * A movable view window, FRUSTUM_WIDTH wide and 800 high, that scrolls only horizontally. update
 * adds deltaX to x, clamps x into [MIN_X, MAX_X], and only then rebuilds bounds, so the bounds
 * always match the clamped position. center() puts x back at 400 without clamping and leaves
 * bounds unchanged until the next update.
 */
package com.valnelin.sorumtower.game.stage036.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint007 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = HEIGHT - WIDTH / 2;
	
	public ViewPoint007() {
		this(400, 400);
	}

    public ViewPoint007(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }
    
	public void center() {
    	position.x = 400;
    }
    
    public void update(float deltaTime, float deltaX) {
    	this.position.add(deltaX, 0);
    	adjustPosition();
    	bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }
    
    private void adjustPosition() {
    	if (position.x < MIN_X) position.x = MIN_X;
    	if (position.x > MAX_X) position.x = MAX_X;
    }
}
