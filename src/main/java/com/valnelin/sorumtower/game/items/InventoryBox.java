/*
 * A four-slot inventory bar that follows the horizontal view offset. add() appends an item id into
 * the next slot and shows the bar, click() toggles a selection on touch-up, and take() removes and
 * returns the selected id. update() must run each frame to re-place the bar and re-pack items into
 * slots by list order, so after a removal the later items slide left.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class InventoryBox extends GameObject {

    public static final float INI_X = 0;
    public static final float INI_Y = 57.5f;
    public static final float WIDTH = 480;
    public static final float HEIGHT = 115;

    public static final float SELECTED_H = 92f;
    public static final float SELECTED_W = 107f;

    private static final int MAX_ITEM = 4;

    public static final float ITEM_Y = 50f;

    public List<InventoryItem> items;
    private boolean visible;
    /**
     * Both are -1 when nothing is selected. selected_index is the list slot, and selected_item is
     * the id stored in that item.
     */
    private int selected_index, selected_item;

    public InventoryBox() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        items = new ArrayList<InventoryItem>(MAX_ITEM);
        visible = false;
        selected_index = -1;
        selected_item = -1;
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

    public int getSelected_index() {
        return selected_index;
    }

    public int getSelected_item() {
        return selected_item;
    }

    public boolean add(int item) {
        // When four items are held the call returns false and the item is not stored. A new item
        // starts at the slot x equal to the current count, without viewerX until the next update.
        if (items.size() < MAX_ITEM) {
            show();
            items.add(new InventoryItem(
                    InventoryItem.ITEM_X[items.size()], ITEM_Y, item));
            return true;
        }
        else {
            return false;
        }
    }

    public int take() {
        int result_item = selected_item;
        // With no selection this returns -1 and removes nothing. The size check skips removal for
        // an index past the end of the list.
        if (selected_index > -1 && items.size() > selected_index) {
            items.remove(selected_index);
            unSelect();
        }
        return result_item;
    }

    public void unSelect() {
        selected_index = -1;
        selected_item = -1;
    }

    public boolean click(int touchAction, Vector2 touchPoint) {
        boolean result = false;
        if (visible) {
            // Only the first item hit is handled, and a hidden bar ignores touches.
            for (int i = 0; i < items.size(); i++) {
                InventoryItem item = items.get(i);
                if (item.click(touchAction, touchPoint)) {
                    // Tapping the already selected slot clears the selection instead of
                    // reselecting it.
                    if (selected_index == i) {
                        unSelect();
                    }
                    else {
                        selected_index = i;
                        selected_item = item.getIndex();
                    }
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public void update(float viewerX) {
        // INI_X is 0, so the bar's centre x is simply viewerX; getX returns the same value without
        // moving anything.
        position.x = INI_X + viewerX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        for (int i = 0; i < items.size(); i++) {
            InventoryItem item = items.get(i);
            item.update(i, viewerX);
        }
    }

    public float getX(float viewerX) {
        return INI_X + viewerX;
    }

}
