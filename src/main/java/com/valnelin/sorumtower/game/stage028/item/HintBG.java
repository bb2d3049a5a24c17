/*
 * Fixed hint backdrop with a 436 by 800 box centered at half its width and height, covering the
 * area that starts at the origin.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.GameObject;

/** 힌트속 테스트튜브
 *
 *
 */
public class HintBG extends GameObject {
    public static final float HEIGHT = 800;
    public static final float INI_X = 218;
    public static final float INI_Y = 800/2;
    public static final float WIDTH = 436;

    public HintBG() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }



}
