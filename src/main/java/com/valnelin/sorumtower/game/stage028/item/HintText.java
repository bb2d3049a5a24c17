/*
 * Fixed hint text object: a 175 by 181 box centered at (116.5, 399.5). It holds only a position
 * and a size for drawing or hit tests.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.GameObject;

/** 힌트속 텍스트
 *
 *
 */
public class HintText extends GameObject {

    public static final float HEIGHT = 181;
    public static final float INI_X = 116.5f;
    public static final float INI_Y = 399.5f;
    public static final float WIDTH = 175;

    public HintText() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);

    }

}
