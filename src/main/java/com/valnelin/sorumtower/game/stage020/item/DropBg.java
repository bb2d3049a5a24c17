/*
 * A backdrop that stays still until start() makes it visible. Each update then pulls it down under
 * constant gravity until it passes END_Y. At that point it is clamped and marked dropped, and
 * later updates do nothing.
 */
package com.valnelin.sorumtower.game.stage020.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.Vector2;

public class DropBg extends DynamicGameObject {
	public static final float INI_Y = 0.0f;
	public static final float END_Y = -800.0f;

	private static final Vector2 GRAVITY = new Vector2(0, -5000f);

	private boolean visible = false;
	private boolean dropped = false;

	public DropBg() {
		super(0, 0, 0, 0);
	}

	public void start() {
		visible = true;
	}

	public boolean isDropped() {
		return dropped;
	}

	public boolean isVisible() {
		return visible;
	}
	
	public void update(float deltaTime) {
		if (!visible || dropped)
			return;

		// Velocity is updated before position, so each step moves with the new speed: at deltaTime
		// 0.1 from rest, velocity becomes -500 and y drops by 50.
		velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);

		if (position.y < END_Y) {
			position.y = END_Y;
			dropped = true;
		}
	}
}
