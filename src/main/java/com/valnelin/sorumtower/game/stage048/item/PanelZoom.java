/*
 * The enlarged panel that follows the view: update moves its centre to INI_X plus view_x and
 * rebuilds the bounds from it. While it is visible, a TOUCH_UP outside the bounds hides it, and
 * touches inside leave it open.
 */
package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/**
 * 비밀번호 입력 판넬 확대
 * 
 */
public class PanelZoom extends GameObject {

	public static final float WIDTH = 480;
	public static final float HEIGHT = 380;

	public static final float INI_X = 0;
	public static final float INI_Y = 400;

	private boolean visible;

	public PanelZoom() {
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
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
					visible = false;
				}
				break;

			default:
				break;
			}
		}
		// ret is never set, so click returns false in every case; callers learn of the close only
		// through isVisible.
		return ret;
	}

	public void update(float view_x) {
		this.position.x = INI_X + view_x;
		// Bounds do not follow position on their own, so lowerLeft is recomputed: with view_x 400
		// the centre is at 400 and the left edge at 160.
		this.bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}
}
