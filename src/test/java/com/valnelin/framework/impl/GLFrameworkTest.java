/*
 * Starts a game through GameDriver and checks the framework's rules on it: animation key frames,
 * the camera's mapping of touch pixels to world units, the touch queue and its pointer ids,
 * accelerometer values with the shake speed, and orientation angles. Before each test a new driver
 * starts the game and its touch queue is read once.
 */
package com.valnelin.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.valnelin.framework.Input;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Camera2D;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The framework's rules on a running game: its GL surface is 480 x 800 pixels. */
@RunWith(RobolectricTestRunner.class)
public class GLFrameworkTest {
	GameDriver driver;
	Input input;

	@Before
	public void startGame() {
		driver = new GameDriver(1, 1);
		input = driver.game.getInput();
		// Reading once empties the queue of anything the start produced, so the touch tests count
		// only the events they send.
		input.getTouchEvents();
	}

	@Test
	public void keyFramesLoopOrHoldTheLast() {
		Texture texture = new Texture(driver.game, "inventory.png");
		TextureRegion[] r = new TextureRegion[3];
		for (int i = 0; i < 3; i++)
			r[i] = new TextureRegion(texture, i * 10, 0, 10, 10);
		// Three frames of 0.5 each give a running time of 1.5. At 0.6 the index is 1. Looping, 1.6
		// wraps to 0.1, which is index 0. Not looping, 7 holds on the last frame, index 2.
		Animation animation = new Animation(0.5f, r);
		assertEquals(1.5f, animation.getRunningTime(), 0);
		assertSame(r[1], animation.getKeyFrame(0.6f, Animation.ANIMATION_LOOPING));
		assertSame(r[0], animation.getKeyFrame(1.6f, Animation.ANIMATION_LOOPING));
		assertSame(r[2], animation.getKeyFrame(7f, Animation.ANIMATION_NONLOOPING));
		// Region coordinates are normalised by the texture width, so a region starting at pixel 10
		// has u1 = 10 / width.
		assertEquals(10f / texture.width, r[1].u1, 1e-6);
	}

	@Test
	public void touchToWorldFollowsPositionAndZoom() {
		// The expected values fit a camera centred at (250, 400) on a 480 x 800 surface. Touch x
		// 240 is half the width, which gives 250. Touch y 0 is the top of the screen, which gives
		// 400 + 0.5 * 800 = 800, since y is flipped.
		Camera2D camera = new Camera2D(driver.game.getGLGraphics(), 500, 800);
		Vector2 touch = new Vector2(240, 0);
		camera.touchToWorld(touch);
		assertEquals(250, touch.x, 1e-3);
		assertEquals(800, touch.y, 1e-3);

		// With zoom 0.5 the visible area is 250 x 400 around (400, 400). Touch (0, 800), the
		// bottom-left pixel, gives 400 - 125 = 275 and 400 - 200 = 200.
		camera.position.set(400, 400);
		camera.zoom = 0.5f;
		touch.set(0, 800);
		camera.touchToWorld(touch);
		assertEquals(275, touch.x, 1e-3);
		assertEquals(200, touch.y, 1e-3);
	}

	@Test
	public void touchesQueueUntilRead() {
		// The events queue in order. A move comes back as TOUCH_DRAGGED and keeps its own
		// coordinates.
		driver.touch(MotionEvent.ACTION_DOWN, 10, 20);
		driver.touch(MotionEvent.ACTION_MOVE, 30, 40);
		driver.touch(MotionEvent.ACTION_UP, 50, 60);
		List<TouchEvent> events = input.getTouchEvents();
		assertEquals(3, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
		assertEquals(TouchEvent.TOUCH_DRAGGED, events.get(1).type);
		assertEquals(30, events.get(1).x);
		assertEquals(40, events.get(1).y);
		assertEquals(TouchEvent.TOUCH_UP, events.get(2).type);
		// A second read right after the first one finds the queue empty.
		assertTrue(input.getTouchEvents().isEmpty());
	}

	@Test
	public void secondFingerKeepsItsPointer() {
		float[] a = { 100, 100 }, b = { 300, 300 };
		driver.multiTouch(MotionEvent.ACTION_DOWN, a);
		// The pointer index 1 is shifted into the action's index bits. The second finger's down
		// and up events both carry pointer 1, and the first finger's down comes first.
		driver.multiTouch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), a, b);
		driver.multiTouch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), a, b);
		List<TouchEvent> events = input.getTouchEvents();
		assertEquals(3, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(1).type);
		assertEquals(1, events.get(1).pointer);
		assertEquals(TouchEvent.TOUCH_UP, events.get(2).type);
		assertEquals(1, events.get(2).pointer);
	}

	@Test
	public void shakeReadsAboveFiveHundredAndTiltStays() {
		// After the frames pass, getAccelX and getAccelY read back the last values as given. Only
		// the sharp change to (15, 12, 0), seven frames later, takes the speed over 500.
		driver.tilt(0, 0, 9.8f).frames(7);
		driver.tilt(1, 2, 9.8f);
		assertEquals(1, input.getAccelX(), 0);
		assertEquals(2, input.getAccelY(), 0);
		assertTrue(input.getAccelSpeed() < 500);
		driver.frames(7).tilt(15, 12, 0);
		assertTrue(input.getAccelSpeed() > 500);
	}

	@Test
	public void orientationInDegrees() {
		// The angles come back exactly as passed, in degrees.
		driver.orient(90, 100, -10);
		assertEquals(90, input.getOrientation(), 0);
		assertEquals(100, input.getPitch(), 0);
		assertEquals(-10, input.getRoll(), 0);
	}
}
