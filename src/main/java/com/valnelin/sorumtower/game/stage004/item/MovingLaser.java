/*
 * A single diagonal laser beam that sweeps horizontally from x = -127 to 927 over MOVING_TIME
 * seconds and then back again, repeating while lit. Its touch line is recomputed from the current
 * position after every update.
 */
package com.valnelin.sorumtower.game.stage004.item;

import com.valnelin.framework.math.Circle;
import com.valnelin.framework.math.Line;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.MovableObject;

public class MovingLaser extends MovableObject{
	
	public static final float INI_X = -127, INI_Y =400;
	public static final float WIDTH = 254f, HEIGHT = 800f;
	
	public static final float END_X = 927;
	
	private static final float MOVING_TIME = 5f;
	public static final float RADIUS =7f;
	public static final float LINE_X0 = 214, LINE_Y0=800,
								LINE_X1=42, LINE_Y1=0;
	
	private Line line;

	private boolean visible;	// レーザーが点灯しているかどうか

	public MovingLaser(){
		super(INI_X,INI_Y,WIDTH,HEIGHT,END_X,INI_Y, MOVING_TIME);
		visible =true;
		line = new Line( LINE_X0 +addLineX() , LINE_Y0 , LINE_X1 +addLineX() , LINE_Y1 );
	}

	/**
	 * Gives the left edge of the 254-wide box: at the start x = -127 it is -254, which places the
	 * beam from (-40, 800) to (-212, 0).
	 */
	private float addLineX(){
		return position.x -127f;
	}
	
	public void hide(){
		visible = false;
	}
	
	public boolean isVisible(){
		return visible;
	}
	
	// 座標タッチ判定
	public boolean click(Vector2 touchPoint){
		if(!visible)
			return false;
		
		Circle touch = new Circle(touchPoint.x,touchPoint.y, RADIUS);
		if(OverlapTester.overlapCircleLine(touch, line))
			return true;
		return false;
	}
	
	// 図形タッチ判定
	public boolean click(Circle touchPoint){
		if(!visible)
			return false;
		if(OverlapTester.overlapCircleLine(touchPoint, line))
			return true;
		return false;
	}

	@Override
	public void update(float deltaTime) {
		// A hidden laser stops moving and stays frozen where it is.
		if(!visible)
			return;
		
		super.update(deltaTime);
		// Ping-pong: when the forward move completes, revers is called, and when the reverse
		// finishes, move starts the forward pass again.
		if(moving){
			if(complete)
				revers();
		}
		else{
			if(reversing){
				if(reversed)
					move();
			}
		}
		
		// update line coordinates(左右)
		line.set(LINE_X0 +addLineX(), LINE_X1 +addLineX());
	}

}
