// Stand-in for the early libGDX API: an actor that takes the touches landing on it and reports clicks.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	private ClickListener listener;

	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected boolean isClickable() {
		return true;
	}

	@Override
	protected void clicked(float x, float y) {
		if (listener != null)
			listener.click(this, x, y);
	}
}
