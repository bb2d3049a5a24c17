package com.valnelin.sorumtower.game.stage000.item;

/**
 * A step that is shown or hidden; one quest of the tutorial is shown at a time.
 */
public class Quest {
	private boolean visible;

	public Quest() {
		this(false);
	}

	public Quest(boolean visible) {
		this.visible = visible;
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}
}
