/*
 * One keypad button that follows the view offset and lights up for SHOW_TIME after a touch-up
 * inside it. click() sets it visible, and update() both re-places it relative to viewerX and
 * counts down the highlight, so update must run every frame for the highlight to clear.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class KeypadKey extends GameObject {

    private final static float SHOW_TIME = 0.25f;

    /**
     * ini_x is the x offset from the view, and stateTime measures how long the highlight has
     * shown.
     */
    private float ini_x, stateTime;
    private int index;
    private boolean visible;

    public KeypadKey(float iniX, float iniY, float width, float height, int i) {
        super(iniX, iniY, width, height);
        this.ini_x = iniX;
        this.index = i;
        this.stateTime = 0f;
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean click(int touchAction, Vector2 touchPoint) {
        boolean result = false;
        switch (touchAction) {
        case TouchEvent.TOUCH_UP: // touch up
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                // A repeat press while already lit does not restart the timer, so the highlight
                // still ends 0.25 s after the first press.
                visible = true;
                result = true;
            }
            break;
        }
        return result;
    }

    public void update(float deltaTime, float viewerX) {
        position.x = ini_x + viewerX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

        if (visible) {
            stateTime += deltaTime;
            if (stateTime > SHOW_TIME) {
                // Zeroing here readies the timer for the next press.
                stateTime = 0f;
                visible = false;
            }
        }
    }

    public int getIndex() {
        return index;
    }

}
