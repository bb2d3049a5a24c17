/*
 * Close-up panel, 480 by 412, that follows the view horizontally and has a closed or open frame
 * index. It opens when the matching inventory item is used on it. A release outside closes the
 * panel, unless it lands on a visible inventory box.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ControlBoxZoom extends GameObject {
	public static final float INI_X = 0.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 480;
	public static final float HEIGHT = 412;

	private boolean visible;
	private int index;
	private int item;

	public ControlBoxZoom(int item) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.item = item;
		visible = false;
		index = 0;
	}

	public void show() {
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}

	public void open() {
		index = 1;
	}

	public void close() {
		index = 0;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getIndex() {
		return index;
	}

	public boolean click(int type, Vector2 touchPoint, InventoryBox inventoryBox, int item) {
		boolean result = false;
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					// Opens only from the closed state, and only if the caller's item equals the
					// one given at construction. Returns true just for that transition.
					if (index == 0 && this.item == item) {
						index = 1;
						result = true;
					}
				}
				else {
					// Releases that land on a visible inventory box leave the panel shown.
					if (inventoryBox.isVisible() && OverlapTester.pointInRectangle(inventoryBox.bounds, touchPoint))
						break;
					visible = false;
				}
				break;
			}
		}
		return result;
	}
	
	public void update(float viewX) {
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}
}
