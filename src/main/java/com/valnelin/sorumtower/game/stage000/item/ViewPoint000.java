/*
 * Horizontal camera target for an 800-unit-wide scene. update shifts x by the drag amount, clamps
 * it so a view FRUSTUM_WIDTH wide stays inside 0 to 800, and rebuilds the bounds around the new
 * centre. y is never changed after construction.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint000 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;
	
	// min은 화면 중심이 범위에 들어 가야하므로 절반으로
	public static final float MIN_X = WIDTH/2;
	/**
	 * The view's right edge, MAX_X + WIDTH/2, then lands exactly on 800.
	 */
	public static final float MAX_X = 800f - WIDTH/2;
	
	public ViewPoint000() {
		this(400f, 400f);
	}
	
	public ViewPoint000(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	/**
	 * Resets only x; bounds are not rebuilt until the next update.
	 */
	public void center() {
		position.x = 400f;
	}
	
	// moveX 화면 좌우로 움직이는 값
	public void update(float deltaTime, float moveX) {

		position.add(moveX, 0);

        adjustPosition();
        // position is the centre, so lowerLeft is set half the size below and left of it.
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
