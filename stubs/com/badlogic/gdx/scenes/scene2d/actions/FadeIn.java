// Stand-in for the early libGDX API: fades the target actor's alpha from 0 to 1.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadeIn extends Action {
	private final float duration;
	private float time;
	float from, to = 1;
	private boolean done;

	FadeIn(float duration) {
		this.duration = duration;
	}

	/** A fade in over that many seconds. */
	public static FadeIn $(float duration) {
		return new FadeIn(duration);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		actor.color.a = from;
	}

	@Override
	public void act(float delta) {
		if (done)
			return;
		time += delta;
		float progress = duration <= 0 ? 1 : Math.min(time / duration, 1);
		target.color.a = from + (to - from) * progress;
		if (progress >= 1) {
			done = true;
			callActionCompletedListener();
		}
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
