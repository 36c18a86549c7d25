// Stand-in for the early libGDX API: the Android backend, an Activity running an ApplicationListener.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

/**
 * Runs the listener's frames on the main looper: the first frame calls create() and resize(),
 * every later one (each FRAME_MILLIS) render(). Nothing is drawn.
 */
public class AndroidApplication extends Activity {
	private static final long FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private View view;
	private boolean created, paused, running;
	private long lastFrameTime;
	private float deltaTime;
	private InputProcessor inputProcessor;
	private boolean catchBackKey;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrameTime) / 1000f;
			lastFrameTime = now;
			if (!created) {
				created = true;
				listener.create();
				listener.resize(graphics.getWidth(), graphics.getHeight());
			} else {
				listener.render();
			}
			// A frame that throws ends the loop, as the app would end; so does a pause during it.
			if (running)
				handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	private final Graphics graphics = new Graphics() {
		@Override
		public int getWidth() {
			if (view.getWidth() > 0 && view.getHeight() > 0)
				return view.getWidth();
			return getResources().getDisplayMetrics().widthPixels;
		}

		@Override
		public int getHeight() {
			if (view.getWidth() > 0 && view.getHeight() > 0)
				return view.getHeight();
			return getResources().getDisplayMetrics().heightPixels;
		}

		@Override
		public float getDeltaTime() {
			return deltaTime;
		}

		@Override
		public int getFramesPerSecond() {
			return deltaTime > 0 ? Math.round(1 / deltaTime) : 0;
		}
	};

	private final Input input = new Input() {
		@Override
		public void setInputProcessor(InputProcessor processor) {
			inputProcessor = processor;
		}

		@Override
		public void setCatchBackKey(boolean catchBack) {
			catchBackKey = catchBack;
		}
	};

	private final Files files = new Files() {
		@Override
		public FileHandle internal(String path) {
			return new FileHandle(path, getAssets());
		}
	};

	private final GL20 gl = new GL20() {
		@Override
		public void glClear(int mask) {
		}

		@Override
		public void glViewport(int x, int y, int width, int height) {
		}
	};

	/**
	 * Makes the view the game runs in (touches on it go to the input processor), sets the Gdx
	 * modules and starts the frame loop.
	 */
	public View initializeForView(ApplicationListener listener, boolean useGL2) {
		this.listener = listener;
		view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				onTouch(event);
				return true;
			}
		};
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.gl = gl;
		startLoop();
		return view;
	}

	/** Sends a touch to the input processor at once: view pixels, y from the top, pointer 0. */
	private void onTouch(MotionEvent event) {
		if (inputProcessor == null)
			return;
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			inputProcessor.touchDown(x, y, 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			inputProcessor.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
			inputProcessor.touchUp(x, y, 0, 0);
			break;
		}
	}

	/** While the back key is caught, BACK goes to the input processor whatever view has focus. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (!catchBackKey || event.getKeyCode() != KeyEvent.KEYCODE_BACK)
			return super.dispatchKeyEvent(event);
		if (inputProcessor != null) {
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				inputProcessor.keyDown(Input.Keys.BACK);
			else if (event.getAction() == KeyEvent.ACTION_UP)
				inputProcessor.keyUp(Input.Keys.BACK);
		}
		return true;
	}

	private void startLoop() {
		if (running || listener == null)
			return;
		running = true;
		lastFrameTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	private void stopLoop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (created) {
			paused = true;
			listener.pause();
		}
		stopLoop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			listener.resume();
		}
		startLoop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopLoop();
		if (created)
			listener.dispose();
	}
}
