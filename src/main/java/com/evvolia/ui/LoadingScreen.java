package com.evvolia.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;

/**
 * First screen: queues every asset, loads a little each frame, and once all are in builds the
 * game screen (which needs the loaded atlas) and moves on to the main menu.
 */
public class LoadingScreen implements Screen {
	BubbleShooter bs;
	SpriteBatch batch;

	public LoadingScreen(BubbleShooter bs, SpriteBatch batch) {
		this.bs = bs;
		this.batch = batch;
	}

	@Override
	public void show() {
		bs.assets.create();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (Assets.manager.update()) {
			bs.assets.setAtlas();
			bs.gameScreen = new GameScreen(bs, bs.logic, batch, bs.cam);
			bs.setScreen(bs.mainScreen);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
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
