/*
 * Tall touch strip that tracks a vertical drag. A touch down inside the bounds arms it, and each
 * drag inside adds the signed y movement. Once the total passes DRAG_Y, the listener's drag()
 * fires. A touch up inside after arming counts as a tap, and leaving the bounds mid-drag disarms
 * it. Hidden strips ignore all events.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class TurnOver extends GameObject implements SorumObject {

	private boolean visible;
	private int state;
	
	public interface TurnOverListener {
		public void drag();
	}
	
	private final TurnOverListener listener;
	
	private float view_y = 0.0f;
	private float move_y = 0.0f;
	
	public static final float INI_X = 679.0f;
	public static final float INI_Y = 400.0f;
	
	public TurnOver(TurnOverListener listener) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.visible = true;
		this.listener = listener;
	}
	
	public void show() { visible = true; }
	public void hide() { visible = false; }
	
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * type is TouchEvent.TOUCH_DOWN, TOUCH_UP or TOUCH_DRAGGED. Returns true only when down and up
	 * both land inside bounds.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_DOWN: // touch down
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					view_y = touchPoint.y;
					move_y = 0.0f;
					state = STATE_CLICK;
				} else {
					// A touch down elsewhere clears any armed state, so a later touch up cannot
					// count as a tap.
					state = STATE_RUNNING;
				}
				break;
			case TouchEvent.TOUCH_UP: // touch up
				if (state == STATE_CLICK) {
					if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
						result = true;
					}
					state = STATE_RUNNING;
				}
				break;
			case TouchEvent.TOUCH_DRAGGED: // touch dragged
				if (state == STATE_CLICK) {
					if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
						// Movement is signed: +400 and then -100 leaves 300, which is still under
						// DRAG_Y.
						move_y += touchPoint.y - view_y;
						view_y = touchPoint.y;
						// drag() is called again on every further drag event while the total stays
						// above 700, not just once.
						if (move_y > DRAG_Y) {
							listener.drag();
						}
					} else {
						state = STATE_RUNNING;
					}
				}
				break;
			}
		}
		return result;
	}
	
	public static final float WIDTH = 242.0f;
	public static final float HEIGHT = 800.0f;
	
	public static final float DRAG_Y = 700.0f;

}
