/*
 * Horizontal camera target. update shifts position by a scroll amount, clamps x into [MIN_X,
 * MAX_X], then recomputes bounds from the new centre. Nothing here changes y, and center resets x
 * to 400 without clamping or updating bounds.
 */
package com.valnelin.sorumtower.game.stage026.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint017 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800.0f;
	public static final float MIN_X = WIDTH / 2.0f;
	/**
	 * Built from HEIGHT (800), so with x at MAX_X the right edge, x + WIDTH/2, lands exactly on
	 * 800.
	 */
	public static final float MAX_X = HEIGHT - WIDTH / 2.0f;
	
	public ViewPoint017() {
		this(400.0f, 400.0f);
	}

	public ViewPoint017(final float x, final float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = 400.0f;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();
		
		// bounds 갱신
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}

	private void adjustPosition() {
		/** 화면 가로반폭 보다 작거나 (800 - 가로반폭) 보다 큰 값이 될수 없다. */
		if (position.x < MIN_X) {
			position.x = MIN_X;
		}
		if (position.x > MAX_X) {
			position.x = MAX_X;
		}
	}

}
