/*
 * Models four hidden buttons, each with its own center and drawn size taken from the static arrays
 * by index, and a shared 60 by 60 touch area. A button starts hidden. click toggles its visibility
 * only for event type 1, inside the bounds, and while enable accepts the angle. It returns 1 when
 * the button is shown, 2 when it is hidden, and 0 otherwise.
 */
package com.valnelin.sorumtower.game.stage006.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class WaterButton extends GameObject {
	public static final float BOUND_W = 60;
	public static final float BOUND_H = 60;
	
	public static final float[] INI_X = {281.5f,  624.5f, 372, 47};
	public static final float[] INI_Y = {637, 275.5f, 82, 380};
	public static final float[] WIDTH = {25, 25, 32, 18};
	public static final float[] HEIGHT = {24, 21, 20, 26};
	
	private int index;
	private boolean visible;
	
	public WaterButton(int index) {
		super(INI_X[index], INI_Y[index], BOUND_W, BOUND_H);
		this.index = index;
		visible = false;
	}
	
	public void show() {
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public int getIndex() { return index; }

	// 버튼별로 누를 수 있는 기울기 각도 범위
	static public boolean enable(int index, float angle) {
		boolean result = false;
		
		// Each index has a 60-degree window, and index 0 wraps across 0/360. The limits are
		// exclusive except 0 and 360 for index 0, so angle 240 enables no button, 250 enables
		// index 1, and an index outside 0..3 gives false.
		switch (index) {
		case 0:
			if ( (angle >= 0.0f) && (angle < 30.0f) )
				result = true;
			else if ((angle > 330.0f) && (angle <= 360.0f))
				result = true;
			break;
		case 1:
			if ( (angle > 240.0f) && (angle < 300.0f) )
				result = true;
			break;
		case 2:
			if ( (angle > 150.0f) && (angle < 210.0f) )
				result = true;
			break;
		case 3:
			if ( (angle > 60.0f) && (angle < 120.0f) )
				result = true;
			break;
		}
		
		return result;
	}
	
	public int click (int type, Vector2 touchPoint, float angle) {
		switch (type) {
		case 1:
			if (enable(index, angle) && OverlapTester.pointInRectangle(bounds, touchPoint)) {
				visible = !visible;
				return visible ? 1 : 2;
			}
			break;
		}
		return 0;
	}
}
