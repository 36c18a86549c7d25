// Stand-in for the early libGDX API: an ApplicationListener that shows one Screen at a time.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
	private Screen screen;

	/** Hides the current screen, shows the new one and gives it the current size. */
	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.hide();
		this.screen = screen;
		if (screen != null) {
			screen.show();
			screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		}
	}

	public Screen getScreen() {
		return screen;
	}
}
