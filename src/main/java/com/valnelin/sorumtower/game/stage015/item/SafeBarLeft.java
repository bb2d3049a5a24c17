/*
 * Bar at a fixed x that starts at a random y and moves in 5-unit steps between 191.5 and 601.5; it
 * counts as complete when y lies in [210, 215).
 */
package com.valnelin.sorumtower.game.stage015.item;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.Settings;

public class SafeBarLeft extends GameObject {
    public static final float WIDTH = 165.0f;
    public static final float HEIGHT = 189.0f;
    public static final float INI_Y = 221.5f;

    private static final float MIN_Y = 191.5f;
    private static final float MAX_Y = 601.5f;

    private static final float CMP_X = 212.5f;
    private static final int _UNIT = 5;

    public SafeBarLeft() {
        super(CMP_X, randomY(), WIDTH, HEIGHT);
    }

    private static float randomY() {
        // (601.5 − 191.5) / 5 gives 82 slots; a nextFloat of 0.5 gives slot 41, so ry = 191.5 +
        // 205 = 396.5.
        int rand = (int) ((((MAX_Y - MIN_Y) / _UNIT)) * Settings.rnd
                .nextFloat());

        float ry = MIN_Y + (rand * _UNIT);

        // Slot 4 gives 211.5, the only grid value inside the complete range, so a start there is
        // moved to MAX_Y instead.
        if (isComplete(ry))
            ry = MAX_Y;

        else if (ry > MAX_Y)
            ry = MAX_Y;
        else if (ry < MIN_Y)
            ry = MIN_Y;

        return ry;
    }

    public void up() {
        if (position.y < MAX_Y)
            position.y += _UNIT;
    }

    public void down() {
        if (position.y > MIN_Y)
            position.y -= _UNIT;
    }

    public boolean isComplete() {
        return isComplete(position.y);
    }

    public static boolean isComplete(float y) {
        return y < 215.0f && y >= 210.0f;
    }
}
