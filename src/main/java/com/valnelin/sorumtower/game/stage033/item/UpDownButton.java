/*
 * A 41 by 92 button centred at (607.5, 394) that lights up on a touch release inside it.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class UpDownButton extends GameObject {
    public static final float INI_X = 607.5f;
    public static final float INI_Y = 394;
    public static final float WIDTH = 41;
    public static final float HEIGHT = 92;
    private boolean light = false;

    public UpDownButton() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    public boolean isOn() {
        return light;
    }

    public void off() {
        light = false;
    }

    /**
     * Returns true only for the touch-up that turns the light on; later releases return false
     * until off() clears it, and other events are ignored.
     */
    public boolean click(int touchEvent, Vector2 touchPoint) {
        boolean click = false;

        switch (touchEvent) {
        case TouchEvent.TOUCH_UP: // touch up
            if (OverlapTester.pointInRectangle(bounds, touchPoint) && !light) {
                light = true;
                click = true;
            }
            break;
        }
        return click;
    }
}
