// Stand-in for the early libGDX API: fades the target actor's alpha from its value to 0.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadeOut extends Action {
	private final float duration;
	private float time;
	private float startAlpha;
	private boolean done;

	private FadeOut(float duration) {
		this.duration = duration;
	}

	/** A fade out over that many seconds. */
	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		startAlpha = actor.color.a;
	}

	@Override
	public void act(float delta) {
		if (done)
			return;
		time += delta;
		float progress = duration <= 0 ? 1 : Math.min(time / duration, 1);
		target.color.a = startAlpha * (1 - progress);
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
