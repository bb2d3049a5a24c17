/*
 * Button region that brightens in 0.1 steps on each accepted click until its alpha passes one
 * half, then jumps to full and latches complete.
 */
package com.valnelin.sorumtower.game.stage022.item;

import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.ButtonObject;

public class MirrorSide extends ButtonObject {
    public static final float INI_X = 412.5f;
	public static final float INI_Y = 467.0f;
	public static final float WIDTH = 393f;
	public static final float HEIGHT = 310f;
	private static final float HALF_ALPHA = 0.5f;
	private static final float MAX_ALPHA = 1.0f;
	private static final float UNIT_ALPHA = 0.1f;
	
    private float alpha = 0.0f;

	private boolean complete = false;

	public MirrorSide() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public float getAlpha() {
		return alpha;
	}

	public boolean isComplete() {
		return complete;
	}

    @Override
	public boolean click(int type, Vector2 touchPoint) {
        boolean is_click = super.click(type, touchPoint);
        // With float addition the fifth click lands on exactly 0.5, which is not above HALF_ALPHA,
        // so the sixth gives 0.6, snaps to 1.0 and sets complete; later clicks leave alpha alone.
        if (is_click && alpha < MAX_ALPHA) {
        	alpha += UNIT_ALPHA;
        	if (alpha > HALF_ALPHA) {
        		alpha = MAX_ALPHA;
        		complete = true;
        	}
        }
		return is_click;
	}
}
