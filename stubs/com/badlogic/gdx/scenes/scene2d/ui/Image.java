// Stand-in for the early libGDX API: an actor showing a texture region, sized as the region.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	private final TextureRegion region;
	private ClickListener listener;

	public Image(TextureRegion region) {
		this.region = region;
		if (region != null) {
			width = region.getRegionWidth();
			height = region.getRegionHeight();
		}
	}

	public TextureRegion getRegion() {
		return region;
	}

	/** With a listener the image takes touches like a button. */
	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected boolean isClickable() {
		return listener != null;
	}

	@Override
	protected void clicked(float x, float y) {
		listener.click(this, x, y);
	}
}
