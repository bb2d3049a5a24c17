/*
 * A light that, once started, toggles between lit and dark at random intervals. Each toggle draws
 * a new wait from Settings.rnd scaled by INTERVAL. Before start() is called, update does nothing
 * and the light stays dark.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.Settings;

public class Light extends GameObject {

    public static final float INI_X = 339;
    public static final float INI_Y = 723;
    public static final float WIDTH = 558;
    public static final float HEIGHT = 154;

    private static final float INTERVAL = 2f;

    private float stateTime;
    private boolean visible = false;
    private boolean flicker = false;

    private float getInterval() {
        // Each wait is INTERVAL times a random float, so waits vary from toggle to toggle.
        return Settings.rnd.nextFloat() * INTERVAL;
    }

    private float interval;

    public Light() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        interval = getInterval();
    }

    public void start() {
        flicker = true;
    }

    public boolean isVisible() {
        return visible;
    }

    public void update(float deltaTime) {
        if (flicker) {
            stateTime += deltaTime;
            if (stateTime > interval) {
                // Resetting rather than subtracting drops any overshoot from the frame.
                stateTime = 0;
                visible = !visible;
                interval = getInterval();
            }
        }
    }

}
