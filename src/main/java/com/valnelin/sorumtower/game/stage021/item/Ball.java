/*
 * A ball that tilt input rolls along a maze of thin path strips; it reports rolling sounds through
 * a listener and flags completion at one end point. Each update scans the path rectangles that
 * contain the ball centre, moves the ball by a velocity taken from the tilt, then clamps it into
 * one limit box. That box is the whole 0–800 screen for no hit and the single path's segment for
 * one hit; for two hits it is the path whose orientation matches the stronger tilt axis.
 * overlapTest stores its hits in shared fields that the clamp reads right after, so it must run
 * first.
 */
package com.valnelin.sorumtower.game.stage021.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Ball extends DynamicGameObject {

    /** 공 너비. */
    public static final float WIDTH = 29;
    /** 공 높이. */
    public static final float HEIGHT = 28;
    /** 초기 X좌표. */
    public static final float INI_X = 14.5f;
    /** 초기 Y좌표. */
    public static final float INI_Y = 584.0f;
    /** 이동속도 */
    public static final float MOVE_VELOCITY = 50;
    /** 효과음 재생을 위한 기준시간(초). */
    private static final float SOUND_TIME = 0.5f;

    /** Boundary 객체를 가지고 있는 Path 클래스 List. */
    public List<Path> paths = new ArrayList<Path>();
    /** Path 클래스 List 개수. */
    public int paths_num;

    /** 보여짐 여부 */
    private boolean visible = false;
    /** 정답 여부. */
    private boolean complete = false;

    /** Path방향의 한계. */
    private Boundary boundary;
    /** 굴림 효과음 Listener. */
    private final BallListener listener;

    /** 이전위치. */
    private final Vector2 before;
    /** 텀 체크용. */    
    private float stateTime;
    /** 효과음 구분. */
    private int soundType;

    /**
     * Indices into paths of the first and second rectangle found by the last overlapTest; each is
     * only meaningful when overlap_count shows that many hits.
     */
    private int boundary1, boundary2;
    /**
     * Number of path rectangles holding the ball centre at the last overlapTest, from 0 to 2,
     * because the scan stops at the second hit.
     */
    private int overlap_count;

    /** 생성자. */
    public Ball(BallListener listener) {
        super(INI_X, INI_Y, WIDTH, HEIGHT);

        // 선분
        paths.add(new Path(43.0f, 582.0f, 86.0f, 4.0f));
        // Strips 4 high are horizontal: Path fixes the limit's y at the given y and lets x span
        // the width.
        paths.add(new Path(199.0f, 582.0f, 74.0f, 4.0f));
        paths.add(new Path(161.0f, 508.0f, 150.0f, 4.0f));
        paths.add(new Path( 5.0f, 508.0f, 10.0f, 4.0f));
        paths.add(new Path(123.0f, 431.0f, 226.0f, 4.0f));
        paths.add(new Path( 81.0f, 356.0f, 162.0f, 4.0f));
        paths.add(new Path( 43.0f, 279.0f, 86.0f, 4.0f));
        paths.add(new Path( 5.0f, 204.0f, 10.0f, 4.0f));
        paths.add(new Path(206.0f, 279.0f, 88.0f, 4.0f));
        paths.add(new Path(161.0f, 204.0f, 150.0f, 4.0f));

        // Strips 4 wide are vertical: Path fixes the limit's x at the given x and lets y span the
        // height.
        paths.add(new Path( 86.0f, 544.0f, 4.0f, 226.0f));
        paths.add(new Path(162.0f, 582.5f, 4.0f, 149.0f));
        paths.add(new Path( 10.0f, 469.0f, 4.0f, 226.0f));
        paths.add(new Path( 86.0f, 242.0f, 4.0f, 228.0f));
        paths.add(new Path(162.0f, 317.5f, 4.0f, 227.0f));
        paths.add(new Path( 10.0f, 203.5f, 4.0f, 151.0f));

        paths.add(new Path(630.0f, 582.0f, 148.0f, 4.0f));
        paths.add(new Path(791.0f, 582.0f, 18.0f, 4.0f));
        paths.add(new Path(594.0f, 506.0f, 76.0f, 4.0f));
        paths.add(new Path(759.0f, 508.0f, 110.0f, 4.0f));
        paths.add(new Path(716.0f, 431.0f, 168.0f, 4.0f));
        paths.add(new Path(669.0f, 356.0f, 226.0f, 4.0f));
        paths.add(new Path(631.0f, 280.0f, 150.0f, 4.0f));
        paths.add(new Path(791.0f, 280.0f, 18.0f, 4.0f));
        paths.add(new Path(586.0f, 204.0f, 92.0f, 4.0f));
        paths.add(new Path(753.0f, 204.0f, 94.0f, 4.0f));

        paths.add(new Path(704.0f, 544.0f, 4.0f, 226.0f));
        paths.add(new Path(782.0f, 582.5f, 4.0f, 149.0f));
        paths.add(new Path(632.0f, 469.0f, 4.0f, 226.0f));
        paths.add(new Path(782.0f, 317.0f, 4.0f, 226.0f));
        paths.add(new Path(706.0f, 242.0f, 4.0f, 228.0f));
        paths.add(new Path(632.0f, 203.5f, 4.0f, 153.0f));

        // These three are thicker than 4 in both directions, so each limit is a full rectangle
        // rather than a line.
        paths.add(new Path(247.0f, 407.0f, 6.0f, 572.0f));
        paths.add(new Path(543.0f, 407.0f, 6.0f, 572.0f));
        paths.add(new Path(392.0f, 678.0f, 296.0f, 30.0f));

        // Cached size that bounds the overlapTest loop; paths added later to the public list are
        // not scanned unless this is updated too.
        paths_num = paths.size();

        // 게임화면 전체크기를 한계로.
        boundary = new Boundary();
        // Used when the centre is on no path, so the ball moves freely within 0 to 800 on both
        // axes.
        boundary.min_x = 0.0f;
        boundary.max_x = 800.0f;
        boundary.min_y = 0.0f;
        boundary.max_y = 800.0f;

        this.listener = listener;
        // Starting point for the movement distance that picks the rolling sound.
        this.before = new Vector2(position);
        this.stateTime = 0.0f;
        this.soundType = 0;
    }

    /** 아이템 보이게. */
    public void show() {
        this.visible = true;
    }

    /** 아이템 숨기기. */
    public void hide() {
        this.visible = false;
    }

    /** 보여짐 여부. */
    public boolean isVisible() {
        return visible;
    }

    /** 정답 여부. */
    public boolean isComplete() {
        return complete;
    }

    /**
     * 위치 갱신.
     * @param deltaTime 델타 시간. 
     */
	private void update(float deltaTime, Boundary boundary) {
		// Clamps each axis on its own, and deltaTime is not used; with a horizontal path's limit
		// min_y equals max_y, so a y of 583.7 snaps to 582.
		if (position.x < boundary.min_x) {
            position.x = boundary.min_x;
        } else if (position.x > boundary.max_x) {
            position.x = boundary.max_x;
        }

        if (position.y < boundary.min_y) {
            position.y = boundary.min_y;
        } else if (position.y > boundary.max_y) {
            position.y = boundary.max_y;
        }

        // Collision bounds are rebuilt from the clamped centre, so they stay centred on position.
        bounds.lowerLeft.set(position).sub(WIDTH/2, HEIGHT/2);
	}

    /**
     * 위치 갱신.
     * @param deltaTime 델타 시간. 
     * @param accelX X축 가속도. 
     * @param accelY Y축 가속도. 
     */
    public void update(float deltaTime, float accelX, float accelY) {
    	// 정답인 경우 수행 안함
    	if (!complete) {
	        // Tilt is inverted and scaled: accelX 2 gives velocity.x -100, so a 0.02 s frame moves
	        // the ball 2 units left.
	        velocity.x = -accelX * MOVE_VELOCITY;
	        velocity.y = -accelY * MOVE_VELOCITY;

	        // Overlap is tested before the move, so the limit comes from where the ball was, and
	        // the clamp pulls it back onto that segment even if this step's motion leaves the
	        // 4-unit strip.
	        overlapTest();
	        position.add(velocity.x * deltaTime, velocity.y * deltaTime);

	        if (overlap_count == 0) {
	        	update(deltaTime, boundary);
	        }
	        else if (overlap_count == 1) {
	        	update(deltaTime, paths.get(boundary1).getBoundary());
	        }
	        else if (Math.abs(accelX) > Math.abs(accelY)) {
	        	update(deltaTime, getBoundary(true));
	        }
	        else {
	        	update(deltaTime, getBoundary(false));
	        }

	        // Seconds since the last rolling sound; reset whenever one plays.
	        stateTime += deltaTime;

	        // 정답
	        if (position.x == 814.0f && position.y == 508.0f) {
	            complete = true;
	        }
	        else {
		        // Distance is measured from the position stored at the end of the previous update.
		        float move_x = Math.abs(position.x - before.x);
		        float move_y = Math.abs(position.y - before.y);

		        boolean soundTiming = (stateTime > SOUND_TIME);
		        if (move_x > 0.0f || move_y > 0.0f) {
		            // Mostly horizontal movement plays verticalRolling; otherwise, including equal
		            // non-zero movement, horizontalRolling plays.
		            if (move_x > move_y){
		                // A sound plays at once when the type changes; the same type repeats only
		                // after more than 0.5 s since the last one.
		                if (soundTiming || soundType != 1) {
		                    listener.verticalRolling();
		                    stateTime = 0.0f;
		                    soundType = 1;
		                }
		            }
		            else {
		                if (soundTiming || soundType != 2) {
		                    listener.horizontalRolling();
		                    stateTime = 0.0f;
		                    soundType = 2;
		                }
		            }
		        }

		        // Skipped on the completing frame, so before keeps the previous position then.
		        before.set(position);
	        }
    	}
    }
    
    private Boundary getBoundary(boolean width) {
    	// Returns the first hit when its orientation matches, otherwise the second, without
    	// checking the second's orientation.
    	if (paths.get(boundary1).isWidth() == width)
    		return paths.get(boundary1).getBoundary();
    	else
    		return paths.get(boundary2).getBoundary();
    }
    
    public void overlapTest() {
    	// Reset on each call so hits from the previous frame are not reused; only the centre point
    	// is tested, not the full ball bounds.
    	overlap_count = 0;
    	
    	for(int i = 0; i < paths_num; i++) {
    		Path path = paths.get(i);
            
            if (OverlapTester.pointInRectangle(path.bounds, position)) {
                // On the second hit the scan stops, so with three overlapping strips only the
                // first two in list order count.
                if (overlap_count > 0) {
                	boundary2 = i;
                	overlap_count++;
                	return;
                }
                else {
	            	boundary1 = i;
	            	overlap_count++;
                }
            }
        }
    }

    /** 굴림 효과음 리스너. */
    public interface BallListener {

        /** 가로 방향 효과음 재생. */
        public void horizontalRolling();

        /** 세로 방향 효과음 재생. */
        public void verticalRolling();
    }
}
