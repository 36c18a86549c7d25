// Stand-in for the early libGDX API: a width x height scene stretched over the screen, taking touches for its buttons.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import java.util.List;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group();
	private Actor touched;

	/** The game's stages are stretched: their width x height fill the whole screen. */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		root.width = width;
		root.height = height;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public Group getRoot() {
		return root;
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
	}

	public void dispose() {
	}

	private float stageX(int screenX) {
		return screenX * width / Gdx.graphics.getWidth();
	}

	private float stageY(int screenY) {
		return height - screenY * height / Gdx.graphics.getHeight();
	}

	private static boolean inside(Actor actor, float x, float y) {
		return x >= actor.x && x < actor.x + actor.width && y >= actor.y && y < actor.y + actor.height;
	}

	/** Takes the touch when it lands on a visible, touchable, clickable actor (the topmost one). */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		float sx = stageX(x), sy = stageY(y);
		List<Actor> actors = root.getActors();
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor actor = actors.get(i);
			if (actor.visible && actor.touchable && actor.isClickable() && inside(actor, sx, sy)) {
				touched = actor;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return touched != null;
	}

	/** Ends a touch this stage took; the actor is clicked when the touch ends inside it. */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (touched == null)
			return false;
		Actor actor = touched;
		touched = null;
		float sx = stageX(x), sy = stageY(y);
		if (actor.visible && actor.touchable && inside(actor, sx, sy))
			actor.clicked(sx - actor.x, sy - actor.y);
		return true;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
