/*
 * Builds and runs the game's title menu on a scene2d stage: background halves, mode buttons, a
 * sound toggle, buttons that call out to GameActivity, a side panel, a sign-in prompt and a quit
 * prompt. show() rebuilds every actor and listener from scratch, so each call, including the one
 * from resume(), starts with all overlays closed. Overlays are only visibility and touchability
 * flags on actors: sideWindowView, googlePopup and exitPopup switch their pieces, while
 * mainbtnEnable locks or unlocks the menu beneath. Both prompts share one backing image, and keyUp
 * reads these flags to close the topmost overlay on BACK or open the quit prompt. render() steps
 * frame counters that flip through two stacked banner animations and blink the new badge.
 */
package com.evvolia.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;
import com.evvolia.bubbleking.GameActivity;

public class MainScreen implements Screen, InputProcessor
{
	/**
	 * Root of every actor on this menu; show() disposes and replaces it, and every actor field is
	 * rebuilt with it.
	 */
	Stage stage;

	/**
	 * Shared game object: supplies the sound flag m_sound, the background set bgrnd, the game
	 * mode, SaveData, the mode screens and setScreen.
	 */
	BubbleShooter bs;
	SpriteBatch batch;
	Vector2 point;
	Image [] background = new Image[2];
	/**
	 * Fixed slots filled by show(): 0 to 13 are the menu and bottom bar that mainbtnEnable
	 * switches together, 14 to 17 the side panel, 18 and 19 the sign-in prompt's close and sign-in
	 * buttons.
	 */
	ImageButton [] mainButton = new ImageButton[20];
	Image titleImg = null;
	Image popupImg = null;
	Image sideImg = null;
	Image bottomImg = null;

	Image newGameButton;
	
	Label msgLabel1 = null;
	Label msgLabel2 = null;
	Label msgLabel3 = null;
	Label msgLabel4 = null;
	Label msgLabel5 = null;
	/**
	 * Frame counter for the quit prompt's banner, run from 0 to 99 by render() and reset to 0 when
	 * the prompt opens; each block of ten values selects one of the ten frames.
	 */
	public int mExitAniCnt = 0;
	/**
	 * Ten banner frames drawn at one spot inside the quit prompt; while it is open render() leaves
	 * exactly one of them visible.
	 */
	ImageButton[] moreExitAniButton = new ImageButton[10];
	ImageButton yesButton, noButton;
	/**
	 * Frame counter for the bottom-bar banner, cycled from 0 to 79 by render() whether or not an
	 * overlay is open.
	 */
	public int mBtmAniCnt = 0;
	ImageButton[] moreBtmAniButton = new ImageButton[8];
	ImageButton newButton;
	/**
	 * Frame counter behind the blink of newImg: 30 renders shown, then 30 hidden.
	 */
	public int mNewAniCnt = 0;
	Image newImg = null;
	int mX;
    /**
     * Index of the banner region loaded into newGameButton; advanced on each show().
     */
    public int g_randNum = 0;

    float showtime = 0.5f;
    int mNum = 0;
    
	/**
	 * Only stores the shared game and sprite batch and zeroes the counters; every actor is built
	 * later in show().
	 */
	public MainScreen(BubbleShooter _bs, SpriteBatch _batch)
	{
		bs = _bs;
		batch = _batch;
		mExitAniCnt = 0;
		mBtmAniCnt = 0;
        g_randNum = 0;
		mNewAniCnt = 0;
	}

	@Override
	public void show()
	{
        g_randNum ++;   // cycles through the more-games banners (0..4) on each show
        // Starting from the constructor's 0, the first show() loads banner 1; later calls give 2,
        // 3 and 4, and the step to 5 wraps back to 0.
        if(g_randNum > 4 || g_randNum < 0) g_randNum = 0;
        Gdx.input.setInputProcessor(this);
		// A previous show() or resume() leaves a stage behind; it is disposed before its
		// replacement is built.
		if (stage != null)
			stage.dispose();
		// Virtual 480 by 800 layout; every x and y below is in this space, with y counted up from
		// the bottom.
		stage = new Stage(480, 800, true);
		
		// The background is two stacked halves: index 0 is the top half at y 400, index 1 the
		// bottom half at y 0.
		float[][] bgpos = {{0,	400},{0,0}};
		for(int i = 0; i<2;i++)
		{
			// Region names join the set number and the half, so bgrnd 2 loads bg20 and bg21.
			background[i] = new Image(Assets.atlas.findRegion("bg"+bs.bgrnd+i));
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];
			stage.addActor(background[i]);
		}
		
