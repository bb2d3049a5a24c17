/*
 * A fixed-size tappable object at (636.5, 256) that reports true from click only for a touch-up
 * whose point lies inside its bounds. The caller decides what happens next.
 */
package com.valnelin.sorumtower.game.stage012.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Gauge extends GameObject {
    public static final float INI_X = 636.5f;
    public static final float INI_Y = 256f;
    public static final float WIDTH = 119f;
    public static final float HEIGHT = 100f;

    public Gauge() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    /**
     * Touch-down and drag events always return false, so a tap counts once, on release.
     */
    public boolean click(int type,Vector2 touchPoint) {
        boolean result = false;
        switch(type) {
            case TouchEvent.TOUCH_UP:
                if(OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    result = true;
                }
                break;
        }
        return result;
    }
}
