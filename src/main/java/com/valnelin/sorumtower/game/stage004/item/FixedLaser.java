/*
 * Static laser beams built from line segments registered through addLine, all sharing one lit
 * flag. Both click variants report a hit only while lit and only when the touch circle overlaps at
 * least one segment.
 */
package com.valnelin.sorumtower.game.stage004.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.Circle;
import com.valnelin.framework.math.Line;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class FixedLaser extends GameObject {
	public static final float RADIUS = 5f;
	
	public static final float INI_X = 400, INI_Y = 400;
	public static final float WIDTH = 800f, HEIGHT = 800f;
	
	/**
	 * Segments are kept in insertion order; with an empty list, click never reports a hit.
	 */
	private List<Line> lines;
	private boolean visible;	// レーザーが点灯しているかどうか

	public FixedLaser(){
		super(INI_X,INI_Y,WIDTH,HEIGHT);
		lines = new ArrayList<Line>();
		visible =true;
	}

	public void addLine(float x0, float y0, float x1, float y1){
		lines.add(new Line(x0, y0, x1, y1));
	}
	
	public void show(){
		visible =true;
	}
	public void hide(){
		visible = false;
	}
	public boolean isVisible(){
		return visible;
	}
	
	// 座標タッチ判定
	public boolean click(Vector2 touchPoint){
		// The point touch is widened into a circle of RADIUS 5 before the overlap test, so a tap
		// does not need to land exactly on the beam.
		boolean clicked = false;
		if(visible){
			int size = lines.size();
			Circle touch = new Circle(touchPoint.x,touchPoint.y,RADIUS);
			for(int i=0; i<size; i++){
				if(OverlapTester.overlapCircleLine(touch, lines.get(i))){
					// Stops at the first overlapping segment, because one hit is enough.
					clicked =true;
					break;
				}
			}
		}
		return clicked;
	}
	
	// 図形タッチ判定
	public boolean click(Circle touchPoint){
		boolean clicked = false;
		if(visible){
			int size = lines.size();
			for(int i=0; i<size; i++){
				if(OverlapTester.overlapCircleLine(touchPoint, lines.get(i))){
					clicked =true;
					break;
				}
			}
		}
		return clicked;
	}
}
