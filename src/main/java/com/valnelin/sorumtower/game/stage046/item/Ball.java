/*
 * A tilt-driven ball moves inside a fixed rectangle, and the listener hears about its progress.
 * Each frame, update(deltaTime, accelX, accelY) moves a RUNNING ball against the tilt. It then
 * tests the ball's centre against the goal tile first and each hole tile next. On a hit the ball
 * switches to GOAL or HOLE and glides to that tile's centre over HOLEIN_MOVE_TIME. After a short
 * pause it hides and reports complete() or fail(). The ball starts invisible, so update does
 * nothing but refresh bounds until show() resets it to READY at INI_X, INI_Y. start() then
 * switches it to RUNNING.
 */
package com.valnelin.sorumtower.game.stage046.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

import java.util.List;

public class Ball extends DynamicGameObject
{
	public interface BallListener
	{
		public void rolling();

		public void complete();

		public void fail();

		public void goal();

		public void hole();
	}

	public static final float WIDTH = 55;
	private static final float MIN_X = 202;
	private static final float MAX_X = 590;
	private static final float MIN_Y = 153;
	private static final float MAX_Y = 541;
	public static final float INI_X = 221.5f;
	public static final float INI_Y = 521.5f;
	private static final float SOUND_TIME = 0.5f;

	public static final int READY = 0;
	public static final int RUNNING = 1;
	public static final int GOAL = 2;
	public static final int HOLE = 3;
	public static final float HOLEIN_MOVE_TIME = 0.5f;
	public static final float HOLEIN_SHOW_TIME = HOLEIN_MOVE_TIME + 0.2f;
	private final Vector2 velocity = new Vector2();
	private final Vector2 holein_position = new Vector2();
	private final Vector2 holein_velocity = new Vector2();
	private final static float MOVE_VELOCITY = 50.0f; 

	private final BallListener listener;
	/**
	 * Centre position from the previous private update call, compared against the current one to
	 * tell whether the ball rolled.
	 */
	private final Vector2 before;
	public int state; // 0 : ready, 1 : run, 2: goal, 3: hole
	private float move_state_time;
	private float sound_state_time;
	private boolean visible;
	private int item;
	public static final int HOLES_NUM = 16;
	public static final int GOALS_NUM = 3;
	public List<Tile> holes;
	public Tile goal;

	public Ball(BallListener listener, int item, List<Tile> holes, Tile goal)
	{
		super(INI_X, INI_Y, WIDTH, WIDTH);
		this.listener = listener;
		this.before = new Vector2(position);
		this.move_state_time = 0;
		this.sound_state_time = 0;
		this.item = item;
		this.visible = false;
		this.state = READY;
		this.holes = holes;
		this.goal = goal;
	}

	public int getItem()
	{
		return this.item;
	}
	
	public void show()
	{
		this.state = READY;
		this.visible = true;
		this.position.set(INI_X, INI_Y);
		this.before.set(position);
		update(0);
	}
	
	public void start()
	{
		this.state = RUNNING;
	}
	
	public boolean isVisible()
	{
		return this.visible;
	}
	
	public float getWidth()
	{
		float width = 0;
		// In GOAL or HOLE the width shrinks with move_state_time, for example 55 × (1 − 0.35) =
		// 35.75 at 0.35 s, and it is 0 from HOLEIN_SHOW_TIME (0.7 s) on.
		if (this.state!=HOLE && this.state!=GOAL)
			width= WIDTH;
		else
		{
			if (move_state_time<HOLEIN_SHOW_TIME)
				width=WIDTH*(1-move_state_time);
		}
		return width;
	}
	
	/**
	 * Returns true only for a TOUCH_UP inside bounds while the ball is visible and READY; it does
	 * not start the ball itself.
	 */
	public boolean click(int type, Vector2 touchPoint)
	{
		boolean result = false;
		if (!this.visible)
			return result;

		switch (type)
		{
		case TouchEvent.TOUCH_UP:
			if ((this.state==READY) && OverlapTester.pointInRectangle(this.bounds, touchPoint))
				result = true;
			break;
		}

		return result;
	}
	
