/*
 * Overlap tests in float arithmetic where touching edges count as overlapping.
 */
package com.valnelin.framework.math;

public class OverlapTester {
	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
				&& r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}

	/** True when the circle touches the segment. */
	public static boolean overlapCircleLine(Circle c, Line l) {
		float dx = l.end.x - l.start.x;
		float dy = l.end.y - l.start.y;
		float lenSquared = dx * dx + dy * dy;
		float t = 0;
		if (lenSquared > 0) {
			// t is the center's projection onto the segment; clamping it to 0..1 keeps the nearest
			// point between the ends, and a zero-length segment keeps t at 0, so its start is
			// used.
			t = ((c.center.x - l.start.x) * dx + (c.center.y - l.start.y) * dy) / lenSquared;
			t = Math.max(0, Math.min(1, t));
		}
		float nearestX = l.start.x + t * dx - c.center.x;
		float nearestY = l.start.y + t * dy - c.center.y;
		// Segment (0,0)-(10,0), center (5,3), radius 3: t is 0.5, the offset is (0,-3), and 9 <= 9
		// gives true.
		return nearestX * nearestX + nearestY * nearestY <= c.radius * c.radius;
	}
}
