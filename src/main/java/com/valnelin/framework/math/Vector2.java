/*
 * A mutable 2D vector; set, add and sub change it in place and return it for chaining.
 */
package com.valnelin.framework.math;

public class Vector2 {
	/**
	 * 180 divided by pi, about 57.2958 degrees per radian.
	 */
	public static final float TO_DEGREES = (1 / (float) Math.PI) * 180;

	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 other) {
		this.x = other.x;
		this.y = other.y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 other) {
		this.x = other.x;
		this.y = other.y;
		return this;
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vector2 sub(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	/** The angle to the x axis in degrees, 0 to 360. */
	public float angle() {
		float angle = (float) Math.atan2(y, x) * TO_DEGREES;
		// atan2 gives -180..180 degrees; for example (0,-1) gives -90, shifted to 270, so every
		// result lies in 0..360 and the zero vector gives 0.
		if (angle < 0)
			angle += 360;
		return angle;
	}
}