	private void setHoleinPostion(int state, Vector2 hole_position)
	{
		this.state = state;
		this.move_state_time = 0;
		this.holein_position.set(hole_position);
		
		// The velocity is chosen so the gap closes in exactly HOLEIN_MOVE_TIME: a gap of 20 on x
		// gives 20 / 0.5 = 40 units per second.
		float speed_x = (hole_position.x - position.x) / HOLEIN_MOVE_TIME;
		float speed_y = (hole_position.y - position.y) / HOLEIN_MOVE_TIME;
		this.holein_velocity.set(speed_x, speed_y);
	}

	/**
	 * Keeps bounds centred on position in every state, and fires rolling() only when the ball
	 * moved since the last call and more than SOUND_TIME has built up since the last sound.
	 */
	private void update(float deltaTime)
	{
		this.bounds.lowerLeft.set(this.position).sub(WIDTH / 2.0f, WIDTH / 2.0f);
		if (visible && (this.state == RUNNING))
		{
			this.sound_state_time += deltaTime;
			float move_x = Math.abs(this.position.x-this.before.x);
			float move_y = Math.abs(this.position.y-this.before.y);
			if ((move_x > 0 || move_y > 0) && this.sound_state_time > SOUND_TIME)
			{
				this.listener.rolling();
				this.sound_state_time = 0;
			}
			this.before.set(this.position);
		}
	}

	public void update(float deltaTime, float accelX, float accelY)
	{
		if (this.visible)
		{
			switch (this.state)
			{
			case READY:
				break;
			case RUNNING:
				// The ball moves against the tilt: accelX of 2 gives velocity.x of −100, so it
				// moves 2 units left in a 0.02 s frame.
				velocity.x = -accelX * MOVE_VELOCITY;
				velocity.y = -accelY * MOVE_VELOCITY;

				this.position.add(velocity.x * deltaTime, velocity.y * deltaTime);

				// The goal wins over a hole at the same point, and this break leaves the switch,
				// so clamping is skipped on that frame.
				if (OverlapTester.pointInRectangle(this.goal.bounds, this.position))
				{
					setHoleinPostion(GOAL, this.goal.position);
					this.listener.goal();
					break;
				}

				for (Tile hole:this.holes)
				{
					if (OverlapTester.pointInRectangle(hole.bounds, this.position))
					{
						setHoleinPostion(HOLE, hole.position);
						this.listener.hole();
						// This break only leaves the for loop, so only the first matching hole
						// counts and clamping still runs afterwards.
						break;
					}
				}
							
				// The clamp runs after the tile tests, so those tests see the unclamped position.
				if (this.position.x < MIN_X)
					this.position.x = MIN_X;
				else if (this.position.x > MAX_X)
					this.position.x = MAX_X;
				
				if (this.position.y < MIN_Y)
					this.position.y = MIN_Y;
				else if (this.position.y > MAX_Y)
					this.position.y = MAX_Y;
				
				break;
			case GOAL:
			case HOLE:
				move_state_time += deltaTime;
				this.position.add(this.holein_velocity.x * deltaTime, this.holein_velocity.y * deltaTime);//홀입 애니메이션
				// Past HOLEIN_MOVE_TIME the ball snaps to the tile centre, so any overshoot from
				// the last step is undone.
				if (move_state_time>HOLEIN_MOVE_TIME)
					this.position.set(this.holein_position);
				if (move_state_time>HOLEIN_SHOW_TIME)
				{
					// Hiding stops further state updates, so complete() or fail() fires once.
					this.visible = false;
					if (state == GOAL)
						this.listener.complete();
					else
						this.listener.fail();
				}
				break;
			default:
				break;
			}
		}

		update(deltaTime);
	}
}
