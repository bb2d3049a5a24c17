/*
 * A clickable object that wobbles on each click and, once enough counted clicks arrive, falls
 * under gravity until it rests at a floor height. click() drives the change out of the resting
 * state. update() advances the wobble timer or the fall and re-centres the bounds each frame.
 * getIndex() maps the state to one of three frames, and init() restores the starting position so
 * the object can be reused.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.Vector2;

public class DropObject extends DynamicGameObject implements SorumObject {

    /**
     * Units per second squared, applied only while falling in state 3.
     */
    private static final Vector2 GRAVITY = new Vector2(0, -2500);

    private float ini_x, ini_y, min_y;
    private int click_limt;
    public int click_count;
    // 1: on wall, 2: wobbling, 3: falling, 4: on ground
    public int state;
    public float stateTime;

    public DropObject(float x, float y, float width, float height, float min_y,
            int click_limt) {
        super(x, y, width, height);
        ini_x = x;
        ini_y = y;
        this.min_y = min_y;
        this.click_limt = click_limt;
        init();
    }

    public void init() {
        state = 1;
        position.set(ini_x, ini_y);
        velocity.set(0, 0);
        click_count = 0;
    }

    public boolean isComplete() {
        return state == 4;
    }

    public boolean enoughCondition(boolean moreCondition) {
        return enoughCondition() && moreCondition;
    }

    public boolean enoughCondition() {
        // Strictly greater, so with click_limt 2 the third counted click starts the fall.
        return click_count > click_limt;
    }

    public int click() {
        return click(true);
    }

    // returns 0 when ignored, 1 when wobbling, 2 when it starts falling
    public int click(boolean moreCondition) {
        int result = 0;
        // Only the resting state reacts. Clicks while wobbling, falling or landed return 0 and
        // leave click_count unchanged, so taps during the 0.25 s wobble are ignored.
        if (state == 1) {
            // A click with moreCondition false still wobbles but is not counted. It can never
            // start the fall, because enoughCondition(false) is always false.
            if (moreCondition)
                click_count++;
            if (enoughCondition(moreCondition)) {
                state = 3;
                result = 2;
            }
            else {
                state = 2;
                stateTime = 0f;
                result = 1;
            }
        }
        return result;
    }

    public int getIndex() {
        int index = 0;
        switch (state) {
        case 1:
            index = 0;
            break;
        case 2:
        case 3:
            index = 1;
            break;
        case 4:
            index = 2;
            break;
        }
        return index;
    }

    public void update(float deltaTime) {
        switch (state) {
        case 2:
            stateTime += deltaTime;
            // After a quarter second of wobble the object rests again and accepts clicks.
            if (stateTime > 0.25f) {
                state = 1;
            }
            break;
        case 3:
            // Velocity is updated before position. At dt 0.02 the first frame gives velocity.y -50
            // and a drop of 1 unit.
            velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            // Clamping to min_y keeps the resting height exact even when the last step overshoots
            // it.
            if (position.y < min_y) {
                position.y = min_y;
                state = 4;
            }
            break;
        }
        // Runs in every state, so the bounds, centred on position, follow the fall.
        bounds.lowerLeft.set(position).sub(bounds.width / 2,
                bounds.height / 2);
    }

}
