/*
 * Tappable object with a three-state cycle. Each click while running is counted and followed by a
 * 0.25 second flash. Once clicks exceed click_limt and the caller's condition is true, it stays
 * complete. update drives the flash timeout and sets visible for each state.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class ClickableObject extends GameObject implements SorumObject {
	// state: 1 = running, 2 = clicked, 3 = complete
	public int state;
	public float stateTime;
	public boolean visible;
	private int click_limt;
	private int click_count;

	public ClickableObject(float x, float y, float width, float height,
			int click_limt) {
		super(x, y, width, height);
		this.click_limt = click_limt;
		init();
	}

	public void init() {
		state = 1;
		click_count = 0;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getIndex() {
		int index = 0;
		if (state == 3)
			index = 1;
		return index;
	}
	
	public boolean enoughCondition(boolean condition) {
		return enoughCondition() && condition;
	}
	
	public boolean enoughCondition() {
		// The test is strictly greater, so with a limit of 2 the third click is the first that can
		// complete.
		return click_count > click_limt;
	}

	public int click() {
		return click(true);
	}

	public int click(boolean condition) {
		int result = 0;
		// Clicks during the flash or after completion are ignored and return 0. A click with
		// condition false is still counted but only flashes.
		if (state == 1) {
			click_count++;
			if (enoughCondition(condition))
				state = 3;
			else {
				state = 2;
				stateTime = 0;
			}
			result = state;
		}
		return result;
	}

	public void update(float deltaTime) {
		switch (state) {
		case 1:
			updateRunning(deltaTime);
			break;
		case 2:
			updateClick(deltaTime);
			break;
		case 3:
			updateComplete(deltaTime);
			break;
		}
	}

	public void updateRunning(float deltaTime) {
		visible = false;
	}

	public void updateClick(float deltaTime) {
		visible = true;
		stateTime += deltaTime;
		if (stateTime > 0.25f)
			state = 1;
	}

	public void updateComplete(float deltaTime) {
		visible = true;
	}
}
