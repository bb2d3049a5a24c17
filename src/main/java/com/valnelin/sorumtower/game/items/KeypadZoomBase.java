/*
 * A zoomed keypad panel that collects up to eight digits. Subclasses lay out twelve KeypadKey
 * objects. click() routes a touch-up to the first key hit and edits the input string, while
 * clickOutSide() tells the caller when a tap missed both the panel and a visible inventory bar.
 * update() re-places the panel and its keys relative to the view each frame; the panel starts
 * hidden and ignores touches until show() is called.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public abstract class KeypadZoomBase extends GameObject {

    protected static final int MAX_KEY = 12; // 0123456789 / Backspace / Enter

    /**
     * A key's index decides its effect: 0 to 9 append that digit, and these two values select the
     * editing keys.
     */
    protected static final int BACK_SPACE = 10;
    protected static final int ENTER = 11;

    private static final int MAX_LENGTH = 8; // 입력가능 최대 길이

    private float ini_x;
    private boolean visible;
    private int index;
    private String input;

    public List<KeypadKey> keys;

    public KeypadZoomBase(float iniX, float iniY, float width, float height) {
        super(iniX, iniY, width, height);
        ini_x = iniX;
        visible = false;
        index = 0;
        input = "";
        keys = new ArrayList<KeypadKey>(MAX_KEY);
        // Runs inside the base constructor, before any subclass instance fields are initialised,
        // so implementations can use only static data such as the layout arrays.
        initKeypadKeys();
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

    public int getIndex() {
        return index;
    }

    public String getInput() {
        return input;
    }

    public void keyIn(int key) {
        if (input.length() < MAX_LENGTH) {
            // Concatenation appends the decimal digit, so keying 4 then 7 gives "47". A ninth
            // digit is ignored.
            input += key;
        }
    }

    public void backspace() {
        int length = input.length() - 1;
        // One character or an empty input both end up empty, so backspace on "" does nothing;
        // "123" becomes "12".
        if (length > 0) {
            input = input.substring(0, length);
        }
        else {
            input = "";
        }
    }

    public abstract void initKeypadKeys();

    // returns 0 when no key was hit, 1 for a key, 2 for enter
    public int click(int touchAction, Vector2 touchPoint) {
        int result = 0;
        if (visible) {
            switch (touchAction) {
            case TouchEvent.TOUCH_UP: // touch up
                for (KeypadKey key : keys) {
                    if (key.click(touchAction, touchPoint)) {
                        result = 1;
                        if (key.getIndex() == BACK_SPACE) {
                            backspace();
                        }
                        else if (key.getIndex() == ENTER) {
                            // Enter leaves the input as it is; the caller reads getInput to check
                            // it.
                            result = 2;
                        }
                        else {
                            keyIn(key.getIndex());
                        }
                        break;
                    }
                }

                break;
            }
        }
        return result;
    }

    public boolean clickOutSide(int touchAction, Vector2 touchPoint,
            InventoryBox inventoryBox) {
        boolean result = false;
        if (visible) {
            switch (touchAction) {
            case TouchEvent.TOUCH_UP: // touch up
                // A tap on a visible inventory bar does not count as outside, so items can be
                // picked while the keypad stays open. When the bar is hidden, its bounds are
                // ignored.
                if (!OverlapTester.pointInRectangle(bounds, touchPoint)
                        && (!inventoryBox.isVisible() || !OverlapTester
                                .pointInRectangle(inventoryBox.bounds,
                                        touchPoint))) {
                    result = true;
                }
                break;
            }
        }
        return result;
    }

    public void update(float deltaTime, float viewerX) {
        // The panel's hit area follows the view only through this call.
        position.x = ini_x + viewerX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        for (KeypadKey key : keys) {
            key.update(deltaTime, viewerX);
        }
    }

}
