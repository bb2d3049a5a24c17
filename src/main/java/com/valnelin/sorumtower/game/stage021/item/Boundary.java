/*
 * Axis-aligned limit box with a min and max per axis, used to clamp a position.
 */
package com.valnelin.sorumtower.game.stage021.item;

/** Path에서 사용되는 Rect 클래스. */
public class Boundary {

    public float min_x;
    public float max_x;
    public float min_y;
    public float max_y;

	public Boundary set(Boundary other) {
		this.min_x = other.min_x;
		this.max_x = other.max_x;
		this.min_y = other.min_y;
		this.max_y = other.max_y;
		return this;
	}

	/**
	 * Replaces whichever axis is collapsed to a point with other's range; if neither is, nothing
	 * changes.
	 */
	public Boundary add(Boundary other) {
		if (min_x == max_x) {
			min_x = other.min_x;
			max_x = other.max_x;
		}
		else if (min_y == max_y) {
			min_y = other.min_y;
			max_y = other.max_y;
		}
		return this;
	}
}
