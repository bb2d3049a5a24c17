/*
 * The larger keypad layout, a 309 by 368 panel centred at x 0, built from key-number-indexed
 * tables in the same order as the smaller one.
 */
package com.valnelin.sorumtower.game.items;

public class KeypadZoomOnly extends KeypadZoomBase {

    public static final float INI_X = 0;
    public static final float INI_Y = 400f;
    public static final float WIDTH = 309;
    public static final float HEIGHT = 368;
    public static final float KEY_W = 84f;
    public static final float KEY_H = 58f;
    public static final float DIS_W = 26f;
    public static final float DIS_H = 45f;

    /**
     * Digits 1 to 9 form three rows from y 464 down to 341, then 0, backspace and enter sit at y
     * 278.
     */
    public static final float[] KEY_X = {
        -99.5f, -98.5f, -0.5f, 97.5f, -98.5f, -0.5f, 97.5f, -99.5f, -1.5f,
        97.5f, -1.5f, 97.5f
    };

    public static final float[] KEY_Y = {
        278f, 464f, 464f, 464f, 403f, 403f, 403f, 341f, 341f, 341f, 278f, 278f
    };

    public static final float DIS_Y = 538.5f;

    /**
     * Eight display positions stepping 33 to the left, one per allowed character.
     */
    public static final float[] DIS_X = {
        114.5f, 81.5f, 48.5f, 15.5f, -17.5f, -50.5f, -83.5f, -116.5f
    };

    public KeypadZoomOnly() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    @Override
    public void initKeypadKeys() {
        for (int i = 0; i < MAX_KEY; i++) {
            keys.add(new KeypadKey(KEY_X[i], KEY_Y[i], KEY_W, KEY_H, i));
        }
    }

}
