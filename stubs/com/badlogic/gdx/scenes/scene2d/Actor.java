// Stand-in for the early libGDX API: a 2D scene graph node with public position, size and flags.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Actor {
	public String name;
	public float x, y, width, height;
	public float scaleY = 1;
	public boolean visible = true;
	public boolean touchable = true;
	public final Color color = new Color(1, 1, 1, 1);
	private final List<Action> actions = new ArrayList<Action>();

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** Runs the actions, dropping those that have ended. */
	public void act(float delta) {
		for (Action action : new ArrayList<Action>(actions)) {
			action.act(delta);
			if (action.isDone())
				actions.remove(action);
		}
	}

	/** Whether the stage gives touches to this actor (buttons, actors with a click listener). */
	protected boolean isClickable() {
		return false;
	}

	/** A touch that began on this actor ended inside it, at x, y relative to its corner. */
	protected void clicked(float x, float y) {
	}
}
