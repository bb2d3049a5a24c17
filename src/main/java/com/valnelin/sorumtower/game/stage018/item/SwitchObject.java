/*
 * A base toggle holding an on/off flag that flips when a touch is released inside its bounds.
 * click reports the transition as a code. getRegion maps the state to 1 when on and 0 when off.
 */
package com.valnelin.sorumtower.game.stage018.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class SwitchObject extends GameObject {

    protected boolean onoff;

    public SwitchObject(float x, float y, float width, float height) {
        // Switches built through this constructor start off.
        this(x, y, width, height, false);
    }

    public SwitchObject(float x, float y, float width, float height, boolean onoff) {
        super(x, y, width, height);
        this.onoff = onoff;
    }

    public void on() {
        onoff = true;
    }

    public void off() {
        onoff = false;
    }

    public boolean isOn() {
        return onoff;
    }

    public int getRegion() {
        return onoff ? 1 : 0;
    }

    /**
     * Returns 0 when nothing changed, 1 when the tap turned the switch on, and 2 when it turned it
     * off. The flag flips before the code is chosen, so tapping a switch that is off yields 1.
     */
    public int click(int type, Vector2 touchPoint) {

        int result = 0;

        switch (type) {
            case Input.TouchEvent.TOUCH_UP:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    onoff = !onoff;
                    if (onoff) {
                        result = 1;
                    } else {
                        result = 2;
                    }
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
