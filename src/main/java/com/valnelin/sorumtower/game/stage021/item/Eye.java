package com.valnelin.sorumtower.game.stage021.item;

import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.ButtonObject;

/**
 * Button that starts visible and disappears after being clicked.
 */
public class Eye extends ButtonObject {

    /** 가로 크기. */
    public static final float WIDTH = 42;
    /** 세로 크기. */
    public static final float HEIGHT = 46;
    /** 초기 X좌표. */
    public static final float INI_X = 397;
    /** 초기 Y좌표. */
    public static final float INI_Y = 677;

    public Eye() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        visible = true;
    }

    /**
     * 터치 이벤트를 받아 처리한다.
     * @param type 터치 이벤트 타입.
     * @param touchPoint 터침끝 위치.
     * @return 클릭 여부.
     */
    @Override
    public boolean click(int type, Vector2 touchPoint) {
        // A successful click hides the eye. Nothing in this class shows it again, so the click can
        // only succeed while the parent still accepts it.
        boolean result = super.click(type, touchPoint);
        if (result) {
            visible = false;
        }
        return result;
    }	
}
