/*
 * Runs one play session of a bubble-shooting game on libGDX. Each render call advances GameLogic
 * unless the state is paused or showing a banner. It then draws the world layers through a
 * 15x25-unit camera, the floating text through a pixel-space camera, and a scene2d stage of
 * buttons and counters. Touches aim the arrow by a clamped angle and fire on release. Stage
 * buttons swap the loaded bubble for a bomb, restart, resume, or leave to the main screen after a
 * short frame delay. The Back key toggles the same pause overlay. show must run before render or
 * keyUp, because it builds the buttons and labels they read.
 */
package com.evvolia.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evvolia.actor.Bubble;
import com.evvolia.actor.Combo;
import com.evvolia.actor.Score;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;
import com.evvolia.bubbleking.GameActivity;
import com.evvolia.bubbleking.GameLogic;

/**
 * The screen is its own fallback input processor: show and resume put it after the stage in a
 * multiplexer, so it sees only the events the stage lets through.
 */
public class GameScreen implements Screen, InputProcessor {
	GameLogic logic;
	
	Rectangle glViewport;

	/**
	 * Static, so one stage is shared by every GameScreen instance; show disposes whatever stage is
	 * there before building a new one, and render skips all stage work while it is null.
	 */
	public static Stage stage;

	public Sprite background1;
	public Sprite background2;
	public Sprite backline;
	public Sprite scoreboard;

	Sprite lifeball = null;
	String playerLives;
	String playerScore;

	private int fps = 60;
	@SuppressWarnings("unused")
	private float maxSprites = 0;
	private int rate = 30;
	private float timePassed = 0;
	public boolean paused;

	Sprite backButton = null;
	Sprite restartButton = null;
	Sprite bgButton = null;

	/**
	 * 7.5 is the horizontal centre of the 15-unit-wide world that cam shows; it is passed
	 * unchanged to logic.update on every update.
	 */
	public float paddlex = 7.5f;

	InputMultiplexer inputMultiplexer;

	private BubbleShooter bs;
	SpriteBatch batch;
	OrthographicCamera cam;
	/**
	 * Pixel-space camera for text; each GUI draw resets it to the current window size before use.
	 */
	OrthographicCamera GUIcam;
	Vector2 point;

	TextureAtlas atlas;
	TextureAtlas atlas3;
	BitmapFont fnt;
	BitmapFont fnt2;
	BitmapFont fnt3;
	
	/**
	 * Reused on every input event rather than reallocated; after cam.unproject they hold world
	 * coordinates, and touchDragged.y is read by updateGame, staying 0 until the first drag.
	 */
	Vector3 touchDown;
	Vector3 touchUp;
	Vector3 touchDragged;
	Vector3 touchMoved;
	
    ImageButton mainButton;
	
	/**
	 * Indices 0-2 are the bomb buttons, 5 restarts, 6 resumes, 7 leaves to the main screen, and 8
	 * is shown with 5 and 7 on game over; 3 and 4 are skipped in show and stay null.
	 */
	ImageButton [] itemImage = new ImageButton[9];
	/**
	 * Built hidden from regions menu5..menu8 in show; every overlay-closing path hides them again.
	 */
	ImageButton [] imgSetting = new ImageButton[4];
	
	int showmenu = 0;
	/**
	 * Set by the leave button; render then counts frames in CallCount and switches screens once
	 * the count passes 20.
	 */
	boolean bCallMenu = false;
	int CallCount = 0;
	
    float saveTimer;
    
    Label lblScore;
    Label bomb1,bomb2,bomb3;
    
	private Vector2 textPos;
	
	Vector3 mousePosition;
	
	int bulLen;
	int ballLen;
	int parlen;
	int powLen;
	int brexelLen;
	
	int tmp ;

	public GameScreen(BubbleShooter bs, GameLogic logic, SpriteBatch spritebatch, OrthographicCamera orthocam) {

		this.bs = bs;
		
		batch = spritebatch;
		cam = orthocam;

        // This initial size is only a starting value; renderClear, renderStart, renderCombo and
        // renderScore all reset it to the Gdx window size before drawing.
        GUIcam = new OrthographicCamera(bs.m_nRealScrWidth, bs.m_nRealScrHeight);
        
		this.logic = logic;
		point = new Vector2();
		
		atlas = bs.assets.atlas;
		atlas3 = bs.assets.atlas3;
		fnt = bs.assets.gtFont;
		fnt2 = bs.assets.gtFont2;
		fnt3 = bs.assets.gtFont3;
		
		touchDown = new Vector3();
		touchUp = new Vector3();
		touchDragged = new Vector3();
		touchMoved = new Vector3();
		
	}

