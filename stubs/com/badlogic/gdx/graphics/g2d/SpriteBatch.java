// Stand-in for the early libGDX API: the batch sprites and text are drawn with; nothing is rendered.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void setBlendFunction(int srcFunc, int dstFunc) {
	}
}
