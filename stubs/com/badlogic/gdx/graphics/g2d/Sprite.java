// Stand-in for the early libGDX API: a region with bounds, origin and rotation; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

public class Sprite {
	private float x, y, width, height;
	private float originX, originY, rotation;

	public Sprite() {
	}

	/** A sprite at 0, 0, sized as the region, with its origin at its centre. */
	public Sprite(TextureRegion region) {
		setBounds(0, 0, region.getRegionWidth(), region.getRegionHeight());
		setOrigin(width / 2, height / 2);
	}

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The point, relative to the sprite's corner, that it rotates around. */
	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Degrees, counter-clockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void draw(SpriteBatch batch) {
	}
}
