package com.valnelin.framework;

import java.util.List;

/**
 * Touches, keys and sensors. The event lists hold what arrived since the last call.
 */
public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
		public char keyChar;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		public int pointer;
	}

	public List<TouchEvent> getTouchEvents();

	public List<KeyEvent> getKeyEvents();

	public float getAccelX();

	public float getAccelY();

	/** How fast the acceleration changes; a shake reads above 500. */
	public float getAccelSpeed();

	/** Degrees. */
	public float getPitch();

	/** Degrees. */
	public float getRoll();

	/** Degrees. */
	public float getOrientation();
}
