/*
 * A moth that starts at the screen's horizontal centre and moves toward a target point through
 * MovableObject, staying hidden until its delay has elapsed. show must be called first, since
 * update does nothing while visible is false. A touch-down on it switches to EXPLODING. That state
 * runs its own timer and hides the moth once the timer passes EXPLODING_TIME.
 */
package com.valnelin.sorumtower.game.stage047.item;

import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.MovableObject;

public class Moth extends MovableObject {
    public static final float WIDTH = 101;
    public static final float HEIGHT = 89;
    public static final float INI_X = 800.0f/2;
    public static final int ALIVE = 0;
    public static final int EXPLODING = 1;
    public static final float EXPLODING_TIME = 0.5f;
    public int state;
    private boolean visible;
    private float angle;

    public Moth(float ini_y, float mov_x, float mov_y, float delay_time, float moving_time) {
        super(INI_X, ini_y, WIDTH, HEIGHT, mov_x, mov_y, delay_time, moving_time, 0);
        // Drawing heading: the angle of the vector from the start point to the target, offset by
        // 270 degrees.
        angle = new Vector2(mov_x - INI_X, mov_y - ini_y).angle() + 270.0f;
        init();
    }

    @Override
    public void init() {
        super.init();
        state = ALIVE;
        visible = false;
    }

    public float getAngle() {
        return angle;
    }

    public void show() {
        move();
        visible = true;
    }

    public int getState() {
        return state;
    }

    public float getStateTime() {
        return 0;
    }


    public boolean click(int type, Vector2 touchPoint) {
        boolean ok = false;
        if (!isVisible()) return ok;
        if (state != ALIVE) return ok;
        switch(type) {
            case Input.TouchEvent.TOUCH_DOWN:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    // stateTime is reused as the explosion timer, so it restarts at zero here.
                    // Because the state is now EXPLODING, isVisible no longer compares it with
                    // delay_time.
                    stateTime = 0;
                    state = EXPLODING;
                    ok = true;
                }
                break;
            default:
        }
        return ok;
    }

    // hidden until the delay has passed, unless already exploding
    public boolean isVisible() {
        return (state == EXPLODING || stateTime > delay_time) ? visible : false;
    }

    @Override
    public void update(float deltaTime) {
        if (!visible) return;
        switch (state) {
            case ALIVE:
                super.update(deltaTime);
                break;
            case EXPLODING:
                // While exploding, only this timer advances and the moth stops moving. At 60
                // frames per second it disappears after about 31 frames, once 0.5 is passed.
                stateTime += deltaTime;
                if (stateTime > EXPLODING_TIME)
                    visible = false;
                break;
        }
        // Bounds are recentred on position every frame in both states, so hit tests follow the
        // moth.
        bounds.lowerLeft.set(position).sub(
                bounds.width / 2, bounds.height / 2);
    }
}
