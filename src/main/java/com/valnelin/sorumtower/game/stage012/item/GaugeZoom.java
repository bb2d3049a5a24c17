/*
 * An enlarged gauge overlay that stays hidden until show is called. The next touch-up anywhere
 * dismisses it, because click does no bounds test. BAR_X holds four horizontal offsets, and BAR_Y
 * and BAR_H hold fourteen levels each, from a bar 2 high to one 272.5 high. update keeps the
 * overlay following the camera horizontally.
 */
package com.valnelin.sorumtower.game.stage012.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.Vector2;

public class GaugeZoom extends GameObject {
    public static final float INI_X = 0f;
    public static final float INI_Y = 400f;
    public static final float WIDTH  = 480f;
    public static final float HEIGHT = 472f;
    public static final float BAR_W = 43f;
    public static final float[] BAR_X = { -54.5f, 49.5f, -158.5f, 155.5f };
    public static final float[] BAR_Y = { 290f, 300.3f, 310.5f, 320.8f, 331f, 341.3f,
                                          351.5f, 361.8f, 372f, 382.3f, 392.5f,
                                          402.8f, 413f, 425.25f };
    public static final float[] BAR_H = { 2f, 22.5f, 43f, 63.5f, 84f, 104.5f, 125f, 145.5f, 166f,
                                          186.5f, 207f, 227.5f, 248f, 272.5f };
    private boolean visible = false;

    public GaugeZoom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * This always returns false, even when the touch hides the overlay, so callers cannot use the
     * result to tell whether the overlay took the event.
     */
    public boolean click(int type,Vector2 touchPoint) {
        boolean result = false;
        if(visible) {
            switch(type) {
                case TouchEvent.TOUCH_UP:
                    visible = false;
                    break;
            }
        }
        return result;
    }

    /**
     * Only x follows the camera and y stays at INI_Y. For example, view_x 400 gives x 400 and a
     * lower-left x of 400 - 240 = 160.
     */
    public void update(float view_x) {
        position.x = INI_X + view_x;
        bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
    }
}
