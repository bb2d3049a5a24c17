package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.InventoryBox;

public class SwitchBoxZoom extends GameObject {
	public static final float INI_X = 0.00f;
	public static final float INI_Y = 400.00f;
	public static final float WIDTH = 480.00f;
	public static final float HEIGHT = 473f;

	private boolean visible = false;

	public SwitchBoxZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show() {
		this.visible = true;
	}

	public void hide() {
		this.visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Always returns false. A TOUCH_UP closes the zoom only when it misses both this view and
	 * the shown inventory box, so using the inventory keeps it open. inventoryBox is read once a
	 * touch falls outside the bounds.
	 */
	public boolean click(int type, Vector2 touchPoint, InventoryBox inventoryBox) {
		boolean click = false;
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
					if(!inventoryBox.isVisible()
						|| !OverlapTester.pointInRectangle(inventoryBox.bounds, touchPoint)) {
						this.visible = false;
					}
				}
				break;
			}
		}
		return click;
	}

	public void update(float viewX) {
		this.position.x = INI_X + viewX;
		this.bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}
}
