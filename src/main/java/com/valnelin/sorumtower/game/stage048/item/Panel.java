/*
 * A hit area for the password panel, with a visibility flag that starts false, is set by show and
 * is cleared by hide. click reports true for a TOUCH_UP inside the bounds but does not read the
 * flag, so callers check isVisible themselves.
 */
package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/**
 * 비밀번호 입력 판넬
 * 
 */
public class Panel extends GameObject {

	public static final float WIDTH = 96;
	public static final float HEIGHT = 87;

	public static final float INI_X = 400 + 234;
	/**
	 * The centre sits at (634, 257.5).
	 */
	public static final float INI_Y = 400 - 142.5F;

	private boolean visible;

	public Panel() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = false;
	}

	/**
	 * 보여주기
	 */
	public void show() {
		visible = true;
	}

	/**
	 * 숨기기
	 */
	public void hide() {
		visible = false;
	}

	/**
	 * 눈에 보이는지
	 * 
	 * @return
	 */
	public boolean isVisible() {
		return visible;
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
				ret = true;
			}
			break;

		default:
			break;
		}
		return ret;
	}
}
