package com.valnelin.sorumtower.game.stage021.item;

import com.valnelin.framework.GameObject;

/** 이동 위치 한계의 기준이 되는 선분. */
public class Path extends GameObject {

    /** 두께 기준. */
    private static final float THIN = 4;

    /** 이동 가능 한계. */
    private Boundary boundary;

    /**
     * Position is the centre. A side longer than 4 keeps its full range, and a thin side is pinned
     * to the centre coordinate. Path(43, 582, 86, 4) pins y to 582 with an x range 86 wide.
     */
    public Path(float x, float y, float width, float height) {
        super(x, y, width, height);

        // 긴 방향은 bounds값 사용, 얇은 방향은 고정 값
        boundary = new Boundary();
        if (width > THIN) {
        	boundary.min_x = bounds.lowerLeft.x;
        	boundary.max_x = boundary.min_x + width;
        }
        else {
        	boundary.min_x = x;
        	boundary.max_x = x;
        }
        if (height > THIN) {
        	boundary.min_y = bounds.lowerLeft.y;
	    	boundary.max_y = boundary.min_y + height;
        }
        else {
        	boundary.min_y = y;
        	boundary.max_y = y;
        }
    }

    /** 설정된 한계 꺼내기. */
    public Boundary getBoundary() {
        return boundary;
    }

    /** 가로개 긴 여부. */
    public boolean isWidth() {
        // Equal sides count as vertical.
        return (width > height);
    }
}
