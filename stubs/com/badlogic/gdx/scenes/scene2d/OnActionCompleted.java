// Stand-in for the early libGDX API: told when an action ends.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
	void completed(Action action);
}
