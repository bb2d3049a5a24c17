/*
 * Horizontal camera anchor for the 800-wide scene: update() pans by an offset, clamps x so half
 * the view width never passes either scene edge, and then recomputes the bounds' lower-left corner
 * from the new center.
 */
package com.valnelin.sorumtower.game.episode002.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPointE002 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH/2;
	public static final float MAX_X = 800-WIDTH/2;

	public ViewPointE002() {
		this(400, 400);
	}
	
	public ViewPointE002(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = 400;
	}
	
	public void update(float deltaTime, float moveX) {

		// Starting at x 400, a moveX of -1000 gives -600, which adjustPosition() raises to MIN_X
		// before the bounds are rebuilt.
		position.add(moveX, 0);
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
	
	private void adjustPosition() {
		if(position.x < MIN_X) {
			position.x = MIN_X;
		}
		if(position.x > MAX_X) {
			position.x = MAX_X;
		}
	}

}
