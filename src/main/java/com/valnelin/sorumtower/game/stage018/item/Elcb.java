/*
 * A fixed tap target. click returns true only for a TOUCH_UP whose point lies inside its bounds.
 * It returns false for a release outside the bounds and for any other event type.
 */
package com.valnelin.sorumtower.game.stage018.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Elcb extends GameObject {

    public static final float INI_X = 97.5f;
    public static final float INI_Y = 442.5f;
    public static final float WIDTH = 171;
    public static final float HEIGHT = 181;

    public Elcb() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    public boolean click(int type, Vector2 touchPoint) {

        boolean result = false;

        // Down and drag events are ignored, so a press that starts outside the bounds and is
        // released inside still counts as a tap.
        switch (type) {
            case Input.TouchEvent.TOUCH_UP:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    result = true;
                }
                break;
            case Input.TouchEvent.TOUCH_DOWN:
                break;
            case Input.TouchEvent.TOUCH_DRAGGED:
                break;
        }

        return result;
    }
}
