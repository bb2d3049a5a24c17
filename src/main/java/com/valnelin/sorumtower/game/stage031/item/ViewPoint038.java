/*
 * A camera target that scrolls only horizontally: each update shifts its x by a drag amount,
 * clamps it between MIN_X and MAX_X, and recentres its bounds on the clamped point.
 */
package com.valnelin.sorumtower.game.stage031.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint038 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH/2;
	public static final float MAX_X = HEIGHT - WIDTH/2;
	
	public ViewPoint038() {
		this(400,400);
	}
	
	public ViewPoint038(float initX, float initY) {
		super(initX, initY, WIDTH, HEIGHT);
	}
	
	public void center() {
	        position.x = 400;		
	}
	
	/**
	 * The order of steps matters. Clamping runs before lowerLeft is recomputed, so the bounds
	 * always match the final position. For example, x 380 plus moveX -20 gives 360, which is
	 * raised to MIN_X when below it.
	 */
	public void update(float deltaTime, float moveX) {
        position.add(moveX, 0);
        adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}

	private void adjustPosition(){
		if(position.x < MIN_X) position.x = MIN_X;
		if(position.x > MAX_X) position.x = MAX_X;
	}
}