	@Override
	public void render(float delta) {

        fps = Gdx.graphics.getFramesPerSecond();
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Rebuilt every frame as a 15x25 world centred on (7.5, 12.5), so world x runs 0..15 and y
        // runs 0..25 whatever the window size.
        cam.setToOrtho(false, 15,25); 
        cam.position.set(7.5f, 12.5f,0);
		cam.update();

		// Logic is stepped before any drawing, so each frame shows the state after this update.
		updateGame(delta);

		// In NEXTSTAGE nothing is drawn; the frame is only cleared.
		if (logic.gameState != GameLogic.NEXTSTAGE)
		{
			// Layers are drawn back to front: background, arrow, compressor, loaded bubble, grid,
			// next bubble, flying bubble, then text popups.
			renderBackground();
			renderArrow();
			renderCompress();
			renderLaunchBubble();
			renderBubbles();
			renderNextBubble();
			renderMoveBubble();

			renderScore();
			renderCombo();
			
			if (logic.gameState == GameLogic.CLEAR)
				renderClear();
			
			if (logic.gameState == GameLogic.START)
				renderStart();
			
			// The inner visibility check makes this run once per game over: it reveals the restart
			// and leave buttons and moves leave to y 367, below its pause-menu place of 127.
			if (logic.gameState == GameLogic.GAMEOVER) {
                if (logic.bBubbleEffect == false) {
        			if (itemImage[8].visible == false) {
                		itemImage[8].visible = true;
                		itemImage[5].visible = true;
                		itemImage[7].visible = true;
                		itemImage[7].y = 367 ;
                	}
                }
			}
			
		    if (stage != null) {
		        stage.act(delta);
		        stage.draw();
		        // The labels are updated after stage.draw, so new counts appear on the next frame.
		        if (lblScore != null) {
			        lblScore.setText(""+bs.m_score);
			        bomb1.setText(""+bs.m_bomb1);
			        bomb2.setText(""+bs.m_bomb2);
			        bomb3.setText(""+bs.m_bomb3);
		        }
		    }
		    
			if (bCallMenu == true ) {
				// Pre-increment means the switch happens on the 21st frame after the leave button
				// set bCallMenu.
				if (++CallCount > 20) {
					CallCount = 0;
					bCallMenu = false;
					
					itemImage[5].visible = false;
					itemImage[6].visible = false;
					itemImage[7].visible = false;
					itemImage[8].visible = false;
					imgSetting[0].visible = false;
					imgSetting[1].visible = false;
					imgSetting[2].visible = false;
					imgSetting[3].visible = false;
					
					// fnt is shared with the score popups and labels, so its scale is reset before
					// another screen uses it.
					fnt.setScale(1.0f);
					
					// The stage is finished in logic before control moves to the main screen, so
					// the next session starts from that state.
					logic.stageFinished();

					// 메인화면으로
					bs.setScreen(bs.mainScreen);
					
					GameActivity.nativeLayoutTop();
					GameActivity.traceScene();
				}
			}
		}
	}
	
	public void renderGameOver() {
	}
	
	/**
	 * The CLEAR banner slides in from logic.clearposx at 10 pixels per frame. It then holds at the
	 * centre while cleardelay counts frames; after more than 60 held frames the state becomes
	 * NEXTSTAGE.
	 */
	public void renderClear() {
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight();

		GUIcam.setToOrtho(false, x, y);
		GUIcam.update();

		batch.setProjectionMatrix(GUIcam.combined);

		batch.begin();
		fnt2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		fnt2.setScale(bs.m_scaleDX, bs.m_scaleDY);
		fnt2.drawMultiLine(batch, 
				"CLEAR", 
				bs.swapX(logic.clearposx), 
				Gdx.graphics.getHeight() / 2.0f + 40, 0, HAlignment.CENTER);
		batch.end();

		logic.clearposx += 10;
		
		// With a 480-pixel-wide window, the banner x is clamped at 240 once it passes that value.
		// From then on, each frame adds 1 to cleardelay, and at 61 the state changes.
		if (logic.clearposx > Gdx.graphics.getWidth() / 2.0f) {
			logic.clearposx = Gdx.graphics.getWidth() / 2.0f;
			logic.cleardelay+=1;
			if (logic.cleardelay > 60) 
				logic.gameState = GameLogic.NEXTSTAGE;
		}
	}
	
