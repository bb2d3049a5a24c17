/*
 * Fixed 290 by 134 tap area centered at (287, 84), which spans x 142 to 432 and y 17 to 151.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/** 테스트튜브 누를 수 있는 부분
 *
 *
 */
public class TestTubeClick extends GameObject {

    public static final float HEIGHT = 134;
    public static final float INI_X = 287;
    public static final float INI_Y = 84;
    public static final float WIDTH = 290;

    public TestTubeClick() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    /**
     * Only a release inside the box counts as a hit. Presses and drags are ignored, so a touch
     * that starts elsewhere and ends inside still hits.
     */
    public boolean click(int touchType, Vector2 touchPoint) {
        boolean isHit = false;
        switch (touchType) { // 터치 이벤트 타입
            case Input.TouchEvent.TOUCH_UP:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    isHit = true;
                }
                break;
            case Input.TouchEvent.TOUCH_DRAGGED:
                break;
            case Input.TouchEvent.TOUCH_DOWN:
                break;
        }

        return isHit;
    }

}
