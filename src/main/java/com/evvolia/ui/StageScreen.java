package com.evvolia.ui;

import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evvolia.bubbleking.BubbleShooter;

/**
 * Background behind the stage list of a puzzle block. The list itself is an Android view over the
 * game; BACK hides it (handler message 2) and returns to the mode screen.
 */
public class StageScreen implements Screen, InputProcessor {
	/**
	 * The stage the screen shows next, made before the list can be clicked: a row chosen while the
	 * mode screen still fades puts its fade-out here, and play starts once that ends.
	 */
	public static Stage stage;

	Image[] background = new Image[2];
	BubbleShooter bs;
	SpriteBatch batch;
	int hideListMessage = 2;

	public StageScreen(BubbleShooter bs, SpriteBatch batch) {
		this.bs = bs;
		this.batch = batch;
		stage = new Stage(480, 800, true);
	}

	Screen modeScreen() {
		return bs.modeScreen;
	}

	@Override
	public void show() {
		// The two background halves, as on the mode screen: the top at y 400 and the bottom at 0.
		for (int i = 0; i < 2; i++) {
			background[i] = new Image(bs.assets.atlas.findRegion("bg" + bs.bgrnd + i));
			background[i].y = 400 - i * 400;
			stage.addActor(background[i]);
		}
		Gdx.input.setInputProcessor(this);
		stage.getRoot().action(FadeIn.$(1.5f));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.BACK) {
			bs.handler.sendMessage(Message.obtain(bs.handler, hideListMessage));
			bs.setScreen(modeScreen());
			return true;
		}
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		stage.dispose();
		stage = new Stage(480, 800, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