	public void renderStart() {
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight();

		GUIcam.setToOrtho(false, x, y);
		GUIcam.update();

		batch.setProjectionMatrix(GUIcam.combined);

		batch.begin();
		// startdelay drives three phases: below 60 the level text slides in, 60-89 shows READY,
		// and 90-119 shows GO!. It only starts counting once startposx reaches the centre.
		if (logic.startdelay < 60) {
			if (bs.m_gamemode==0) {
				fnt2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				fnt2.setScale(bs.m_scaleDX, bs.m_scaleDY);
				fnt2.drawMultiLine(batch, 
						"Level", 
						bs.swapX(logic.startposx), 
						Gdx.graphics.getHeight() / 2.0f + 40, 0, HAlignment.CENTER);
				// The lower line slides from the opposite side, because its x is width minus
				// startposx. The number is shown within its hundred: touchmode 2 with stage 137
				// gives "2-37". Mode 0 reads the first set of fields, any other mode the second
				// set.
				fnt2.drawMultiLine(batch, 
						bs.touchmode+"-"+(bs.m_stage- ((bs.touchmode-1)*100)), 
						bs.swapX(Gdx.graphics.getWidth()-logic.startposx), 
						Gdx.graphics.getHeight() / 2.0f - 40, 0, HAlignment.CENTER);
			} else {
				fnt2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				fnt2.setScale(bs.m_scaleDX, bs.m_scaleDY);
				fnt2.drawMultiLine(batch, 
						"Level", 
						bs.swapX(logic.startposx), 
						Gdx.graphics.getHeight() / 2.0f + 40, 0, HAlignment.CENTER);
				fnt2.drawMultiLine(batch, 
						bs.touchmode2+"-"+(bs.m_stage2- ((bs.touchmode2-1)*100)), 
						bs.swapX(Gdx.graphics.getWidth()-logic.startposx), 
						Gdx.graphics.getHeight() / 2.0f - 40, 0, HAlignment.CENTER);
			}
		} else if (logic.startdelay < 90){
			// READY shrinks and fades over 30 frames: at startdelay 60 the alpha is 1 and the
			// scale 2, at 75 they are 0.5 and 1.5, and near 90 they approach 0 and 1.
			fnt2.setColor(1.0f, 1.0f, 1.0f, (90.0f-logic.startdelay)/30.0f );
			fnt2.setScale((90.0f-logic.startdelay)/30.0f +1 );
			fnt2.drawMultiLine(batch, 
					"READY", 
					Gdx.graphics.getWidth() / 2.0f, 
					Gdx.graphics.getHeight() / 2.0f + 40, 0, HAlignment.CENTER);
		} else if (logic.startdelay < 120) {
			// GO! repeats the same 30-frame fade and shrink, measured from 120 instead of 90.
			fnt2.setColor(1.0f, 1.0f, 1.0f, (120.0f-logic.startdelay)/30.0f );
			fnt2.setScale((120.0f-logic.startdelay)/30.0f +1 );
			fnt2.drawMultiLine(batch,
					"GO!", 
					Gdx.graphics.getWidth() / 2.0f, 
					Gdx.graphics.getHeight() / 2.0f + 40, 0, HAlignment.CENTER);
		}
		// fnt2 is shared with renderClear, so its alpha is restored to 1 after the fades.
		fnt2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		batch.end();
		
		logic.startposx += 10;
		
		if (logic.startposx > Gdx.graphics.getWidth() / 2.0f) {
			logic.startposx = Gdx.graphics.getWidth() / 2.0f;
			logic.startdelay+=1;
			// The state only becomes PLAYING at startdelay 121, so GO! is not drawn for that last
			// frame.
			if (logic.startdelay > 120) 
				logic.gameState = GameLogic.PLAYING;
		}
	}

