/*
 * Small sign that tracks the view's horizontal offset and, after show(), marks itself complete
 * once 0.5 s has passed; init() resets it to hidden and incomplete.
 */
package com.valnelin.sorumtower.game.stage015.item;

import com.valnelin.framework.GameObject;

public class DownSign extends GameObject {
    public static final float WIDTH = 11.0f;
    public static final float HEIGHT = 14.0f;
    public static final float INI_X = 606.5f;
    public static final float INI_Y = 375.0f;

    private static final float SHOW_TIME = 0.5f;

    private float stateTime;
    private boolean visible;
    private boolean complete;

    public DownSign() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        init();
    }

    public void init() {
        stateTime = 0.0f;
        visible = false;
        complete = false;
    }

    public void show() {
        visible = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isVisible() {
        return visible;
    }

    public void update(float deltaTime, float viewX) {
        // Only x follows viewX; y stays at INI_Y, and the bounds are recentred on the new
        // position.
        position.x = INI_X + viewX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height
                / 2);

        if(visible && !complete) {
            stateTime += deltaTime;
            // With 0.2 s frames, time reaches 0.6 on the third update, which passes 0.5 and sets
            // complete; visible stays true afterwards.
            if(stateTime > SHOW_TIME) {
                stateTime = 0;
                complete = true;
            }
        }
    }
}
