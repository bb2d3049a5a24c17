/*
 * A world object that also carries a velocity vector, created along with it.
 */
package com.valnelin.framework;

import com.valnelin.framework.math.Vector2;

public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}
}
