/*
 * Collects input from the GL view's touch and key listeners and from the sensor callbacks, and
 * serves it to the game loop. Touch and key events are appended to buffers under this object's
 * lock. getTouchEvents and getKeyEvents return a copy and empty the buffer, so each event is read
 * once. Sensor values are kept as plain fields holding the last reading. resume registers the
 * accelerometer and orientation sensors and pause unregisters them; GLGame calls both from its own
 * onResume and onPause.
 */
package com.valnelin.framework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import com.valnelin.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches and keys on the GL view, in its pixels, queued until the screen reads them; the
 * accelerometer and the orientation sensor as their last values.
 */
public class AndroidInput implements Input, OnTouchListener, OnKeyListener, SensorEventListener {
	/** The shortest time in milliseconds between two readings of the acceleration's speed. */
	static final int SPEED_INTERVAL = 100;

	final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	final List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();
	float accelX, accelY, accelZ;
	float accelSpeed;
	long lastAccelTime;
	float lastX, lastY, lastZ;
	float orientation, pitch, roll;

	final SensorManager sensorManager;

	public AndroidInput(Context context, View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// Focus in touch mode lets the view keep receiving key events after a touch.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/** The sensors are read while the game is in front. */
	void resume() {
		register(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
		register(sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
	}

	void pause() {
		sensorManager.unregisterListener(this);
	}

	private void register(Sensor sensor) {
		if (sensor != null)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			int action = event.getActionMasked();
			// For POINTER_DOWN and POINTER_UP the action index names the finger that changed; for
			// DOWN and UP it is 0.
			int pointerIndex = event.getActionIndex();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				addTouchEvent(TouchEvent.TOUCH_DOWN, event, pointerIndex);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			// A cancelled gesture is queued as TOUCH_UP so no pointer stays pressed in the game.
			case MotionEvent.ACTION_CANCEL:
				addTouchEvent(TouchEvent.TOUCH_UP, event, pointerIndex);
				break;
			case MotionEvent.ACTION_MOVE:
				// A move event carries every active pointer, so each one gets a TOUCH_DRAGGED
				// event.
				for (int i = 0; i < event.getPointerCount(); i++)
					addTouchEvent(TouchEvent.TOUCH_DRAGGED, event, i);
				break;
			}
			// Returning true keeps the view receiving the rest of the gesture.
			return true;
		}
	}

	private void addTouchEvent(int type, MotionEvent event, int pointerIndex) {
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.type = type;
		// pointer is the finger's id, which stays the same through the gesture, not its index in
		// this event.
		touchEvent.pointer = event.getPointerId(pointerIndex);
		touchEvent.x = (int) event.getX(pointerIndex);
		touchEvent.y = (int) event.getY(pointerIndex);
		touchEventsBuffer.add(touchEvent);
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		synchronized (this) {
			KeyEvent keyEvent = new KeyEvent();
			keyEvent.keyCode = keyCode;
			// Any action other than ACTION_DOWN is queued as KEY_UP; keyChar is left unset.
			keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN
					? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
			keyEventsBuffer.add(keyEvent);
		}
		// Returning false lets the system handle the key as well.
		return false;
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		synchronized (this) {
			// Copying and clearing under one lock means no event is lost or read twice between the
			// listener and the game loop.
			List<TouchEvent> events = new ArrayList<TouchEvent>(touchEventsBuffer);
			touchEventsBuffer.clear();
			return events;
		}
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		synchronized (this) {
			List<KeyEvent> events = new ArrayList<KeyEvent>(keyEventsBuffer);
			keyEventsBuffer.clear();
			return events;
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The orientation sensor gives azimuth, pitch and roll in values 0, 1 and 2.
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			orientation = event.values[0];
			pitch = event.values[1];
			roll = event.values[2];
			return;
		}
		accelX = event.values[0];
		accelY = event.values[1];
		accelZ = event.values[2];
		// On the first reading lastAccelTime is 0, so diffTime is the whole uptime and the speed
		// comes out near 0.
		long now = SystemClock.uptimeMillis();
		long diffTime = now - lastAccelTime;
		// The speed is recomputed at most once per SPEED_INTERVAL; between updates getAccelSpeed
		// returns the last value.
		if (diffTime > SPEED_INTERVAL) {
			// Example: axis sums of 9.8 then 14.8 over 200 ms give 5 / 200 * 10000 = 250, below
			// the shake level of 500.
			accelSpeed = Math.abs(accelX + accelY + accelZ - lastX - lastY - lastZ) / diffTime * 10000;
			lastAccelTime = now;
			lastX = accelX;
			lastY = accelY;
			lastZ = accelZ;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public float getAccelX() {
		return accelX;
	}

	@Override
	public float getAccelY() {
		return accelY;
	}

	@Override
	public float getAccelSpeed() {
		return accelSpeed;
	}

	@Override
	public float getPitch() {
		return pitch;
	}

	@Override
	public float getRoll() {
		return roll;
	}

	@Override
	public float getOrientation() {
		return orientation;
	}
}
