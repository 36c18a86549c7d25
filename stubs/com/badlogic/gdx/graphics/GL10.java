// Stand-in for the early libGDX API: the OpenGL calls the game makes; nothing is rendered, so they do nothing.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClear(int mask);

	void glViewport(int x, int y, int width, int height);
}
