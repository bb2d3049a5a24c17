/*
 * Models one of four side-by-side busts that each slide one width left or back when released on.
 * location is 0 for the home slot or 1 for shifted. A move happens only when the neighbour state
 * passed in by the caller allows it, and the bounds are then moved to match.
 */
package com.valnelin.sorumtower.game.stage049.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Bust extends GameObject {

	public static final float INI_Y = 255.5f;
	public static final float HEIGHT = 461.0f;

	public static final float WIDTH = 152.0f;

	public static final float[] INI_X = new float[] {
		246.0f,
		401.0f,
		556.0f,
		711.0f
	};

	private int index;
	private int location;

	public Bust(int index) {
		// index must be 0 to 3, the length of INI_X, or the lookup throws.
		super(INI_X[index], INI_Y, WIDTH, HEIGHT);
		this.index = index;
		this.location = 0;
	}

	public int getIndex() {
		return index;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
		update();
	}

	private void update() {
		// Example: index 2 at location 1 gives x = 556 - 152 = 404, and the bounds are recentred
		// there.
		position.x = INI_X[index] - location * WIDTH;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	public boolean click(int type, Vector2 touchPoint,
			                       int prev_location, int next_location) {
		boolean result = false;

		switch(type) {
		case TouchEvent.TOUCH_UP:
			if(OverlapTester.pointInRectangle(bounds, touchPoint)) {
				if(location == 0) {
					// Moving out needs prev_location to be 1 or negative, and moving back needs
					// next_location to be 0 or negative, so a negative value lifts the check.
					if (prev_location < 0 || prev_location == 1) {
						result = true;
						location = 1;
						update();
					}
				} else {
					if (next_location < 0 || next_location == 0) {
						result = true;
						location = 0;
						update();
					}
				}
			}
			break;
		default:
			break;
		}

		return result;
	}


}