	public void renderBackground() {
		// if the background is set
		if (logic.setBackground) {
			// Set background
			background1 = atlas.createSprite("bg"+bs.bgrnd + "0");
			background2 = atlas.createSprite("bg"+bs.bgrnd + "1");

			// The two halves are each 15x12.5 units and stack to fill the whole 15x25 view.
			background1.setBounds(0, 12.5f, 15, 12.5f);
			background2.setBounds(0, 0, 15, 12.5f);

			backline  = atlas.createSprite("line");
			backline.setBounds(0, 0, 15, 0.71875f);
			backline.setPosition(0, 7.46875f);
			
			scoreboard  = atlas3.createSprite("score");
			scoreboard.setBounds(0, 0, 4.25f, 2.25f);
			scoreboard.setPosition(0.75f, 3.46875f);
			logic.setBackground = false;
		}

		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		background1.draw(batch);
		background2.draw(batch);
		backline.draw(batch);
		scoreboard.draw(batch);
		batch.end();
	}

	/**
	 * The grid has BUBBLE_X + 1 columns and BUBBLE_Y rows. m_switchBubble picks between each
	 * bubble's two sprite sets, here and in the three single-bubble renderers.
	 */
	public void renderBubbles() {
		int depth = GameLogic.BUBBLE_Y;
		int width = GameLogic.BUBBLE_X + 1;

		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		for (int y = 0; y < depth; y++)
			for (int x = 0; x < width; x++)
				if (logic.bubbles[x][y] != null) {
					if (bs.m_switchBubble == 0)
						logic.bubbles[x][y].mSprite.draw(batch);
					else
						logic.bubbles[x][y].mSprite2.draw(batch);
				}
		batch.end();

		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// A second grid, bubbles2, is drawn over the first with the same sprite choice.
		for (int y = 0; y < depth; y++)
			for (int x = 0; x < width; x++)
				if (logic.bubbles2[x][y] != null) {
					if (bs.m_switchBubble == 0)
						logic.bubbles2[x][y].mSprite.draw(batch);
					else
						logic.bubbles2[x][y].mSprite2.draw(batch);
				}
		batch.end();
		
		// 다 터진 버블들을 위한 이펙트 그리기
		batch.setProjectionMatrix(cam.combined);
		batch.begin();

		// Only bubbles whose effectCnt is above 0 are drawn, and effectCnt is used directly as the
		// index of the effect frame.
		for (int i = 0; i < bs.logic.bubbleEffect.size(); i++) {
			Bubble bubble = (Bubble) bs.logic.bubbleEffect.elementAt(i);
			if (bubble.effectCnt > 0) {
				batch.setBlendFunction(2912, 0);  
				bubble.mEffect[bubble.effectCnt].draw(batch);
			}
		}
		batch.end();
	}

	public void renderLaunchBubble() {
		if (logic.launchBubble != null) {
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			if (bs.m_switchBubble == 0)
				logic.launchBubble.mSprite.draw(batch);
			else
				logic.launchBubble.mSprite2.draw(batch);
			batch.end();
		}
	}
	
	public void renderNextBubble() {
		if (logic.nextBubble != null) {
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			if (bs.m_switchBubble == 0)
				logic.nextBubble.mSprite.draw(batch);
			else
				logic.nextBubble.mSprite2.draw(batch);
			batch.end();
		}
	}
	
	public void renderMoveBubble() {
		if (logic.moveBubble != null) {
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			if (bs.m_switchBubble == 0)
				logic.moveBubble.mSprite.draw(batch);
			else
				logic.moveBubble.mSprite2.draw(batch);
			batch.end();
		}
	}
	
	public void renderCompress() {
		
		// The compressor is always drawn in game mode 0; in other modes it is drawn only while
		// logic.bCompress is set.
		if(bs.m_gamemode == 0 || bs.logic.bCompress == true) {
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			logic.compress.CompressM.draw(batch);
			logic.compress.CompressL.draw(batch);
			logic.compress.CompressR.draw(batch);
			batch.end();
		}
	}

