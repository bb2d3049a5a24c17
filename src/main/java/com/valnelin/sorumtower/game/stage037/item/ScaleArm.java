/*
 * Models a balance over eight trays. setTray stores a weight for one tray and recomputes the tilt
 * index, and getAngle maps that index to a rotation. complete latches true once all trays are
 * filled and both sides match, and nothing here resets it.
 */
package com.valnelin.sorumtower.game.stage037.item;

import com.valnelin.framework.GameObject;

public class ScaleArm extends GameObject {
	public static final float	WIDTH	= 542;
	public static final float	HEIGHT	= 170;
	public static final float	INI_X	= 397;
	public static final float	INI_Y	= 577;
	
	public static final float[] ANGLE = {10, 0, -10};
	
	public static final int[] WEIGHT = {57, 51, 34, 32, 23, 26, 39, 46};
	
	/**
	 * A zero entry marks an empty tray. Every WEIGHT value is nonzero, so any placed item counts
	 * as filled.
	 */
	private int[] tray = {0, 0, 0, 0, 0, 0, 0, 0};
	private int ruler;
	private boolean visible;
	
	private boolean complete;
	
	public ScaleArm() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		ruler = 1;
		visible = true;
		complete = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	private void setWeight() {
		// For example, items 0 to 3 on the left give 57+51+34+32 = 174 and items 4 to 7 on the
		// right give 23+26+39+46 = 134. l is greater than r, so ruler becomes 0 and the angle is
		// 10.
		int l = tray[0] + tray[1] + tray[2] + tray[3];
		int r = tray[4] + tray[5] + tray[6] + tray[7];
		
		if(l > r)
			ruler = 0;
		else
			if(l < r)
				ruler = 2;
			else
				ruler = 1;
		
		if(isAllTray() && ruler == 1)
			complete = true;
	}
	
	private boolean isAllTray() {
		for(int i = 0; i < tray.length; i++)
			if(tray[i] == 0)
				return false;
		
		return true;
	}
	
	public void setTray(int index, int item) {
		if(item < 0)
			tray[index] = 0;
		else
			tray[index] = WEIGHT[item];
		
		setWeight();
	}
	
	public float getAngle() {
		return  ANGLE[ruler];
	}
	
	public int getRuler() {
		return  ruler;
	}

}
