/*
 * An overlay for the opened wallet that show raises. It stays up while touches land inside it, and
 * only a release outside it and away from a visible inventory box takes it down.
 */
package com.valnelin.sorumtower.game.stage002.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.InventoryBox;

public class WalletOpenZoom extends GameObject {
	public static final float INI_X = 0.0f;
	public static final float INI_Y = 385.0f;
	public static final float WIDTH = 380.0f;
	public static final float HEIGHT = 394.0f;
	
	private boolean visible = false;
	
	public WalletOpenZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show() {
		visible = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean click(int type, Vector2 touchPoint, InventoryBox inventoryBox) {
		boolean result = false;
		if (visible) {
			switch (type) {
				case Input.TouchEvent.TOUCH_UP:
					// A release inside the 380 by 394 bounds leaves the overlay open; the
					// inventory check below decides the other cases.
					if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
						// 가방아이템 클릭가능하게
						if (!inventoryBox.isVisible() || !OverlapTester.pointInRectangle(inventoryBox.bounds, touchPoint)) {
							visible = false;
						}
					}
					break;
			}
		}
		return result;
	}
	
	public void update(float view_x) {
		// INI_X is 0, so the overlay stays centred on view_x.
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