	public void renderArrow() {
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// During START the arrow is updated with zeros each frame, before any touch can aim it.
		if (logic.gameState == GameLogic.START) {
			if (logic.arrow != null)
				logic.arrow.update(0, 0,0);
		}
		// Arrow2 is shown while no bubble is loaded, Arrow1 once one is.
		if (logic.launchBubble == null) {
			logic.arrow.Arrow2.draw(batch);
		} else {
			logic.arrow.Arrow1.draw(batch);
		}
		batch.end();
	}

	public void renderCombo() {
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		GUIcam.setToOrtho(false, width, height);
		GUIcam.update();

		batch.setProjectionMatrix(GUIcam.combined);

		fnt3.setColor(1.0f, 0, 0, 1.0f);
		fnt3.setScale(1.0f);
		batch.begin();
		for (int i = 0; i < bs.logic.comboEffect.size(); i++) {
			Combo combo = (Combo) bs.logic.comboEffect.elementAt(i);
			if (combo.count > 0) {
				// The popup grows as count falls: count 25 gives scale 1, and count 5 gives 1.8,
				// each times m_scaleDX. Its y is first shifted down by logic.moveDown times 32 and
				// then scaled.
				fnt3.setScale(( 1.0f + ((25 - combo.count)/25.0f)) * bs.m_scaleDX );
				fnt3.drawMultiLine(batch, 
						"COMBO +" + combo.combo + "\n  " + combo.score,
						combo.position.x * bs.m_scaleDX, 
						(combo.position.y - (bs.logic.moveDown * 32)) * bs.m_scaleDY, 
						0, HAlignment.CENTER);
			}
		}
		batch.end();
		
		fnt3.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	public void renderScore() {
		
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		GUIcam.setToOrtho(false, width, height);
		GUIcam.update();

		batch.setProjectionMatrix(GUIcam.combined);

		fnt.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		fnt.setScale(1.0f);
		batch.begin();
		for (int i = 0; i < bs.logic.bubbleScore.size(); i++) {
			Score score = (Score) bs.logic.bubbleScore.elementAt(i);
			if (score.count > 0) {
				// A score popup fades in and grows as count falls toward 1. Count 9 gives alpha
				// 0.1 and scale 0.55; count 1 gives alpha 0.9 and scale 0.95, before multiplying
				// by m_scaleDX. Count 0 is not drawn.
				fnt.setColor(1.0f, 1.0f, 1.0f, (float) (10 - score.count) / 10);
				fnt.setScale((0.5f + ((float) (10 - score.count) / 10) / 2) * bs.m_scaleDX);
				fnt.drawMultiLine(batch, 
						"+" + score.score,
						score.position.x * bs.m_scaleDX, 
						(score.position.y - (bs.logic.moveDown * 32)) * bs.m_scaleDY, 
						0, HAlignment.CENTER);
			}
		}
		batch.end();
		fnt.setScale(1.0f);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}	

	@Override
	public void dispose() {
		// Disposes the shared static stage, so it also affects any other instance still holding
		// it.
		stage.dispose();
	}

	@Override
	public void hide() {
	}

	public void hidePause() {
		
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	public void lowerMusic() {
		
	}

	@Override
	public void pause() {
	
	}

	public void raiseMusic() {
		
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
        Gdx.input.setInputProcessor(this);
        // A fresh multiplexer, so the stage and this screen are not added a second time to the one
        // show made.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage); //A Stage
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void show() {

		// Any stage from an earlier show is disposed before its replacement is built.
		if (stage != null)
			stage.dispose();
		// A 480x800 virtual stage stretched to the window; all button and label positions below
		// are in these units.
		stage = new Stage(480, 800, true);
		
        Gdx.input.setInputProcessor(this);
        // The stage goes first, so a touch it consumes never reaches this screen's aim and fire
        // handlers.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage); //A Stage
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);

        float[][] pos2 = {{154,452},{154,452},
                {264,452},{264,452}};

        float[][] pos = {{279,640},{344,640},{409,640}
        			,{369,550},{369,550}};

        // Positions are given from the top-left, then flipped into y-up stage units: y = 800 - top
        // - region height.
        for (int i = 0 ; i < 4 ; i++ ) {
        	imgSetting[i]  = new ImageButton(Assets.atlas.findRegion("menu" + (i + 5))); 
	        imgSetting[i].x = pos2[i][0];
	        imgSetting[i].y = 800 - pos2[i][1] - imgSetting[i].getImage().getRegion().getRegionHeight();
        	stage.addActor(imgSetting[i]);
        	imgSetting[i].visible = false;
        }
        
        for (int i = 0 ; i < 9 ; i++ ) {
        	if (i == 3 ||  i == 4) {
        		continue;
        	}
        	itemImage[i]  = new ImageButton(Assets.atlas.findRegion("item" + i)); 
        	
        	// Only the three bomb buttons use the pos table; indices 5-8 are placed separately
        	// below.
        	if (i < 5) {
            	itemImage[i].x = pos[i][0];
            	itemImage[i].y = 800 - pos[i][1] - itemImage[i].getImage().getRegion().getRegionHeight();
			}
        	
        	stage.addActor(itemImage[i]);
		}
        
        // 기본적으로 안보이게.
    	itemImage[5].visible = false;
    	// Subtracting half the region width from 240, the stage's horizontal centre, centres each
    	// overlay button.
    	itemImage[5].x = 240 - itemImage[5].getImage().getRegion().getRegionWidth() / 2;
    	itemImage[5].y = 477;
    	itemImage[6].visible = false;
    	itemImage[6].x = 240 - itemImage[6].getImage().getRegion().getRegionWidth() / 2;
    	itemImage[6].y = 237;
    	itemImage[7].visible = false;
    	itemImage[7].x = 240 - itemImage[7].getImage().getRegion().getRegionWidth() / 2;
    	itemImage[7].y = 367;
		itemImage[8].visible = false;
		itemImage[8].x = 240 - itemImage[8].getImage().getRegion().getRegionWidth() / 2;
		itemImage[8].y = 580;
        
        itemImage[0].setClickListener(new ClickListener() {
        	public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) {
        		// 게임중에만 버블 폭탄 사용할수 있다.
				if (logic.gameState != GameLogic.GAMEOVER 
						&& logic.gameState != GameLogic.PAUSE
						&& logic.moveBubble == null 
						&& logic.launchBubble.bubblenum <9) {
		        	// A bomb is spent and saved only when its count is above 0, so the count never
		        	// goes negative here.
		        	if (bs.m_bomb1 > 0) {
		        		bs.m_bomb1 -= 1;
		        		bs.SaveData();
		        		if (bs.m_sound == 0) {
		        			bs.assets.ballhitSnd.play();
		        		}
						// The loaded bubble's body is removed from the world before the reference
						// is dropped. With currentColor set to 9, logic.launchBubble() is then
						// called to load the bomb. Buttons 1 and 2 do the same with colours 10 and
						// 11.
						logic.world.destroyBody(logic.launchBubble.body);
						logic.launchBubble = null;
						logic.currentColor = 9;
						logic.launchBubble();
		        	}
				}
			};
		});

        itemImage[1].setClickListener(new ClickListener() {
        	public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) {
        		// 게임중에만 버블 폭탄 사용할수 있다.
				if (logic.gameState != GameLogic.GAMEOVER 
						&& logic.gameState != GameLogic.PAUSE
						&& logic.moveBubble == null 
						&& logic.launchBubble.bubblenum <9) {
		        	if (bs.m_bomb2 > 0) {
		        		bs.m_bomb2 -= 1;
		        		bs.SaveData();
		        		if (bs.m_sound == 0) {
		        			bs.assets.ballhitSnd.play();
		        		}
						logic.world.destroyBody(logic.launchBubble.body);
						logic.launchBubble = null;
						logic.currentColor = 10;
						logic.launchBubble();
		        	}
				}
			};
		});

        itemImage[2].setClickListener(new ClickListener() {
        	public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) {
        		// 게임중에만 버블 폭탄 사용할수 있다.
				if (logic.gameState != GameLogic.GAMEOVER 
						&& logic.gameState != GameLogic.PAUSE
						&& logic.moveBubble == null 
						&& logic.launchBubble.bubblenum <9) {
		        	if (bs.m_bomb3 > 0) {
		        		bs.m_bomb3 -= 1;
		        		bs.SaveData();
		        		if (bs.m_sound == 0) {
		        			bs.assets.ballhitSnd.play();
		        		}
						logic.world.destroyBody(logic.launchBubble.body);
						logic.launchBubble = null;
						logic.currentColor = 11;
						logic.launchBubble();
		        	}
				}
			};
		});

