// Stand-in for the early libGDX API: an actor holding child actors (the stage's root).
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();

	public void addActor(Actor actor) {
		children.add(actor);
	}

	/** The children, the last added (drawn on top) last. */
	List<Actor> getActors() {
		return children;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<Actor>(children))
			child.act(delta);
	}
}
