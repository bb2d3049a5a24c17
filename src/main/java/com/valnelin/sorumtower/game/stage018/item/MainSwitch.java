/*
 * A toggle switch whose lamp position is a fixed offset from its centre. update moves it
 * horizontally with the view offset.
 */
package com.valnelin.sorumtower.game.stage018.item;

public class MainSwitch extends SwitchObject {

    public static final float INI_X = -189.5f;
    public static final float INI_Y = 392.5f;

    public static final float CLICK_W = 50;
    public static final float WIDTH = 25;
    public static final float HEIGHT = 66;

    private static final float LAMP_X = 49f;
    private static final float LAMP_Y = -6.5f;
    public static final float LAMP_W = 57;
    public static final float LAMP_H = 57;

    public MainSwitch() {
        // The bounds use CLICK_W (50) rather than WIDTH (25), so a tap up to 25 units either side
        // of the centre registers.
        super(INI_X, INI_Y, CLICK_W, HEIGHT);
    }

    public float getLampX() {
        return position.x + LAMP_X;
    }

    public float getLampY() {
        return position.y + LAMP_Y;
    }

    public void update(float view_x) {
        position.x = INI_X + view_x;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

}
