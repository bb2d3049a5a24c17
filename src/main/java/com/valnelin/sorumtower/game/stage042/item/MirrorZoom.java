/*
 * A zoomed mirror image that opens with show and closes on a finger lift. Opening it also records
 * that it has been seen. Its x is reset on each update to follow the view, so it stays centered
 * across the screen at y 400.
 */
package com.valnelin.sorumtower.game.stage042.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.Vector2;

public class MirrorZoom extends GameObject {

	public static final float[]	WIDTH		= { 480, 350, 480 };
	public static final float[]	HEIGHT		= { 371, 446, 371 };
	public static final float	INI_X		= 0;
	public static final float	INI_Y		= 400;

	private int				index;

	private boolean			visible;
	private boolean			complete;

	public MirrorZoom(int index) {
		super(INI_X, INI_Y, WIDTH[index], HEIGHT[index]);
		this.index = index;
		visible = false;
		complete = false;
	}

	public int getIndex() {
		return index;
	}

	public void show() {
		visible = true;
		complete = true;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isComplete() {
		return complete;
	}

	/**
	 * Only a TOUCH_UP while visible closes the zoom and returns true. Any other touch returns
	 * false.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;

		if (visible) {
			switch (type) {
				case TouchEvent.TOUCH_UP:
					visible = false;
					result = true;
					break;
			}
		}
		return result;
	}

	/**
	 * INI_X is 0, so position.x equals viewX. The bounds are rebuilt so the lower-left corner
	 * stays half the width and height from the center.
	 */
	public void update(float viewX) {
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
