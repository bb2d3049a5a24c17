package com.valnelin.sorumtower.game.episode000.item;

/**
 * A step that is shown or hidden; one scene of the episode is shown at a time.
 */
public class Scene {
	private boolean visible;

	public Scene() {
		this(false);
	}

	public Scene(boolean visible) {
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
