/*
 * Fixed 72 by 73 hit area at (122, 227.5), 66 units above the down button, that reports whether a
 * touch event lands inside its bounds.
 */
package com.valnelin.sorumtower.game.stage015.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class UpButton extends GameObject {
    public static final float WIDTH = 72.0f;
    public static final float HEIGHT = 73.0f;

    public static final float INI_X = 122.0f;
    public static final float INI_Y = 227.5f;

    public UpButton() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    /**
     * Only event type 1 can report a click; other types return false without testing the point.
     */
    public boolean click(int type, Vector2 touchPoint) {
        boolean click = false;
        switch (type) {
            case 1:
                if (OverlapTester.pointInRectangle(bounds, touchPoint))
                    click = true;
                break;
        }
        return click;
    }
}
