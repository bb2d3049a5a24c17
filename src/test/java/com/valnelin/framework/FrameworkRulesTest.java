/*
 * Checks the plain math rules with worked numbers: point-in-rectangle tests that count the edges,
 * circle-to-segment overlap that measures to the nearer end point once the centre lies past the
 * segment, and Vector2 chaining and angles. Each test builds its own objects and shares no state.
 */
package com.valnelin.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valnelin.framework.math.Circle;
import com.valnelin.framework.math.Line;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Rectangle;
import com.valnelin.framework.math.Vector2;

import org.junit.Test;

public class FrameworkRulesTest {
	@Test
	public void pointInRectangleCountsItsEdges() {
		// The asserts take the bounds as centred on (100, 200) with size 40 x 20, so x runs from
		// 80 to 120 and y from 190 to 210. Points lying exactly on those limits count as inside.
		Rectangle r = new GameObject(100, 200, 40, 20).bounds;
		assertTrue(OverlapTester.pointInRectangle(r, new Vector2(80, 190)));
		assertTrue(OverlapTester.pointInRectangle(r, new Vector2(120, 210)));
		// 121 is one unit past the right edge and 189 one unit below the bottom edge, so both
		// points fall outside.
		assertFalse(OverlapTester.pointInRectangle(r, new Vector2(121, 200)));
		assertFalse(OverlapTester.pointInRectangle(r, new Vector2(100, 189)));
	}

	@Test
	public void circleOverlapsOnlyTheSegment() {
		Line line = new Line(0, 0, 100, 0);
		// At height 10 the distance to the segment equals the radius and counts as overlap. At
		// height 11 it is one unit too far.
		assertTrue(OverlapTester.overlapCircleLine(new Circle(50, 10, 10), line));
		assertFalse(OverlapTester.overlapCircleLine(new Circle(50, 11, 10), line));
		// beyond the end: the distance is to the end point
		assertFalse(OverlapTester.overlapCircleLine(new Circle(108, 8, 10), line));
		// Seen from the end point (100, 0), (108, 8) lies sqrt(128), about 11.3, away and misses.
		// (106, 6) lies sqrt(72), about 8.5, away and overlaps.
		assertTrue(OverlapTester.overlapCircleLine(new Circle(106, 6, 10), line));
		// set moves only the x ends
		line.set(200, 300);
		// The segment now runs from (200, 0) to (300, 0), so a circle at x 50 is far from it and
		// one at x 250 sits 5 above it.
		assertFalse(OverlapTester.overlapCircleLine(new Circle(50, 0, 10), line));
		assertTrue(OverlapTester.overlapCircleLine(new Circle(250, 5, 10), line));
	}

	@Test
	public void vectorsChainAndGiveTheirAngleInDegrees() {
		Vector2 v = new Vector2(10, 10);
		// (5, 5) minus (2, 1) is (3, 4), and plus (1, 0) is (4, 4). Each call returns the same
		// vector.
		assertSame(v, v.set(new Vector2(5, 5)).sub(2, 1).add(1, 0));
		assertEquals(4, v.x, 0);
		assertEquals(4, v.y, 0);
		assertEquals(45, v.angle(), 1e-4);
		// Angles run from 0 to 360, so straight down reads 270 rather than -90.
		assertEquals(270, new Vector2(0, -3).angle(), 1e-4);
		assertEquals(180, new Vector2(-1, 0).angle(), 1e-4);
	}

}
