/*
 * An inventory icon holding an item id. Its x is a fixed slot offset from ITEM_X plus the view
 * offset, and it reports a hit when a touch-up lands inside its bounds.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class InventoryItem extends GameObject {

    /**
     * Slot centres relative to the view, 107 apart; with viewerX 240, slot 2 sits at 293.5.
     */
    public static final float[] ITEM_X = {
        -160.5f, -53.5f, 53.5f, 160.5f
    };

    public static final float WIDTH = 97;
    public static final float HEIGHT = 82;

    private float ini_x;
    /**
     * The item id, not the slot number; the slot is passed to update separately.
     */
    private int index;

    public InventoryItem(float iniX, float iniY, int iniIndex) {
        super(iniX, iniY, WIDTH, HEIGHT);
        ini_x = iniX;
        index = iniIndex;
    }

    public boolean click(int touchAction, Vector2 touchPoint) {
        boolean result = false;
        switch (touchAction) {
        case TouchEvent.TOUCH_UP: // touch up
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                result = true;
            }
            break;
        }
        return result;
    }

    public void update(int index, float viewerX) {
        position.x = ITEM_X[index] + viewerX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

    /**
     * Uses the x of the slot the item was created in. This can differ from its current slot after
     * earlier items are removed.
     */
    public float getX(float viewerX) {
        return ini_x + viewerX;
    }

    public float getX(int index, float viewerX) {
        return ITEM_X[index] + viewerX;
    }

    public int getIndex() {
        return index;
    }

}