		titleImg = new Image(Assets.atlas3.findRegion("titlename"));
		titleImg.x = 20;
		titleImg.y = 470;
		stage.addActor(titleImg);
		
		mainButton[0] = new ImageButton(Assets.atlas3.findRegion("puzzlebtn"));
		mainButton[0].x = 50;
		mainButton[0].y = 280;
		stage.addActor(mainButton[0]);
		
		mainButton[1] = new ImageButton(Assets.atlas3.findRegion("arcadebtn"));
		mainButton[1].x = 250;
		mainButton[1].y = 280;
		stage.addActor(mainButton[1]);
		
		mainButton[2] = new ImageButton(Assets.atlas3.findRegion("achievebtn"));
		mainButton[2].x = 40;
		mainButton[2].y = 190;
		stage.addActor(mainButton[2]);
		
		mainButton[3] = new ImageButton(Assets.atlas3.findRegion("leaderboardbtn"));
		mainButton[3].x = 340;
		mainButton[3].y = 190;
		stage.addActor(mainButton[3]);
		
		mainButton[4] = new ImageButton(Assets.atlas3.findRegion("signin"));
		mainButton[4].x = 96;
		mainButton[4].y = 84;
		stage.addActor(mainButton[4]);
		
		newButton = new ImageButton(Assets.atlas3.findRegion("newbtn"));
		newButton.x = 148;
		newButton.y = 187;
		stage.addActor(newButton);
		
		newImg = new Image(Assets.atlas3.findRegion("newview"));
		newImg.x = 155;
		newImg.y = 245;
		stage.addActor(newImg);
		
		// Picks one of five banner regions by g_randNum; for example, g_randNum 3 loads moregame3.
		newGameButton = new Image(Assets.atlas4.findRegion("moregame"+g_randNum));
		newGameButton.x = 0;
		newGameButton.y = 59;
		stage.addActor(newGameButton);
		
		bottomImg = new Image(Assets.atlas3.findRegion("bottom"));
		bottomImg.x = 0;
		bottomImg.y = 0;
		stage.addActor(bottomImg);
		
		mainButton[5] = new ImageButton(Assets.atlas3.findRegion("back"));
		mainButton[5].x = 14;
		mainButton[5].y = 670;
		stage.addActor(mainButton[5]);
		
		// The sound-on and sound-off buttons share one spot; only the one that matches m_sound is
		// shown and touchable.
		mainButton[6] = new ImageButton(Assets.atlas3.findRegion("soundon"));
		mainButton[6].x = 389;
		mainButton[6].y = 670;
		stage.addActor(mainButton[6]);
		
		mainButton[7] = new ImageButton(Assets.atlas3.findRegion("soundoff"));
		mainButton[7].x = 389;
		mainButton[7].y = 670;
		stage.addActor(mainButton[7]);
		
		// m_sound 0 means sound is on: every click handler on this screen plays selectSound only
		// in that case.
		if(bs.m_sound == 0)
		{
			mainButton[6].visible = true;
			mainButton[6].touchable = true;
			
			mainButton[7].visible = false;
			mainButton[7].touchable = false;
			
		}
		else
		{
			mainButton[6].visible = false;
			mainButton[6].touchable = false;

			mainButton[7].visible = true;
			mainButton[7].touchable = true;
		}
		
		// Kept hidden; mainbtnEnable also forces it untouchable, so unlocking the menu does not
		// turn it on.
		mainButton[8] = new ImageButton(Assets.atlas3.findRegion("moregame"));
		mainButton[8].x = 10;
		mainButton[8].y = 10;
		mainButton[8].visible = false;
		mainButton[8].touchable = false;
		stage.addActor(mainButton[8]);
		
		
		// Eight bottom-bar banner frames stacked at one spot; render() chooses the single visible
		// frame on each pass.
		for(int w=0;w<8;w++)
		{
		moreBtmAniButton[w] = new ImageButton(Assets.atlas3.findRegion("moreAni"+w));
		moreBtmAniButton[w].x = 10;
		moreBtmAniButton[w].y = 4;
		moreBtmAniButton[w].visible = false;
		stage.addActor(moreBtmAniButton[w]);
		}
		
		
		
