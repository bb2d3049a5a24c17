/*
 * Models the zoomed matchbox overlay, which toggles between a closed and an open picture. It holds
 * three tap areas built from MatchboxPart: the inside, which reuses MatchboxInside's geometry, and
 * one ignite area per picture. click uses the selected inventory item and the current picture to
 * decide which area a TOUCH_UP hit. update must receive the view x so the overlay and all three
 * areas move together.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.InventoryBox;

public class MatchboxZoom extends GameObject {
	public static final float WIDTH = 412;
	public static final float HEIGHT = 257;
	
	public static final float INI_X = 0;
	public static final float INI_Y = 400;
	
	public final static int ITEM_MATCH = 0;
	public final static int ITEM_FIRED = 1;
	
	private final static int CLOSE = 0;
	private final static int OPEN = 1;
	
	private boolean visible = false;
	/**
	 * Also used as the index into ignite, so it must stay CLOSE (0) or OPEN (1).
	 */
	private int region = CLOSE;
	
	private MatchboxPart inside;
	private MatchboxPart[] ignite;
	
	public MatchboxZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		inside = new MatchboxPart(MatchboxInside.INI_X, MatchboxInside.INI_Y, MatchboxInside.WIDTH, MatchboxInside.HEIGHT);
		ignite = new MatchboxPart[2];
		ignite[CLOSE] = new MatchboxPart(12, 348.5f, 170, 102);
		ignite[OPEN] = new MatchboxPart(44, 360.5f, 170, 102);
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
	
	public int getRegion() { 
		return region;
	}

	/**
	 * Returns 0 when hidden or not TOUCH_UP, 3 for the ignite area with the match selected, 2 for
	 * the open inside with an empty inventory, and otherwise 1 after toggling CLOSE/OPEN.
	 */
	public int click(int type, Vector2 touchPoint, InventoryBox inventory_box) {
		int result = 0;
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					// the match is selected in the inventory
					if (inventory_box.getSelected_item() == ITEM_MATCH) {
						if (ignite[region].click(type, touchPoint)) {
							result = 3; //not enough
						}
					}
					// This check runs after the ignite check, so if both areas were hit a result
					// of 3 would be replaced by 2.
					if (region == OPEN) {
						if (inventory_box.items.size() == 0) {
							if (inside.click(type, touchPoint)) {
								result = 2; //get_match
							}
						}
					}
					// A tap inside the overlay that hit no special area flips the picture between
					// CLOSE and OPEN.
					if (result == 0) {
						result = 1;
						if (region == OPEN) {
							region = CLOSE;
						} else {
							region = OPEN;
						}
					}
				} else {
					// A tap outside closes the overlay unless the inventory box is shown and the
					// tap lands on it. In both cases result stays 0.
					if (inventory_box.isVisible()) {
						if (!OverlapTester.pointInRectangle(inventory_box.bounds, touchPoint)) {
							visible = false;
						}
					} else {
						visible = false;
					}
				}
				break;
			}
		}
		return result;
	}
	
	public void update(float view_x) {
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		inside.update(view_x);
		ignite[CLOSE].update(view_x);
		ignite[OPEN].update(view_x);
	}
}
