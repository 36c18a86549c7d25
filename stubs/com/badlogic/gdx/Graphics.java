// Stand-in for the early libGDX API: the graphics module (screen size and frame timing).
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();

	int getHeight();

	/** Seconds between the current frame and the previous one. */
	float getDeltaTime();

	int getFramesPerSecond();
}