		mainButton[9] = new ImageButton(Assets.atlas3.findRegion("option"));
		mainButton[9].x = 100;
		mainButton[9].y = 10;
		stage.addActor(mainButton[9]);
		
		
		mainButton[10] = new ImageButton(Assets.atlas3.findRegion("facebookmobirix"));
		mainButton[10].x = 219;
		mainButton[10].y = 6;
		stage.addActor(mainButton[10]);	
		
		mainButton[11] = new ImageButton(Assets.atlas3.findRegion("facebookposting"));
		mainButton[11].x = 190;
		mainButton[11].y = 10;
		stage.addActor(mainButton[11]);	
		
		// Only the button at index 10 is active here; index 11 at almost the same spot stays
		// hidden and untouchable.
		mainButton[11].visible = false;
		mainButton[10].visible = true;
		mainButton[10].touchable = true;
		mainButton[11].visible = false;
		mainButton[11].touchable = false;
		
		mainButton[12] = new ImageButton(Assets.atlas3.findRegion("recommand"));
		mainButton[12].x = 330;
		mainButton[12].y = 11;
		stage.addActor(mainButton[12]);	
		
		mainButton[13] = new ImageButton(Assets.atlas3.findRegion("googleplay"));
		mainButton[13].x = 419;
		mainButton[13].y = 10;
		stage.addActor(mainButton[13]);	
		
		sideImg = new Image(Assets.atlas3.findRegion("side"));
		sideImg.x = 132;
		sideImg.y = 59;
		stage.addActor(sideImg);
		
		
		// Side-panel buttons; sideWindowView(false) below hides them until the toggle at index 13
		// opens the panel.
		mainButton[14] = new ImageButton(Assets.atlas3.findRegion("achieveside"));
		mainButton[14].x = 162;
		mainButton[14].y = 460;
		stage.addActor(mainButton[14]);	
		
		mainButton[15] = new ImageButton(Assets.atlas3.findRegion("leaderbdside"));
		mainButton[15].x = 162;
		mainButton[15].y = 320;
		stage.addActor(mainButton[15]);	
		
		mainButton[16] = new ImageButton(Assets.atlas3.findRegion("signout"));
		mainButton[16].x = 162;
		mainButton[16].y = 90;
		stage.addActor(mainButton[16]);	
		
		// Sign-in and sign-out share one spot on the panel; sideWindowView shows one of them
		// according to g_bGoogleSignIn.
		mainButton[17] = new ImageButton(Assets.atlas3.findRegion("signin"));
		mainButton[17].x = 162;
		mainButton[17].y = 90;
		stage.addActor(mainButton[17]);	

		mainButton[16].visible = false;
		mainButton[16].touchable = false;
		mainButton[17].visible = false;
		mainButton[17].touchable = false;
		
		// One backing image serves both prompts; googlePopup and exitPopup move and scale it to
		// fit whichever one is opening.
		popupImg = new Image(Assets.atlas.findRegion("msg0"));
		popupImg.x = 50.5f;
		popupImg.y = 220;
		stage.addActor(popupImg);
		
		msgLabel1 = new Label("Please sign in to enable",
				      new LabelStyle(Assets.gtFont, Color.BLACK),"msg1");
		msgLabel1.x = 90;
		msgLabel1.y = 420;
		stage.addActor(msgLabel1);
		
		msgLabel2 = new Label("leaderboards,",
			      new LabelStyle(Assets.gtFont, Color.BLACK),"msg2");
		msgLabel2.x = 142;
		msgLabel2.y = 390;
		stage.addActor(msgLabel2);
		
		msgLabel3 = new Label("achievements",
			      new LabelStyle(Assets.gtFont, Color.BLACK),"msg3");
		msgLabel3.x = 142;
		msgLabel3.y = 360;
		stage.addActor(msgLabel3);
		
		// Close button of the sign-in prompt; keyUp also checks its visibility to tell this prompt
		// apart from the quit prompt.
		mainButton[18] = new ImageButton(Assets.atlas.findRegion("shop10"));
		mainButton[18].x = 366;
		mainButton[18].y = 456;
		stage.addActor(mainButton[18]);
		
