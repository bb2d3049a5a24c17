/*
 * A one-shot tap target at a fixed rectangle. It starts visible, and the first touch-up inside its
 * bounds reports success and hides it, so every later tap is ignored.
 */
package com.valnelin.sorumtower.game.stage047.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ClawBar extends GameObject {
    public static final float INI_X = 157;
    public static final float INI_Y = 172;
    public static final float WIDTH = 100;
    public static final float HEIGHT = 194;
    private boolean visible;
    public ClawBar() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        visible = true;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Returns true only for a touch-up that lands inside bounds while the bar is still visible.
     * Touch-down and drag events fall to the empty default and return false.
     */
    public boolean click(int type, Vector2 touchPoint) {
        boolean ok = false;
        if (!visible) return ok;
        switch(type) {
            case Input.TouchEvent.TOUCH_UP:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    ok = true;
                    visible = false;
                }
                break;
            default:
        }
        return ok;
    }
}
