// Stand-in for the early libGDX API: fades the target actor's alpha from its value to 0.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadeOut extends FadeIn {
	private FadeOut(float duration) {
		super(duration);
		to = 0;
	}

	/** A fade out over that many seconds. */
	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}

	@Override
	public void setTarget(Actor actor) {
		from = actor.color.a;
		super.setTarget(actor);
	}
}
