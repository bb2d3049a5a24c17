/*
 * A fixed-size touch target at a set spot that reports whether a touch-up landed inside its
 * bounds.
 */
package com.valnelin.sorumtower.game.stage019.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class FingerScan extends GameObject {
    public static final float INI_X = 623.5f;
    public static final float INI_Y = 399;
    public static final float WIDTH = 67;
    public static final float HEIGHT = 82;

    public FingerScan() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    /**
     * Only TOUCH_UP inside the bounds counts, so a press that is dragged out before release does
     * not register.
     */
    public boolean click(int type, Vector2 touchPoint) {
        boolean result = false;

        switch (type) {
        case Input.TouchEvent.TOUCH_UP:
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                result = true;
            }
            break;

        default:
            break;
        }
        return result;
    }
}
