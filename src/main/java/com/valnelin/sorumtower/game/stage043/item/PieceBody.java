/*
 * Models one of fourteen body pieces. Each piece takes its position and size from the same slot of
 * four parallel tables and has a visibility flag that starts true. click reports a tap only when a
 * finger is lifted inside the piece and not also inside a visible inventory box.
 */
package com.valnelin.sorumtower.game.stage043.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.InventoryBox;

public class PieceBody extends GameObject {

	/**
	 * All four tables hold fourteen entries and share one index, so entry i of each describes
	 * piece i.
	 */
	public static final float[] INI_X = { 370.5f, 313.5f, 366.5f, 369.5f, 417f,
			477f, 430f, 424f, 392f, 399.5f, 390f, 415f, 384f, 414.5f };
	public static final float[] INI_Y = { 515f, 386f, 316f, 158.5f, 536f, 397f,
			313.5f, 157.5f, 456f, 397f, 449f, 430f, 427.5f, 428.5f };

	public static final float[] WIDTH = { 141f, 41f, 59f, 49f, 142f, 44f, 60f,
			48f, 92f, 111f, 66f, 46f, 28f, 29f };
	public static final float[] HEIGHT = { 140f, 162f, 174f, 199f, 148f, 168f,
			163f, 197f, 80f, 84f, 54f, 38f, 41f, 41f };

	private int index;
	private boolean visible;

	/**
	 * index must be 0 to 13, or the table lookups in the super call throw before the piece exists.
	 */
	public PieceBody(int index) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);
		this.index = index;
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public void show() {
		visible = true;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getIndex() {
		return this.index;
	}

	/**
	 * Only TOUCH_UP can return true; down, drag and other event types always give false, even
	 * inside the bounds.
	 */
	public boolean click(int type, Vector2 touchPoint,
			InventoryBox inventoryBox) {
		boolean result = false;
		switch (type) {
		case Input.TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				// 아이템이 선택 상태시에는 결과 리턴하지 않음
				if (inventoryBox.isVisible()
						&& OverlapTester
								.pointInRectangle(inventoryBox.bounds, touchPoint)) {
					// nothing
				} else {
					// Reached when the point is in the piece and either the box is hidden or the
					// point is outside it. A lift inside both rectangles while the box shows
					// leaves result false.
					result = true;
				}
			}
			break;
		}
		return result;
	}

}
