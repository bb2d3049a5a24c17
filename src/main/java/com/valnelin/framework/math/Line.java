package com.valnelin.framework.math;

/**
 * A line segment from start to end.
 */
public class Line {
	public final Vector2 start = new Vector2();
	public final Vector2 end = new Vector2();

	public Line(float x0, float y0, float x1, float y1) {
		start.set(x0, y0);
		end.set(x1, y1);
	}

	/** Moves the x ends only; the y ends stay. */
	public void set(float x0, float x1) {
		start.x = x0;
		end.x = x1;
	}
}
