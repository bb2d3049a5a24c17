package com.valnelin.framework;

import com.valnelin.framework.math.Rectangle;
import com.valnelin.framework.math.Vector2;

/**
 * An object of the world: position is its centre, bounds its rectangle around that centre.
 */
public class GameObject {
	public final Vector2 position;
	public final Rectangle bounds;
	public float width, height;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
		this.width = width;
		this.height = height;
	}
}
