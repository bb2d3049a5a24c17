/*
 * The smaller keypad layout, a 201 by 239 panel whose twelve keys come from parallel coordinate
 * tables indexed by key number.
 */
package com.valnelin.sorumtower.game.items;

public class KeypadZoomIn extends KeypadZoomBase {

    public static final float INI_X = -92.5f;
    public static final float INI_Y = 400.5f;
    public static final float WIDTH = 201;
    public static final float HEIGHT = 239;
    public static final float KEY_W = 54f;
    public static final float KEY_H = 37f;
    public static final float DIS_W = 17f;
    public static final float DIS_H = 29f;

    /**
     * Entry i is key i. Keys 1 to 3 sit at y 440.5, 4 to 6 at 400.5, and 7 to 9 at 359.5; 0,
     * backspace and enter share the bottom row at 319.5.
     */
    public static final float[] KEY_X = {
        -157f, -157f, -94f, -30f, -157f, -94f, -30f, -157f, -94f, -30f, -94f, -30f
    };

    public static final float[] KEY_Y = {
        319.5f, 440.5f, 440.5f, 440.5f, 400.5f, 400.5f, 400.5f, 359.5f, 359.5f,
        359.5f, 319.5f, 319.5f
    };

    public static final float DIS_Y = 488.5f;

    /**
     * Eight display positions, 21 apart, one per allowed input character.
     */
    public static final float[] DIS_X = {
        -18.5f, -39.5f, -60.5f, -81.5f, -102.5f, -123.5f, -144.5f, -165.5f
    };

    public KeypadZoomIn() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    @Override
    public void initKeypadKeys() {
        for (int i = 0; i < MAX_KEY; i++) {
            keys.add(new KeypadKey(KEY_X[i], KEY_Y[i], KEY_W, KEY_H, i));
        }
    }

}
