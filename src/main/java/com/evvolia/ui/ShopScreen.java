/*
 * Builds and runs an in-game shop on a 480x800 scene2d Stage that show() rebuilds from scratch on
 * each call. The stage holds two backgrounds, nine shop buttons, a coin label and fifteen message
 * images that start hidden. Clicking a shop button records the chosen item in bs.m_itemindex and
 * reveals a dialog made of msgButton entries. Two other shop buttons fade the stage out instead:
 * one sends message 5 to the shared handler and the other returns to the main screen. The confirm
 * entry sends message 6 for items 0–2, or for items 4–6 spends coins, adds bombs and saves. render
 * refreshes the coin label from bs.m_coin every frame.
 */
package com.evvolia.ui;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;

public class ShopScreen implements Screen, InputProcessor {

	BubbleShooter bs;

	SpriteBatch batch;
	/**
	 * Copied from bs.handler in the constructor; msgButton[1] sends message 6 through this field,
	 * while shopButton[4] sends message 5 through bs.handler directly.
	 */
	public Handler handler;

	public Stage stage;

	Image[] background = new Image[2];

	/**
	 * Index i uses atlas region "shop" + (i + 2), because regions shop0 and shop1 are the
	 * backgrounds; index 0 gets no click listener.
	 */
	ImageButton[] shopButton = new ImageButton[9];

	/**
	 * The visibility of msgButton[0] acts as the "dialog open" flag: every shop click checks it
	 * first, so shop buttons do nothing while a dialog is showing.
	 */
	ImageButton[] msgButton = new ImageButton[15];

	Button newGameButton;

	Label lblCoin;

	/**
	 * Only stores references; the stage and all actors are created later in show().
	 */
	public ShopScreen(BubbleShooter bs, SpriteBatch spritebatch) {

		this.bs = bs;
		batch = spritebatch;
		handler = bs.handler;

	}