		mainButton[19] = new ImageButton(Assets.atlas3.findRegion("signin"));
		mainButton[19].x = 96;
		mainButton[19].y = 260;
		stage.addActor(mainButton[19]);
		
		// Confirm and cancel buttons of the quit prompt; keyUp treats yesButton's visibility as
		// the sign that this prompt is open.
		yesButton = new ImageButton(Assets.atlas.findRegion("msg1"));
		yesButton.x = 282;
		yesButton.y = 70;
		stage.addActor(yesButton);
		
		noButton = new ImageButton(Assets.atlas.findRegion("msg2"));
		noButton.x = 70;
		noButton.y = 70;
		stage.addActor(noButton);
		
		msgLabel4 = new Label("Do you want to quit",
				new LabelStyle(Assets.gtFont, Color.BLACK),"msg4");
		msgLabel4.x = 122;
		msgLabel4.y = 175;
		stage.addActor(msgLabel4);
		
		msgLabel5 = new Label("the game?",
				new LabelStyle(Assets.gtFont, Color.BLACK),"msg5");
		msgLabel5.x = 152;
		msgLabel5.y = 145;
		stage.addActor(msgLabel5);
		
		
		// Ten frames of the quit prompt's banner, stacked at one spot and hidden by
		// exitPopup(false) below.
		for(int w=0;w<10;w++)
		{
		moreExitAniButton[w] = new ImageButton(Assets.atlas5.findRegion("moreAnibtn"+w));
		moreExitAniButton[w].x = 80;
		moreExitAniButton[w].y = 210;
		stage.addActor(moreExitAniButton[w]);
		}
		
		// All three overlays start closed; exitPopup runs last and so leaves the shared popupImg
		// hidden.
		sideWindowView(false);
		googlePopup(false);
		exitPopup(false);

		// Paired with nativeShowHalf: shown while the quit prompt is open, hidden when it closes
		// or when the menu is rebuilt.
		GameActivity.nativeHideHalf();
		
		// Slot 4 stays off: mainbtnEnable skips index 4, so nothing on this screen turns it back
		// on.
		mainButton[4].visible=false;
		mainButton[4].touchable=false;
		
		newGameButton.visible=true;
		newGameButton.touchable=true;
		
		// Assets.gtFont is a static font used by every label here; its scale is reset so they draw
		// at scale 1.
		Assets.gtFont.setScale(1.0f);
		
	      // The stage is offered input first so its buttons get touches; this screen receives what
	      // the stage leaves unhandled, and keyUp acts on BACK.
	      InputMultiplexer inputMultiplexer = new InputMultiplexer();
	      inputMultiplexer.addProcessor(stage);
	      inputMultiplexer.addProcessor(this);
	      Gdx.input.setInputProcessor(inputMultiplexer);
		
	      // The two mode buttons store the mode in bs.m_gamemode (0 or 1) before switching to the
	      // matching mode screen.
	      mainButton[0].setClickListener(new ClickListener() 
			{
				@Override
				public void click(Actor actor, float x, float y) {
					if(bs.m_sound==0) Assets.selectSound.play();

					bs.m_gamemode = 0;
					bs.setScreen(bs.modeScreen);
				}
			});
		
