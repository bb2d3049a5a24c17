/*
 * A touchable game object that can take one of several items, each with its own height, size and
 * vertical position. The constructor's index picks the x position from a three-entry table and the
 * other values from their five-entry tables. setItem reshapes the object and rebuilds its bounds,
 * so later calls to click test the new rectangle on touch-up.
 */
package com.valnelin.sorumtower.game.stage019.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Finger extends GameObject {
    /**
     * Only three x positions exist, so the constructor index must be 0 to 2; the other tables have
     * five entries because setItem also indexes them by item.
     */
    public static final float[] INI_X = { 295, 400, 505 };
    public static final float[] INI_Y = { 150, 144.5f, 149, 157.5f, 155.5f };
    public static final float[] WIDTH = { 96, 85, 78, 71, 77 };
    public static final float[] HEIGHT = { 50, 61, 52, 35, 39 };
    private int index;
    private int item;

    public Finger(int index) {
        super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);
        this.index = index;
        this.item = -1;
    }

    public int getIndex() {
        return index;
    }

    public int getItem() {
        return item;
    }

    /**
     * item must be 0 to 4 here. Only y and size change; x stays at the constructor's slot. The
     * bounds' lower-left is the centre minus half the size, e.g. y 150 and height 50 gives a
     * bottom of 125.
     */
    public void setItem(int item) {
        this.item = item;
        position.y = INI_Y[item];
        width = WIDTH[item];
        height = HEIGHT[item];
        bounds.width = width;
        bounds.height = height;
        bounds.lowerLeft.set(position).sub(bounds.width / 2,
                bounds.height / 2);
    }

    /**
     * Only clears the item number; the size and position from the last setItem stay in place.
     */
    public void removeItem() {
        this.item = -1;
    }

    /**
     * Reports a hit only when a touch-up lands inside the current bounds. Presses and drags always
     * return false.
     */
    public boolean click(int type, Vector2 touchPoint) {
        boolean result = false;
        switch (type) {
        case Input.TouchEvent.TOUCH_UP:
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                result = true;
            }
            break;

        default:
            break;
        }
        return result;
    }
}