	@Override
	public boolean keyDown(int keycode) {

		// Returning false still reports the key as unhandled to the multiplexer.
		if (keycode == com.badlogic.gdx.Input.Keys.BACK) {

			bs.setScreen(bs.mainScreen);
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public boolean scrolled(int amount) {

		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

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
	public boolean touchUp(int x, int y, int pointer, int button) {

		return false;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();

		// The label text is set after drawing, so a coin change becomes visible on the following
		// frame.
		if (lblCoin != null)
			lblCoin.setText(bs.m_coin + "");
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

		// Saves progress first, then rebuilds the whole stage through show().
		bs.SaveData();
		show();
	}

	Vector2 point;

	@Override
	public void show() {

		// Disposes the previous stage so repeated show() or resume() calls do not keep old stages
		// alive; the third Stage argument asks it to stretch to the screen.
		if (stage != null)
			stage.dispose();
		stage = new Stage(480, 800, true);

		Gdx.input.setInputProcessor(this);

		// shop0 fills the upper half (y = 400) and shop1 the lower half (y = 0) of the 800-high
		// stage.
		float[][] bgpos = { { 0, 400 }, { 0, 0 } };

		int i;

		for (i = 0; i < 2; i++) {
			background[i] = new Image(Assets.atlas.findRegion("shop" + i));
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];
			stage.addActor(background[i]);
		}
		float[][] pos = { { 23, 30 }, { 28, 116 }, { 246, 116 }, { 28, 276 },
				
				{ 246, 276 }, { 28, 526 }, { 174, 526 }, { 320, 526 }, { 428, 2 } };

		for (i = 0; i < 9; i++) {

			shopButton[i] = new ImageButton(Assets.atlas.findRegion("shop" + (i + 2)));
			shopButton[i].x = pos[i][0];
			// pos holds top-left corners measured from the top, which this converts to libGDX
			// bottom-left y; for example, a 60-pixel-tall region at top 30 lands at y = 800 - 30 -
			// 60 = 710.
			shopButton[i].y = 800 - pos[i][1] - shopButton[i].getImage().getRegion().getRegionHeight();

			stage.addActor(shopButton[i]);
		}

		// The stage is added before this screen, so it receives touches first and the back key
		// still reaches keyDown.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);

		// Shop buttons 1–3 select items 0–2 and show msgButton 0, 1 and 2 plus one item-specific
		// entry (12, 13 or 14).
		shopButton[1].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();

					bs.m_itemindex = 0;

					msgButton[0].visible = true;
					msgButton[1].visible = true;
					msgButton[2].visible = true;
					msgButton[12].visible = true;
				}
			}

		});

		shopButton[2].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();

					bs.m_itemindex = 1;

					msgButton[0].visible = true;
					msgButton[1].visible = true;
					msgButton[2].visible = true;
					msgButton[13].visible = true;

				}
			}

		});

		shopButton[3].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();

					bs.m_itemindex = 2;

					msgButton[0].visible = true;
					msgButton[1].visible = true;
					msgButton[2].visible = true;
					msgButton[14].visible = true;

				}
			}

		});

		shopButton[4].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();

					bs.m_itemindex = 3;
					
					// Item 3 opens no dialog; the root fades out over 0.5 seconds, and only when
					// the fade completes is message 5 sent.
					stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {

						@Override
						public void completed(Action action) {

							Message msg = Message.obtain(bs.handler, 5);
							bs.handler.sendMessage(msg);

						}
					}));
					
				}
			}

		});

		shopButton[5].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();

					// Item 4 costs 50 coins; too few coins shows entries 0 and 3 plus text 4 (when
					// snation is "kr") or 8, otherwise a confirm dialog with text 5 or 9.
					if (bs.m_coin < 50) {
						msgButton[0].visible = true;
						msgButton[3].visible = true;
						if (bs.gameActivity.snation.equals("kr"))
							msgButton[4].visible = true;
						else
							msgButton[8].visible = true;
					} else {
						bs.m_itemindex = 4;
						msgButton[0].visible = true;
						msgButton[1].visible = true;
						msgButton[2].visible = true;

						if (bs.gameActivity.snation.equals("kr"))
							msgButton[5].visible = true;
						else
							msgButton[9].visible = true;
					}

				}
			}

		});

		shopButton[6].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();

					// Same flow as the 50-coin item, with a threshold of 100 and texts 4/8 or
					// 6/10.
					if (bs.m_coin < 100) {
						msgButton[0].visible = true;
						msgButton[3].visible = true;
						if (bs.gameActivity.snation.equals("kr"))
							msgButton[4].visible = true;
						else
							msgButton[8].visible = true;
					} else {
						bs.m_itemindex = 5;
						msgButton[0].visible = true;
						msgButton[1].visible = true;
						msgButton[2].visible = true;

						if (bs.gameActivity.snation.equals("kr"))
							msgButton[6].visible = true;
						else
							msgButton[10].visible = true;
					}

				}
			}

		});

		shopButton[7].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();

					// Same flow with a threshold of 75 and texts 4/8 or 7/11.
					if (bs.m_coin < 75) {
						msgButton[0].visible = true;
						msgButton[3].visible = true;
						if (bs.gameActivity.snation.equals("kr"))
							msgButton[4].visible = true;
						else
							msgButton[8].visible = true;
					} else {
						bs.m_itemindex = 6;
						msgButton[0].visible = true;
						msgButton[1].visible = true;
						msgButton[2].visible = true;

						if (bs.gameActivity.snation.equals("kr"))
							msgButton[7].visible = true;
						else
							msgButton[11].visible = true;
					}

				}
			}

		});

		shopButton[8].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (msgButton[0].visible != true) {

					if (bs.m_sound == 0)
						Assets.selectSound.play();
					
					// Waits for the 0.5-second fade to finish before switching to the main screen.
					stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {

						@Override
						public void completed(Action action) {
							bs.setScreen(bs.mainScreen);

						}
					}));

				}
			}

		});

		lblCoin = new Label("", new Label.LabelStyle(Assets.gtFont3, Color.WHITE), "coin");
		lblCoin.x = 260;
		lblCoin.y = 740;
		lblCoin.setAlignment(16);

		stage.addActor(lblCoin);

		// Unlike the shop buttons, these coordinates are used directly as bottom-left positions
		// without the 800-minus conversion.
		float[][] posxy = {

		{ 53, 300 }, { 82, 334 }, { 272, 334 }, { 176, 334 },

		{ 77, 460 }, { 77, 460 }, { 77, 460 }, { 77, 460 }, { 77, 460 }, { 77, 460 }, { 77, 460 }, { 77, 460 },

		{ 52, 460 }, { 52, 460 }, { 52, 460 }, };

		// Added after every other actor, so the dialog images draw on top of the shop buttons and
		// the coin label.
		for (i = 0; i < 15; i++) {
			msgButton[i] = new ImageButton(Assets.atlas.findRegion("msg" + i));
			msgButton[i].visible = false;
			msgButton[i].x = posxy[i][0];
			msgButton[i].y = posxy[i][1];
			stage.addActor(msgButton[i]);
		}

		msgButton[1].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				// Hides every dialog entry before acting, so the shop becomes clickable again.
				for (int i = 0; i < 15; i++) {
					msgButton[i].visible = false;
				}

				if (bs.m_sound == 0)
					Assets.selectSound.play();

				// Items 0–2 cost no coins here; they are handed off as message 6 to the handler.
				if (bs.m_itemindex <= 2) {

					Message msg = Message.obtain(handler, 6);
					handler.sendMessage(msg);
				}

				else {

					// Prices mirror the shop checks: item 4 costs 50, item 5 costs 100 and item 6
					// costs 75, and each adds 5 bombs. For example, 60 coins buying item 4 leaves
					// 10 coins and m_bomb1 + 5.
					if (bs.m_coin > 0) {

						if (bs.m_itemindex == 4) {
							bs.m_coin -= 50;
							bs.m_bomb1 += 5;
						} else if (bs.m_itemindex == 5) {
							bs.m_coin -= 100;
							bs.m_bomb2 += 5;
						} else if (bs.m_itemindex == 6) {
							bs.m_coin -= 75;
							bs.m_bomb3 += 5;
						}
						// Clamps at zero in case the balance dropped below the price after the
						// dialog was opened.
						if (bs.m_coin < 0)
							bs.m_coin = 0;

						bs.SaveData();
					}
				}

			}

		});

		// Acts as the cancel entry: it plays the sound and hides all fifteen entries without
		// changing any data.
		msgButton[2].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (bs.m_sound == 0)
					Assets.selectSound.play();

				for (int i = 0; i < 15; i++) {
					msgButton[i].visible = false;
				}

			}

		});

		// Closes the not-enough-coins dialog, which shows entry 3 instead of entries 1 and 2.
		msgButton[3].setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {

				if (bs.m_sound == 0)
					Assets.selectSound.play();

				for (int i = 0; i < 15; i++) {
					msgButton[i].visible = false;
				}

			}

		});

		// Every show() starts with the root fading in over 1.5 seconds.
		stage.getRoot().action(FadeIn.$(1.5f));

	}

}