        // Restart: hides the whole overlay, then calls logic.init.
        itemImage[5].setClickListener(new ClickListener() {
        	public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) {
        		if (bs.m_sound == 0) {
        			bs.assets.selectSound.play();
        		}
				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
        		imgSetting[0].visible = false;
        		imgSetting[1].visible = false;
        		imgSetting[2].visible = false;
        		imgSetting[3].visible = false;
				logic.init();
			};
		});
        
        // Resume: the same steps as the Back key's resume path in keyUp, restoring PLAYING and the
        // normal time step.
        itemImage[6].setClickListener(new ClickListener() {
        	public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) {
        		if (bs.m_sound == 0) {
        			bs.assets.selectSound.play();
        		}
        		
        		GameActivity.nativeHideHalf();

        		logic.gameState = GameLogic.PLAYING;
				logic.STEP = logic.TIMESTEP;

				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
        		imgSetting[0].visible = false;
        		imgSetting[1].visible = false;
        		imgSetting[2].visible = false;
        		imgSetting[3].visible = false;
			};
		});

        itemImage[7].setClickListener(new ClickListener() {
        	public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) {
        		if (bs.m_sound == 0) {
        			bs.assets.selectSound.play();
        		}
				GameActivity.nativeShowInterstitialAd();

				// The screen does not switch here; render counts frames from CallCount 0. Making
				// the button untouchable stops further taps from restarting the count.
				CallCount = 0;
				bCallMenu = true;
				itemImage[7].touchable = false;
			};
		});

        
        // Each bomb counter sits 45 units right of its button, using the same top-left-to-y-up
        // flip. render refreshes its text from bs every frame.
        bomb1 = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), ""+bs.m_bomb1);
        bomb1.x = pos[0][0] + 45;
        bomb1.y = 800-pos[0][1] - 58 - 14;
        stage.addActor(bomb1);

        bomb2 = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), ""+bs.m_bomb2);
        bomb2.x = pos[1][0] + 45;
        bomb2.y = 800-pos[1][1] - 58 - 14;
        stage.addActor(bomb2);
        
        bomb3 = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), ""+bs.m_bomb3);
        bomb3.x = pos[2][0] + 45;
        bomb3.y = 800-pos[2][1] - 58 - 14;
        stage.addActor(bomb3);
        
		lblScore = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), "score");
		lblScore.x = 50;
		// The score label is placed so its text ends 147 units up, by subtracting the font's line
		// height.
		lblScore.y = 147 - fnt.getLineHeight();
		lblScore.visible = true;
        stage.addActor(lblScore);

	    // The whole stage fades in over 1.5 seconds each time the screen is shown.
	    stage.getRoot().action(FadeIn.$(1.5f));
	}

	public void showPause() {
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		bgButton.draw(batch);
		restartButton.draw(batch);
		backButton.draw(batch);
		batch.end();
	}

	@Override
	public boolean scrolled(int amount) {
		
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Converts the touch into world units, y-up, through the game camera.
		cam.unproject(touchDown.set(x, y, 0));
		
		if (logic.gameState != GameLogic.GAMEOVER 
				&& logic.gameState != GameLogic.PAUSE
				&& logic.gameState != GameLogic.START 
				&& bs.logic.bBubbleEffect == false) {
			// The aim angle is measured from the fixed point (7.5625, 4.71875) in world units. The
			// result is in radians, and 57.295776 converts it to degrees for the range checks.
			logic.arrow.degree = (float)Math.atan2(touchDown.y - 4.71875f, touchDown.x - 7.5625f);

			float angle = logic.arrow.degree * 57.295776f;
	
			// Aim is held between 10 and 170 degrees. Angles from -90 to 10 snap to 10 degrees,
			// and angles above 170 or below -90 snap to 170. A touch below and to the right of the
			// pivot, at -30 degrees, therefore aims at 10 degrees.
			if ((angle >= 0 && angle < 10) || (angle >= -90 && angle <= -0)) {
				logic.arrow.degree = 0.17453292f;
			}
	
			if ((angle > 170 && angle <= 180) || (angle < -90 && angle >= -180)) {
				logic.arrow.degree = 2.9670596f;
			}
		}
		
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Dragging re-aims with the same pivot and clamp as touchDown. The stored touchDragged
		// position is also read by updateGame.
		cam.unproject(touchDragged.set(x, y, 0));
		
		if (logic.gameState != GameLogic.GAMEOVER 
				&& logic.gameState != GameLogic.PAUSE
				&& logic.gameState != GameLogic.START 
				&& bs.logic.bBubbleEffect == false) {
			logic.arrow.degree = (float)Math.atan2(touchDragged.y - 4.71875f, touchDragged.x - 7.5625f);

			float angle = logic.arrow.degree * 57.295776f;
	
			if ((angle >= 0 && angle < 10) || (angle >= -90 && angle <= -0)) {
				logic.arrow.degree = 0.17453292f;
			}
	
			if ((angle > 170 && angle <= 180) || (angle < -90 && angle >= -180)) {
				logic.arrow.degree = 2.9670596f;
			}
		}

		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		// Records the world position only; returning false leaves the event to any later
		// processor.
		cam.unproject(touchMoved.set(x, y, 0));
		
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		cam.unproject(touchUp.set(x, y, 0));
		
		// Releasing a touch fires, under the same state checks as aiming, and only if a bubble is
		// loaded.
		if (logic.gameState != GameLogic.GAMEOVER 
				&& logic.gameState != GameLogic.PAUSE
				&& logic.gameState != GameLogic.START 
				&& bs.logic.bBubbleEffect == false) {
			if (logic.launchBubble != null) {
				if (bs.m_sound == 0) {
	    		    bs.assets.ballhitSnd.play();
				}
				
				// The body is destroyed while launchBubble still refers to it; only then is the
				// reference cleared and setMoveBubble called.
				logic.world.destroyBody(logic.launchBubble.body);
				logic.launchBubble = null;
				logic.setMoveBubble();
			}
		}
	
		return false;
	}

	public void updateGame(float delta) {
		// Logic is frozen during NEXTMODE, CLEAR, START and PAUSE, while the banners animate on
		// their own counters in render.
		if (logic.gameState == GameLogic.NEXTMODE)
			return;
		if (logic.gameState == GameLogic.CLEAR)
			return;
		
		if (logic.gameState == GameLogic.START)
			return;
		
		if (logic.gameState == GameLogic.PAUSE)
			return;
		
		logic.update(delta, paddlex, touchDragged.y);
	}

	// Back button
	@Override
	public boolean keyUp(int keycode) {
		
		// All keys are swallowed on game over, so Back cannot open the pause overlay over the
		// game-over buttons.
		if (logic.gameState == GameLogic.GAMEOVER)
			return true;
		
		if (keycode == Keys.BACK) {

			// Back toggles pause. The resume button's visibility, together with the PAUSE state,
			// decides which way it goes.
			if (itemImage[6].visible == true && logic.gameState == GameLogic.PAUSE ) {
				GameActivity.nativeHideHalf();

				logic.gameState = GameLogic.PLAYING;
				logic.STEP = logic.TIMESTEP;
				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
				
				imgSetting[0].visible = false;
				imgSetting[1].visible = false;
				imgSetting[2].visible = false;
				imgSetting[3].visible = false;
			} else {
				// Any other state, not only PLAYING, takes this branch and pauses.
				GameActivity.nativeShowHalf();
				
				logic.gameState = GameLogic.PAUSE;
				logic.STEP = logic.PAUSESTEP;
				itemImage[6].visible = true;
				itemImage[7].visible = true;
				// The leave button is moved to y 127 for the pause menu, since the game-over path
				// places it at 367.
				itemImage[7].y = 127.0f;
				
				imgSetting[0].visible = false;
				imgSetting[1].visible = false;
				imgSetting[2].visible = false;
				imgSetting[3].visible = false;
			}
			
			// Returning true consumes Back, so no other input handler acts on it.
			return true;
		}
		return false;
	}
}
