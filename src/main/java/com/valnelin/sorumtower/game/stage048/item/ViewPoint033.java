package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

/**
 * 관찰하는 객체
 * 
 */
public class ViewPoint033 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;

	/**
	 * Clamping x between these keeps the view's left edge at 0 or more and its right edge at 800
	 * or less.
	 */
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800 - WIDTH / 2;

	/**
	 * 생성자
	 */
	public ViewPoint033() {
		this(400, 400);
	}

	public ViewPoint033(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	/**
	 * center
	 */
	public void center() {
		position.x = 400;
	}

	/**
	 * 갱신
	 * 
	 * @param deltaTime
	 * @param moveX
	 */
	public void update(float deltaTime, float moveX) {
		// moveX is added directly as a world offset; deltaTime is not used.
		position.add(moveX, 0);
		adjustPosition();
		// Bounds are rebuilt after clamping so they match the final position.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	/**
	 * 위치 조정
	 */
	private void adjustPosition() {
		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;
	}
}
