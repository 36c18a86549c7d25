package com.evvolia.bubbleking;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.ads.AdView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as Android does and plays it as a player would: frames of the game loop, taps
 * and drags on the game view, BACK, clicks on the stage list.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected BubbleShooter bs;

	/**
	 * Starts GameActivity (ending the one before, as a next start does) and runs frames until the
	 * assets are in and the main menu shows.
	 */
	protected GameActivity start() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		bs = activity.bs;
		for (int i = 0; i < 100 && bs.getScreen() != bs.mainScreen; i++) {
			frames(1);
		}
		assertSame(bs.mainScreen, bs.getScreen());
		return activity;
	}

	/** Runs n frames of 16 ms on the main looper. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	protected View gameView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** A touch event on the game view at a stage point (480 x 800, y up from the bottom). */
	protected void touch(int action, float x, float y) {
		View view = gameView();
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x * view.getWidth() / 480f, (800 - y) * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	protected void tap(Actor actor) {
		tap(actor.x + actor.width / 2, actor.y + actor.height / 2);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	protected AdView bannerAd() {
		return activity.mAdViewBanner;
	}

	protected AdView halfAd() {
		return activity.mAdViewHalf;
	}

	protected Intent nextIntent() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The messages logged under a tag, such as the stand-ins' "Games" or "Tracker". */
	protected List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The lines of a file the game keeps in its private storage. */
	protected String[] savedLines(String name) throws Exception {
		FileInputStream in = activity.openFileInput(name);
		byte[] data = in.readAllBytes();
		in.close();
		return new String(data).split("\n");
	}

	/** Opens the main menu's PUZZLE (mode 0) or ARCADE (mode 1) button. */
	protected void openMode(int mode) {
		tap(mode == 0 ? 140 : 340, 325);
	}

	/** Taps block `block` (0 based) of the mode screen and waits out the fade to the list. */
	protected void openBlock(int mode, int block) {
		float top = mode == 0 ? 84 + 89 * block : 322 + 89 * block;
		tap(246, 800 - top - 40);
		frames(40);
	}

	/** Clicks row `row` (0 based) of the stage list. */
	protected void clickRow(int row) {
		activity.subStageList.performItemClick(
				activity.subStageList.getAdapter().getView(row, null, activity.subStageList), row, row);
	}

	/** From the main menu, starts a stage (already open) and runs frames until play begins. */
	protected void play(int mode, int stage) {
		openMode(mode);
		openBlock(mode, (stage - 1) / 100);
		clickRow((stage - 1) % 100);
		frames(40);
		assertSame(bs.gameScreen, bs.getScreen());
		for (int i = 0; i < 300 && bs.logic.gameState != GameLogic.PLAYING; i++) {
			frames(1);
		}
	}

	/** Loads the launcher with a bubble of this colour, the way the bomb buttons swap it. */
	protected void load(int colour) {
		GameLogic logic = bs.logic;
		logic.world.destroyBody(logic.launchBubble.body);
		logic.launchBubble = null;
		logic.currentColor = colour;
		logic.launchBubble();
	}

	/** Aims at a stage point, fires on release and runs frames until the shot has come to rest. */
	protected void fire(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		settle();
	}

	/** Runs frames until no shot is flying and no bubble is popping or falling. */
	protected void settle() {
		for (int i = 0; i < 200 && (bs.logic.moveBubble != null || bs.logic.bBubbleEffect); i++) {
			frames(1);
		}
	}

	protected int bubblesLeft() {
		int count = 0;
		for (int y = 0; y < GameLogic.BUBBLE_Y; y++) {
			for (int x = 0; x < GameLogic.BUBBLE_X; x++) {
				if (bs.logic.bubbles[x][y] != null) count++;
			}
		}
		return count;
	}
}