		mainButton[1].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				bs.m_gamemode = 1;
				bs.setScreen(bs.modeScreen2);
			}
		});
		
		// Index 2, like 3, 14 and 15, calls GameActivity's leaderboard or achievement method only
		// when g_bGoogleSignIn is set; otherwise it opens the sign-in prompt and locks the menu
		// beneath it.
		mainButton[2].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				if(GameActivity.g_bGoogleSignIn == true)
				{
					GameActivity.googleLeaderboard();
				}
				else
				{
					googlePopup(true);
					mainbtnEnable(false);
				}
			}
		});
		
		mainButton[3].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				if(GameActivity.g_bGoogleSignIn == true)
				{
					GameActivity.googleAchievement();
				}
				else
				{
					googlePopup(true);
					mainbtnEnable(false);
				}
			}
		});
		
		// Opens the same quit prompt that BACK opens from the bare menu.
		mainButton[5].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				exitPopup(true);
				mainbtnEnable(false);

				GameActivity.nativeShowHalf();
			}
		});
		
		// The click sound plays before m_sound changes, so turning sound off still plays one last
		// click; SaveData then stores the new setting.
		mainButton[6].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				bs.m_sound = 1;
				bs.SaveData();
				mainButton[6].visible = false;
				mainButton[6].touchable = false;
				
				mainButton[7].visible = true;
				mainButton[7].touchable = true;
			}
		});
		
		mainButton[7].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				bs.m_sound = 0;
				bs.SaveData();
				mainButton[6].visible = true;
				mainButton[6].touchable = true;
				
				mainButton[7].visible = false;
				mainButton[7].touchable = false;
			}
		});
		
		
		mainButton[9].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.etcLink();
			}
		});
		
		mainButton[10].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.facebookSignIn();
			}
		});
		
		mainButton[11].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.facebookPost();
			}
		});
		mainButton[12].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callMoregame("com.evvolia.bubbleking");
			}
		});
		
		mainButton[13].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				
				// sideImg's visibility serves as the side panel's open state.
				if(sideImg.visible == false)
				{
					sideWindowView(true);
					
					mainbtnEnable(false);
					
					// mainbtnEnable(false) covers indices 0 to 13, this toggle included, so it is
					// switched back on to let the same button close the panel.
					mainButton[13].touchable = true;
				}
				else
				{
					sideWindowView(false);
					
					mainbtnEnable(true);
				}
			}
		});
		
		mainButton[14].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				if(GameActivity.g_bGoogleSignIn == true)
				{
					GameActivity.googleLeaderboard();
				}
				else
				{
					googlePopup(true);
					mainbtnEnable(false);
				}
			}
		});
		
		mainButton[15].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				if(GameActivity.g_bGoogleSignIn == true)
				{
					GameActivity.googleAchievement();
				}
				else
				{
					googlePopup(true);
					mainbtnEnable(false);
				}
			}
		});
		
		// Signing out clears the local flag at once and swaps the slot to sign-in; it also makes
		// newGameButton untouchable.
		mainButton[16].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.googleSignOut();
				GameActivity.g_bGoogleSignIn = false;
				newGameButton.touchable = false;
				
				mainButton[16].visible = false;
				mainButton[16].touchable = false;				
				
				mainButton[17].visible = true;
				mainButton[17].touchable = true;
			}
		});
		
		// Only asks GameActivity to sign in; g_bGoogleSignIn is not set here, and the panel reads
		// it again the next time it opens.
		mainButton[17].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.googleSignIn();			
			}
		});
		
		mainButton[18].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				googlePopup(false);
				// A popup over the side panel leaves the main buttons off, as BACK does, and
				// the side panel's toggle on.
				mainbtnEnable(sideImg.visible == false);
				mainButton[13].touchable = true;
			}
		});
		
		mainButton[19].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.googleSignIn();			
				
				googlePopup(false);
				// A popup over the side panel leaves the main buttons off, as BACK does, and
				// the side panel's toggle on.
				mainbtnEnable(sideImg.visible == false);
				mainButton[13].touchable = true;
			}
		});
		
		// Banner above the bottom bar; mainbtnEnable switches its touchability together with the
		// menu.
		newGameButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callHomepage();
			}
		});
	

		// Confirming calls GameActivity.nativeExit directly from the click.
		yesButton.setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.nativeExit();
			}
		});
		
		// Cancelling undoes each step that opened the prompt: prompt closed, menu unlocked,
		// nativeHideHalf called.
		noButton.setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				exitPopup(false);
				mainbtnEnable(true);
				GameActivity.nativeHideHalf();
			}
		});
		
		// All eight bottom-bar frames share one action, so a tap works whichever frame is showing.
		moreBtmAniButton[0].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreBtmAniButton[1].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreBtmAniButton[2].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreBtmAniButton[3].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreBtmAniButton[4].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreBtmAniButton[5].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreBtmAniButton[6].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreBtmAniButton[7].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		// The ten quit-prompt frames also share one action; exitPopup sets their touchability as a
		// group.
		moreExitAniButton[0].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[1].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[2].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[3].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[4].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[5].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[6].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[7].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[8].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		moreExitAniButton[9].setClickListener(new ClickListener() 
		{
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callEvvolia();
				
			}
		});
		
		// Passes a different package id to callMoregame than the button at index 12.
		newButton.setClickListener(new ClickListener()
		{
			@Override
			public void click(Actor actor, float x, float y)
			{
				if(bs.m_sound==0) Assets.selectSound.play();

				GameActivity.callMoregame("com.evvolia.bs_king2");
			}
		});
	}

	/**
	 * Clears the screen, draws the stage, then steps the frame counters; visibility changes made
	 * here show up on the next draw.
	 */
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
		
		
		if(msgLabel4 !=null  && msgLabel4.visible == true)	// exit popup open: animate its more-games button
		{
			mExitAniCnt ++;
			// Example: 37 gives mNum 3, so only frame 3 is visible; each frame holds for 10
			// renders, and after 99 the counter wraps to 0.
			if(mExitAniCnt<0 || mExitAniCnt>99)
			{
				mExitAniCnt=0;
			}
			mNum = mExitAniCnt/10;
			if(mNum < 0 || mNum > 9) mExitAniCnt=0;
			for(mX=0;mX<10;mX++)
			{
				
				if(mX==mNum) moreExitAniButton[mX].visible=true;
				else moreExitAniButton[mX].visible=false;	
			}

			
		}
		// Runs on every render, so the bottom-bar banner keeps animating under open overlays.
		mBtmAniCnt ++;
		if(mBtmAniCnt<0 || mBtmAniCnt>79) mBtmAniCnt=0;
		if(moreBtmAniButton[0] !=null)
		{
			// The counter's range of 0 to 79, divided by 10, gives frames 0 to 7; for example, 55
			// shows frame 5.
			mNum = mBtmAniCnt/10;
			if(mNum < 0 || mNum > 7) mExitAniCnt=0;
			for(mX=0;mX<8;mX++)
			{	
				if(mX==mNum) moreBtmAniButton[mX].visible=true; 
				else{ moreBtmAniButton[mX].visible=false; } 
			}
		}
			
		if(newImg !=null)
		{
			mNewAniCnt++;
			// Resetting far below the int limit keeps the counter from overflowing; the blink
			// phase can jump once at the reset.
			if(mNewAniCnt>10000000) mNewAniCnt=0;				
			
			// Cycle of 60 renders: 75 % 60 is 15, so the badge shows; 95 % 60 is 35, so it hides.
			if(mNewAniCnt % 60 < 30)
			{
				newImg.visible = true;
			}
			else
			{
				newImg.visible = false;
			}			
		}
	}

	@Override
	public void resize(int width, int height)
	{
		
	}

	@Override
	public void hide()
	{
		
	}

	@Override
	public void pause()
	{
		
	}

	/**
	 * Runs show() in full again: the stage is rebuilt, every overlay closes and the banner index
	 * advances.
	 */
	@Override
	public void resume()
	{
		show();
	}

	/**
	 * Leaves the stage in place; it is disposed only when show() replaces it.
	 */
	@Override
	public void dispose()
	{
	}

	@Override
	public boolean keyDown(int keycode)
	{
		
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	/**
	 * BACK closes the topmost overlay or, from the bare menu, opens the quit prompt, with the
	 * order of the checks setting that priority; other keys return false.
	 */
	@Override
	public boolean keyUp(int keycode)
	{
		boolean result = false;
		if(keycode == Keys.BACK) {
			// With the panel open, a prompt over it is closed alone and the menu stays locked; a
			// further BACK closes the panel and unlocks the menu.
			if(sideImg.visible == true) {
				if(popupImg.visible == true) {
					googlePopup(false);
				} else {
					sideWindowView(false);
					mainbtnEnable(true);
				}
			} else if(popupImg.visible == true) {
				if(mainButton[18].visible == true) {
					googlePopup(false);
					mainbtnEnable(true);
				} else if(yesButton.visible == true) {
					exitPopup(false);
					mainbtnEnable(true);
					GameActivity.nativeHideHalf();
				}
			} else {
				exitPopup(true);
				mainbtnEnable(false);
				GameActivity.nativeShowHalf();
			}
			// BACK is reported as handled in every branch.
			result = true;
		}
		return result;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}
	
	
	/**
	 * Shows or hides the side panel and its two list buttons; on opening it picks sign-out or
	 * sign-in from g_bGoogleSignIn, and on closing it hides both.
	 */
	void sideWindowView(boolean p_bView)
	{
		sideImg.visible = p_bView;
		
		mainButton[14].visible = p_bView;
		mainButton[14].touchable = p_bView;
		
		mainButton[15].visible = p_bView;
		mainButton[15].touchable = p_bView;
		
		if(p_bView)
		{
			if(GameActivity.g_bGoogleSignIn == true)
			{
				mainButton[16].visible = true;
				mainButton[16].touchable = true;

				mainButton[17].visible = false;
				mainButton[17].touchable = false;
			}
			else
			{
				mainButton[16].visible = false;
				mainButton[16].touchable = false;

				mainButton[17].visible = true;
				mainButton[17].touchable = true;
			}
		}
		else
		{
			mainButton[16].visible = false;
			mainButton[16].touchable = false;

			mainButton[17].visible = false;
			mainButton[17].touchable = false;
		}
	}
	
	/**
	 * Locks or unlocks the menu under an overlay through touchability alone; every button keeps
	 * its visibility.
	 */
	void mainbtnEnable(boolean p_bEnable)
	{
		for(int i = 0; i <14; i++)
		{
			// Index 4 is skipped so it keeps the untouchable state that show() gave it.
			if(i != 4)
				mainButton[i].touchable = p_bEnable;
		}
		
		// The loop has just set index 8 as well; this puts it back to untouchable.
		mainButton[8].touchable=false;
		
		for(int w=0;w<8;w++) moreBtmAniButton[w].touchable = p_bEnable;
		
		newGameButton.touchable = p_bEnable;
		
		// The loop made both sound buttons touchable, so on unlock they are set again from m_sound
		// and only the visible one reacts; on lock both stay untouchable.
		if(p_bEnable == true)
		{
			if(bs.m_sound ==0)
			{
				mainButton[6].visible = true;
				mainButton[6].touchable = true;
				
				mainButton[7].visible = false;
				mainButton[7].touchable = false;
			}
			else
			{
				mainButton[6].visible = false;
				mainButton[6].touchable = false;

				mainButton[7].visible = true;
				mainButton[7].touchable = true;
			}
		}
		newButton.touchable = p_bEnable;
	}
	/**
	 * Shows or hides the sign-in prompt: backing image, three text lines, close and sign-in
	 * buttons. It leaves the menu's touchability alone, so callers pair it with mainbtnEnable.
	 */
	void googlePopup(boolean p_bView)
	{
		popupImg.visible = p_bView;
		
		msgLabel1.visible = p_bView;
		msgLabel2.visible = p_bView;
		msgLabel3.visible = p_bView;
		
		mainButton[18].visible = p_bView;
		mainButton[18].touchable = p_bView;
		
		mainButton[19].visible = p_bView;
		mainButton[19].touchable = p_bView;
		
		// exitPopup lowers and shrinks the shared image, so opening this prompt restores y 220 and
		// full height.
		if(p_bView == true)
		{
			popupImg.y = 220;
			popupImg.scaleY = 1.0f;			
		}
	}

	/**
	 * Shows or hides the quit prompt with its text, buttons and banner frames; popupImg is shared
	 * with googlePopup.
	 */
	void exitPopup(boolean p_bView)
	{
		msgLabel4.visible = p_bView;
		msgLabel5.visible = p_bView;
		yesButton.visible = p_bView;
		noButton.visible = p_bView;
		yesButton.touchable=p_bView;
		noButton.touchable=p_bView;
		popupImg.visible = p_bView;
		
		// Opening lowers and shrinks the shared image and restarts the counter at 0, which matches
		// frame 0 being made visible below.
		if(p_bView == true)
		{
			popupImg.y = 50;
			popupImg.scaleY = 0.8f;
			mExitAniCnt=0;
		}
		// Frames 1 to 9 start hidden either way; render() reveals them in turn while msgLabel4 is
		// visible.
		for(int w=1;w<10;w++)
		{
			moreExitAniButton[w].visible = false;
			moreExitAniButton[w].touchable= p_bView;
		}

		moreExitAniButton[0].visible = p_bView;
		moreExitAniButton[0].touchable= p_bView;
	}
	
	public void facebookupdate()
	{
		
	}
}
