// Stand-in for the early libGDX API: a 2D camera looking at a viewport centred on its position (zoom 1).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public float viewportWidth, viewportHeight;
	public final Vector3 position = new Vector3();
	/** Projection times view; a holder only, since nothing is drawn through it. */
	public final Matrix4 combined = new Matrix4();
	private boolean yDown;

	/** A camera with this viewport, centred at 0, 0. */
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Sets the viewport and centres the camera on it, so 0, 0 is a corner of the view. */
	public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
		this.yDown = yDown;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
	}

	/** Would recompute the matrices; unproject works from position and viewport directly. */
	public void update() {
	}

	/** Turns screen pixels (x right, y down from the top) into world coordinates, in place. */
	public Vector3 unproject(Vector3 vec) {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float up = (screenHeight - vec.y) / screenHeight - 0.5f;
		vec.x = position.x + (vec.x / screenWidth - 0.5f) * viewportWidth;
		vec.y = position.y + (yDown ? -up : up) * viewportHeight;
		vec.z = position.z;
		return vec;
	}
}
