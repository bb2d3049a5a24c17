/*
 * A touch target that detects a press held on it for a set time, tracking which pointer owns the
 * press. longClick() handles raw touch events to start or stop the hold. The protected update()
 * adds hold time only while the hold is active and the caller's condition holds, and
 * isLongClicked() compares that time with the threshold.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class LongClickObject extends GameObject implements SorumObject {

    private float longclick_time, stateTime;
    // 1: stopped, 2: long clicking
    private int state, pointer;

    public LongClickObject(float x, float y, float width, float height,
            float longclick_time) {
        super(x, y, width, height);
        this.longclick_time = longclick_time;
        stateTime = 0f;
        state = 1;
        // -1 means no pointer owns the press.
        pointer = -1;
    }

    public boolean isLongClicking() {
        return state == 2;
    }

    public boolean isLongClicked() {
        return stateTime > longclick_time;
    }

    public boolean longClick(int touchAction, int pointer, Vector2 touchPoint) {
        boolean result = false;
        switch (touchAction) {
        case TouchEvent.TOUCH_DOWN: // touch down
            // A touch-down inside always takes the press, even from another pointer already
            // holding it.
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                state = 2;
                this.pointer = pointer;
                result = true;
            }
            else {
                // A different finger touching elsewhere leaves an active press alone.
                if (this.pointer == pointer) {
                    state = 1;
                    this.pointer = -1;
                }
            }
            break;
        case TouchEvent.TOUCH_UP: // touch up
            if (state == 2 && this.pointer == pointer) {
                state = 1;
                this.pointer = -1;
            }
            break;
        case TouchEvent.TOUCH_DRAGGED: // touch dragged
            // Sliding the owning finger off the target cancels the hold, just as lifting it does.
            if (state == 2
                    && !OverlapTester.pointInRectangle(bounds, touchPoint)
                    && this.pointer == pointer) {
                state = 1;
                this.pointer = -1;
            }
            break;
        }
        return result;
    }

    protected void update(float deltaTime, boolean condition) {
        // Any frame without the press or the condition resets the timer, so the hold must be
        // continuous. With longclick_time 1 and 0.016 s frames, it takes 63 uninterrupted frames.
        if (state == 2 && condition) {
            stateTime += deltaTime;
        }
        else {
            stateTime = 0f;
        }
    }

}
