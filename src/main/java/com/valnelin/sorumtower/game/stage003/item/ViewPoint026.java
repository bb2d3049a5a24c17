/*
 * A view centre that moves only horizontally: update shifts x by a drag delta, clamps it to
 * MIN_X..MAX_X and recentres the bounds on the result.
 */
package com.valnelin.sorumtower.game.stage003.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint026 extends DynamicGameObject implements SorumObject {
	public static final float	WIDTH	= Settings.FRUSTUM_WIDTH;
	public static final float	HEIGHT	= 800f;
	public static final float	MIN_X	= WIDTH / 2;
	public static final float	MAX_X	= 800f - WIDTH / 2;

	public ViewPoint026() {
		this(400f, 400f);
	}

	public ViewPoint026(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		position.x = 400f;
	}

	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);

		adjustPosition();

		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	/**
	 * Keeps the view span x ± WIDTH/2 inside 0..800. For example, at x = MIN_X a moveX of -30 is
	 * pulled back to MIN_X.
	 */
	private void adjustPosition() {
		if (position.x < MIN_X) position.x = MIN_X;
		if (position.x > MAX_X) position.x = MAX_X;
	}

}
