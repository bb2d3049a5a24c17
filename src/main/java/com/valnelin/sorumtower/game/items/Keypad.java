/*
 * A fixed 72 by 86 touch target at (613, 399). click reports true only for a touch-up inside its
 * bounds, and any other action returns false.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Keypad extends GameObject {

    public static final float INI_X = 613f;
    public static final float INI_Y = 399f;
    public static final float WIDTH = 72;
    public static final float HEIGHT = 86;

    public Keypad() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    public boolean click(int touchAction, Vector2 touchPoint) {
        boolean result = false;
        switch (touchAction) {
        case TouchEvent.TOUCH_UP: // touch up
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                result = true;
            }
            break;
        }
        return result;
    }

}
