// Stand-in for the early libGDX API: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike libGDX's InputMultiplexer, this stub has no removeProcessor or clear, so a processor once
 * added stays in the chain for good.
 */
public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	@Override
	public boolean keyDown(int keycode) {
		for (InputProcessor p : processors)
			if (p.keyDown(keycode))
				return true;
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		for (InputProcessor p : processors)
			if (p.keyUp(keycode))
				return true;
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		for (InputProcessor p : processors)
			if (p.keyTyped(character))
				return true;
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		for (InputProcessor p : processors)
			if (p.touchDown(x, y, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		for (InputProcessor p : processors)
			if (p.touchUp(x, y, pointer, button))
				return true;
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		for (InputProcessor p : processors)
			if (p.touchDragged(x, y, pointer))
				return true;
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		for (InputProcessor p : processors)
			if (p.touchMoved(x, y))
				return true;
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		for (InputProcessor p : processors)
			if (p.scrolled(amount))
				return true;
		return false;
	}
}
