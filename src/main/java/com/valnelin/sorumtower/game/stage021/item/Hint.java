package com.valnelin.sorumtower.game.stage021.item;

import com.valnelin.framework.GameObject;

/**
 * Full-screen 800 by 800 overlay centred at 400,400. It is visible until hide(), and this class
 * never shows it again.
 */
public class Hint extends GameObject {

    /** 가로 크기. */
    public static final float WIDTH = 800;
    /** 세로 크기. */
    public static final float HEIGHT = 800;
    /** 초기 X좌표. */
    public static final float INI_X = 400;
    /** 초기 Y좌표. */
    public static final float INI_Y = 400;

    /** 기본이 보이는 상태임. */
    private boolean visible = true;

    public Hint() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    /** 아이템 숨기기. */
    public void hide() {
        this.visible = false;
    }

    /** 보여짐 여부. */
    public boolean isVisible() {
        return visible;
    }
}
