/*
 * Plays a one-shot grow-and-fade effect: show resets and starts it, and update raises zoom by
 * deltaTime. The getters scale the 1000 by 690 size by zoom and report alpha as 1 - zoom. For
 * example, 0.5 s after show it reports 500 by 345 at alpha 0.5.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;

public class Hand extends GameObject {
    public final static float INI_X = 400;
    public final static float INI_Y = 335;
    public final static float WIDTH = 1000;
    public final static float HEIGHT = 690;
    private boolean visible;

    private float zoom;
    private static final float ZOOM_SPEED = 1;
    private boolean complete;

    public Hand() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);

        init();
    }

    private void init() {
        zoom = 0;
        visible = false;
        complete = false;
    }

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
        if (visible) {
            zoom += deltaTime * ZOOM_SPEED;

            // Once zoom passes 1 it is clamped and the hand hides, so update stops changing it;
            // complete stays true until the next show.
            if (zoom > 1) {
                zoom = 1;
                complete = true;
                visible = false;
            }
        }
    }

    public float getWidth() {
        return zoom * WIDTH;
    }

    public float getHeight() {
        return zoom * HEIGHT;
    }

    public float getAlpha() {
        return 1 - zoom;
    }
}
