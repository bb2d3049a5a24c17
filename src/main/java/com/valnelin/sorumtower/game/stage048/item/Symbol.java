/*
 * A tappable symbol slot whose item value cycles on each tap. update keeps its x as an offset from
 * the view, so the slot stays in the same place on screen while the view scrolls.
 */
package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/**
 * 기호 아이템
 * 
 */
public class Symbol extends GameObject {

	public static final float WIDTH = 106;
	public static final float HEIGHT = 106;

	public static final float INI_Y = 400 + 15;
	/**
	 * These are offsets from view_x (-174, -58, 57 and 173); the constructor index selects one, so
	 * it must be 0 to 3.
	 */
	public static final float[] INI_X = { -80 - 94F, -80 + 22F, -80 + 137F,
			-80 + 253F };
	private static final float MAX_ITEM = 3F;

	private int index; // 아이템 고유번호
	private int item; // 아이템 유형

	public Symbol(int index) {
		super(INI_X[index], INI_Y, WIDTH, HEIGHT);
		this.index = index;
		// Each slot starts with its own index as its item value.
		item = index;
	}

	/**
	 * 인덱스 얻기
	 * 
	 * @return
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * 아이템 얻기
	 * 
	 * @return
	 */
	public int getItem() {
		return item;
	}

	/**
	 * 클릭이 일어났을 때; 처리
	 * 
	 * @param type
	 * @param touchPoint
	 * @return 클릭 되었음
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean ret = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				item++;
				// The item value counts up and wraps after 3, so a slot built with index 2 gives
				// 3, 0, 1, 2 on successive taps.
				if (item > MAX_ITEM)
					item = 0;
				ret = true;
			}
			break;

		default:
			break;
		}
		return ret;
	}

	public void update(float view_x) {
		this.position.x = INI_X[index] + view_x;
		this.bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}
}
