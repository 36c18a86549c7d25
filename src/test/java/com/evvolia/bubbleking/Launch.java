package com.evvolia.bubbleking;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Starts the game under Robolectric and prints the screen showing once the menu is up. */
public class Launch extends GameRun {
	@Test
	public void launch() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		bs = activity.bs;
		for (int i = 0; i < 100 && bs.getScreen() != bs.mainScreen; i++) {
			frames(1);
		}
		System.out.println("Screen showing: " + bs.getScreen().getClass().getSimpleName());
	}
}
