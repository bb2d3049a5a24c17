/*
 * A zoom-in overlay whose drawn size grows linearly from zero to the full WIDTH by HEIGHT once
 * shown. With ZOOM_SPEED 3 it reaches full size after about a third of a second and then reports
 * complete.
 */
package com.valnelin.sorumtower.game.stage047.item;

import com.valnelin.framework.GameObject;

public class MothZoom extends GameObject {
    public static final float WIDTH = 900;
    public static final float HEIGHT = 507;
    public static final float INI_X = 0;
    public static final float INI_Y = 800.0f/2;
    private static final float ZOOM_SPEED = 3;

    private boolean visible;
    private boolean complete;
    private float zoom;
    public float stateTime;

    public MothZoom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        init();
    }

    private void init() {
        zoom = 0;
        visible = false;
        complete = false;
        stateTime = 0;
    }

    /**
     * Calling show again restarts the zoom from zero and clears complete.
     */
    public void show() {
        init();
        visible = true;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isComplete() {
        return complete;
    }

    public void update(float deltaTime) {
        if (!visible) return;
        zoom += deltaTime * ZOOM_SPEED;
        stateTime += deltaTime;
        // Clamping keeps getWidth and getHeight at most 900 by 507. For example, after 0.4 seconds
        // zoom would be 1.2 and is cut back to 1.
        if (zoom > 1) {
            zoom = 1;
            complete = true;
        }
    }

    public float getWidth() {
        return zoom * WIDTH;
    }

    public float getHeight() {
        return zoom * HEIGHT;
    }
}
