// Stand-in for the early libGDX API: a rectangle of a texture; only its size is kept.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
	private final int regionWidth, regionHeight;

	public TextureRegion(int regionWidth, int regionHeight) {
		this.regionWidth = regionWidth;
		this.regionHeight = regionHeight;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}
}
