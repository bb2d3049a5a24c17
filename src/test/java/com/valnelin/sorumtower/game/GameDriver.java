package com.valnelin.sorumtower.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Screen;
import com.valnelin.framework.gl.Camera2D;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.R;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.ButtonObject;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.KeypadZoomBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs a game activity as the device would: its GL surface created at 480 x 800, frames of 1/60 s
 * through the renderer with a GL10 that does nothing, touches on the GL surface and sensor values
 * through the sensor manager.
 */
public class GameDriver {
	public static final int WIDTH = 480, HEIGHT = 800;
	public static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
	/** The keypad's enter key (KeypadZoomBase.ENTER). */
	private static final int ENTER = 11;

	public final ActivityController<? extends GameActivity> controller;
	public final GameActivity game;
	final Sensor accelerometer, orientation;
	long downTime;

	/** game_type 2 is an episode, anything else a floor. */
	public GameDriver(int type, int stage) {
		this(GameActivityNoAD.class, type, stage);
	}

	public GameDriver(Class<? extends GameActivity> activity, int type, int stage) {
		// music as long as it can be: Robolectric's player schedules more events each time a track loops
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		Context context = RuntimeEnvironment.getApplication();
		// a new process: no progress but what the preferences hold
		Settings.mPreferences = null;
		Settings.stage = Settings.curr_stage = Settings.episode = 0;
		Settings.load(context);
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadowSensors = shadowOf(sensors);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowSensors.addSensor(accelerometer);
		shadowSensors.addSensor(orientation);

		Intent intent = new Intent(context, activity).putExtra("game_type", type).putExtra("game_stage", stage);
		controller = Robolectric.buildActivity(activity, intent).setup();
		game = controller.get();
		game.onSurfaceCreated(NO_GL, null);
		game.onSurfaceChanged(NO_GL, WIDTH, HEIGHT);
		idle();
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** n frames of 1/60 s each. */
	public GameDriver frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(1000000000L / 60));
			game.onDrawFrame(NO_GL);
			idle();
		}
		return this;
	}

	/** Frames for the given seconds. */
	public GameDriver seconds(float seconds) {
		return frames(Math.round(seconds * 60));
	}

	/** Frames until the condition holds, for at most the given seconds; asserts that it holds. */
	public GameDriver waitFor(BooleanSupplier condition, float seconds) {
		for (int i = 0; i < seconds * 60 && !condition.getAsBoolean(); i++)
			frames(1);
		assertTrue("not reached in " + seconds + " s", condition.getAsBoolean());
		return this;
	}

	/** Frames until the level ends, for at most the given seconds. */
	public GameDriver levelEnd(float seconds) {
		return waitFor(() -> state() == BaseGameScreen.GAME_LEVEL_END, seconds);
	}

	/** At the level's end: waits for the next button, taps it and checks the screen that follows. */
	public void pressNext(Class<?> next) {
		assertEquals(BaseGameScreen.GAME_LEVEL_END, state());
		ButtonObject button = gameScreen().nextButton;
		waitFor(button::isVisible, 15);
		tap(button);
		assertEquals(next, screen().getClass());
	}

	public Screen screen() {
		try {
			Field field = GLGame.class.getDeclaredField("screen");
			field.setAccessible(true);
			return (Screen) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public BaseGameScreen gameScreen() {
		return (BaseGameScreen) screen();
	}

	public int state() {
		return gameScreen().state;
	}

	/** A field of the current screen, declared in its class or a superclass, whatever its access. */
	@SuppressWarnings("unchecked")
	public <T> T field(String name) {
		Screen screen = screen();
		for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(screen);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + screen.getClass());
	}

	/** The camera's x: the middle of the view, in world units. */
	public float camX() {
		return gameScreen().guiCam.position.x;
	}

	public GLSurfaceView surface() {
		return (GLSurfaceView) ((ViewGroup) game.findViewById(R.id.lay_game)).getChildAt(0);
	}

	/** A touch on the GL surface, in its pixels. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		surface().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * A touch of several pointers (ids 0, 1, ...) at world points. The action is MotionEvent's, with
	 * the pointer's index shifted in for ACTION_POINTER_DOWN and ACTION_POINTER_UP.
	 */
	public GameDriver multiTouch(int action, float[]... worldPoints) {
		float[] xy = new float[2 * worldPoints.length];
		for (int i = 0; i < worldPoints.length; i++)
			System.arraycopy(toPixels(worldPoints[i][0], worldPoints[i][1]), 0, xy, 2 * i, 2);
		if (action == MotionEvent.ACTION_DOWN)
			downTime = SystemClock.uptimeMillis();
		dispatch(surface(), downTime, action, xy);
		return this;
	}

	/** A touch event of the pointers (ids 0, 1, ...) at the pixels x0, y0, x1, y1, ..., sent to the view. */
	public static void dispatch(View view, long downTime, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, properties, coords, 0, 0, 1,
				1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Down, a frame, up, a frame: at surface pixels. */
	public GameDriver tapPixels(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	/** The surface pixel of a world point under the current screen's camera. */
	public float[] toPixels(float worldX, float worldY) {
		Camera2D cam = gameScreen().guiCam;
		float left = cam.position.x - cam.frustumWidth * cam.zoom / 2;
		float bottom = cam.position.y - cam.frustumHeight * cam.zoom / 2;
		return new float[] { (worldX - left) / (cam.frustumWidth * cam.zoom) * WIDTH,
				(1 - (worldY - bottom) / (cam.frustumHeight * cam.zoom)) * HEIGHT };
	}

	/** A tap at a world point of the current screen. */
	public GameDriver tap(float worldX, float worldY) {
		float[] p = toPixels(worldX, worldY);
		return tapPixels(p[0], p[1]);
	}

	/** A tap at the middle of an object's bounds, where it takes taps. */
	public GameDriver tap(GameObject object) {
		return tap(object.bounds.lowerLeft.x + object.bounds.width / 2,
				object.bounds.lowerLeft.y + object.bounds.height / 2);
	}

	/** A finger held on a world point for the given seconds, then a frame. */
	public GameDriver press(float worldX, float worldY, float seconds) {
		float[] p = toPixels(worldX, worldY);
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		seconds(seconds);
		touch(MotionEvent.ACTION_UP, p[0], p[1]);
		return frames(1);
	}

	/** A drag between two world points in the given steps, a frame each. */
	public GameDriver drag(float x0, float y0, float x1, float y1, int steps) {
		float[] p0 = toPixels(x0, y0);
		float[] p1 = toPixels(x1, y1);
		touch(MotionEvent.ACTION_DOWN, p0[0], p0[1]);
		frames(1);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, p0[0] + (p1[0] - p0[0]) * i / steps, p0[1] + (p1[1] - p0[1]) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, p1[0], p1[1]);
		return frames(1);
	}

	/** Drags the view as far left as it goes: the finger moves right at world height y. */
	public GameDriver panLeft(float y) {
		return drag(camX() - 200, y, camX() + 200, y, 8);
	}

	/** Drags the view as far right as it goes: the finger moves left at world height y. */
	public GameDriver panRight(float y) {
		return drag(camX() + 200, y, camX() - 200, y, 8);
	}

	/** Taps inventory slot i (0 to 3, from the left). */
	public GameDriver selectItem(int slot) {
		return tap(camX() + InventoryItem.ITEM_X[slot], InventoryBox.ITEM_Y);
	}

	/** The inventory slot holding the item, or -1. */
	public int slotOf(int item) {
		List<InventoryItem> items = gameScreen().inventoryBox.items;
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).getIndex() == item)
				return i;
		return -1;
	}

	/** Types the code on the open keypad, presses enter and checks the keypad took the code. */
	public GameDriver enterCode(String code) {
		KeypadZoomBase keypad = field("keypadZoom");
		assertTrue(keypad.isVisible());
		for (char c : code.toCharArray())
			tap(keypad.keys.get(c - '0'));
		tap(keypad.keys.get(ENTER));
		assertEquals(code, keypad.getInput());
		return this;
	}

	/** Accelerometer values, as a tilt or a shake gives them. */
	public GameDriver tilt(float x, float y, float z) {
		shadowOf((SensorManager) game.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, y, z })
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		return this;
	}

	/**
	 * Tilts the phone so that a ball rolls along x (or y) toward the target: fast while far, slowly
	 * near it so that it stops there, or until it stops at the end of its track. Then holds the
	 * phone level. The ball rolls against the accelerometer's value, 50 units a second per unit.
	 */
	public GameDriver roll(GameObject ball, boolean alongX, float target) {
		for (int n = 0; n < 1200; n++) {
			float at = alongX ? ball.position.x : ball.position.y;
			float gap = target - at;
			if (Math.abs(gap) < 0.5f)
				return tilt(0, 0, 9.8f);
			float a = -Math.signum(gap) * (Math.abs(gap) > 8 ? 6 : 0.5f);
			tilt(alongX ? a : 0, alongX ? 0 : a, 9.8f).frames(1);
			if ((alongX ? ball.position.x : ball.position.y) == at)
				return tilt(0, 0, 9.8f);
		}
		throw new AssertionError("ball still at " + ball.position.x + ", " + ball.position.y);
	}

	/** Orientation values in degrees. */
	public GameDriver orient(float azimuth, float pitch, float roll) {
		shadowOf((SensorManager) game.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] { azimuth, pitch, roll })
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		return this;
	}
}
