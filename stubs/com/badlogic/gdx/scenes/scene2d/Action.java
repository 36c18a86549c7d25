// Stand-in for the early libGDX API: something an actor does over time as the stage acts.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	private OnActionCompleted listener;

	/** Called once the action has ended. */
	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	public void setTarget(Actor actor) {
		target = actor;
	}

	/** Advances the action by delta seconds. */
	public abstract void act(float delta);

	public abstract boolean isDone();

	/** For subclasses: tells the completion listener, if any, that the action has ended. */
	protected void callActionCompletedListener() {
		if (listener != null)
			listener.completed(this);
	}
}
