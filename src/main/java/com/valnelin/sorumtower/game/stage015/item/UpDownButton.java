/*
 * Places a ButtonObject 41 by 92 at (606.5, 394); all behaviour comes from ButtonObject.
 */
package com.valnelin.sorumtower.game.stage015.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class UpDownButton extends ButtonObject {
    public static final float WIDTH = 41.0f;
    public static final float HEIGHT = 92.0f;
    public static final float INI_X = 606.5f;
    public static final float INI_Y = 394.0f;

    public UpDownButton() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
