/*
 * Builds an eight-row level-select screen on a 480 by 800 stage, and rebuilds it from scratch each
 * time the screen is shown. Each row stacks a visible "mode1" button, a "mode0" button that is
 * shown only for rows below bs.m_mode, and a "TOP n" label. Clicking a row that is allowed plays
 * the select sound unless sound is off, stores the row number in bs.touchmode and posts message 0
 * to the handler. It then fades the stage out for half a second and switches to bs.stageScreen.
 * The back key instead sets a flag that render acts on about twenty frames later by switching to
 * bs.mainScreen.
 */
package com.evvolia.ui;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.evvolia.bubbleking.GameActivity;

/**
 * Serves as its own input processor as well, so it can catch the back key that the stage does not
 * handle.
 */
public class ModeScreen implements Screen, InputProcessor  {
	public Stage stage;

	Image[] background = new Image[2];
	/**
	 * Slots 0 to 7 hold the "mode0" buttons that carry the click listeners and are shown per
	 * unlocked row. Slots 8 to 15 hold the "mode1" buttons drawn beneath them at the same
	 * positions.
	 */
	ImageButton[] modeButton = new ImageButton[16];
	Label[] modeLabel = new Label[8];
	Button newGameButton;
	public Handler handler; 	
	Vector2 point;    
	/**
	 * Set by the back key. While it is true, render counts frames in CallCount and switches
	 * screens once the count passes 20.
	 */
	boolean bCallMenu = false;
	int CallCount = 0;
    BubbleShooter bs;
    SpriteBatch batch;
    public ModeScreen(BubbleShooter bs,  SpriteBatch batch) {
		this.bs = bs;
		this.batch = batch;
		// The handler is taken from bs once, at construction, and every row click posts its
		// message to this handler.
		handler = bs.handler;	
	}
	@Override
	public boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keyCode) {
		boolean processed = false;
		// Only BACK is consumed here, and returning true marks it handled. Any other key reports
		// false.
		if (keyCode == Keys.BACK) { 

			GameActivity.nativeShowInterstitialAd();
			// Resetting the counter makes a second back press restart the full delay rather than
			// continue a delay already running.
			CallCount = 0;
			bCallMenu= true;
			processed = true;
		}
		return processed;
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

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Acting before drawing lets the running fade actions set the alpha that this frame is
		// drawn with.
		stage.act(delta);
		stage.draw();  	

		// return to the main screen a few frames after the back key
		if( bCallMenu == true)
		{
			CallCount++;
			// The counter is zeroed by keyUp and rises once per frame, so the switch happens on
			// the 21st render after the press. Both values are reset first, so the flag does not
			// fire again when this screen is next rendered.
			if( CallCount > 20)
			{
				CallCount = 0;
				bCallMenu = false;
				bs.setScreen(bs.mainScreen);
			}
		}
	}

	@Override
	public void resize(int width, int height) {

		
	}

	@Override
	public void resume() {



		
	}

	@Override
	public void show() {
		
    	// The old stage and all its actors and listeners are dropped, so a repeated show builds a
    	// new screen instead of adding duplicates.
    	if (stage != null)
    		stage.dispose();
    	// All positions below are in this fixed 480 by 800 coordinate space.
    	stage = new Stage( 480f , 800f ,      true   );
    	Gdx.input.setInputProcessor( this );    	
    	
    	
        // The two background halves are stacked vertically, one at y 400 and one at y 0.
        float p[][] = {
        		 { 0,400},{ 0,  0}
        		
        };
        
        for (int i=0;i < 2;i++) {                
            
                 // The region name joins "bg", bs.bgrnd and the index. For example, a bgrnd of 2
                 // looks up "bg20" and "bg21".
                 background[i] = new Image( bs.assets.atlas.findRegion("bg"+bs.bgrnd+i)  );
                 
                 background[i].x = p[i][0];
                 background[i].y = p[i][1];
                 


                 stage.addActor( background[i] );
                
         }
         
         
         
         // These are the top-left row positions, measured from the top of the screen and spaced 89
         // apart, from 84 down to 707. pb places the "mode0" buttons and labels, and pBTpos places
         // the "mode1" buttons.
         float pb[][] = {
        		 
        		 { 125,84},{ 125,173},{ 125,262},{ 125,351},{ 125,440},{ 125,529},{ 125,618},{ 125,707}
        };

         float pBTpos[][] = {
        		 
        		 { 125,84},{ 125,173},{ 125,262},{ 125,351},{ 125,440},{ 125,529},{ 125,618},{ 125,707}
        };
        
        // These are added to the stage first, so they draw underneath the "mode0" buttons and
        // labels that share their positions.
        for (int i=0;i < 8;i++) {                
               
                 modeButton[i+8] = new ImageButton( bs.assets.atlas.findRegion("mode1"));
                 
                 modeButton[i+8].x = pBTpos[i][0];
                 // Converts a top-down position to the stage's bottom-up y, which is the row's
                 // lower edge. For example, row 0 with a region height h gets y = 800 - 84 - h =
                 // 716 - h.
                 modeButton[i+8].y = 800 - pBTpos[i][1] -  modeButton[i+8].getImage().getRegion().getRegionHeight(); 
                 
                 modeButton[i+8].visible = true;

                 
                 stage.addActor( modeButton[i+8] );
                 
         }
         
        
        for (int i=0;i < 8;i++) {                
            
                 modeButton[i] = new ImageButton( bs.assets.atlas.findRegion("mode0"));
                 
                 modeButton[i].x = pb[i][0];
                 modeButton[i].y = 800 - pb[i][1] -  modeButton[i].getImage().getRegion().getRegionHeight();              
                 
                 // Starts hidden. The block that follows the labels reveals the first bs.m_mode of
                 // these buttons.
                 modeButton[i].visible = false;

                 
                 stage.addActor( modeButton[i] );
                
         }
 		// The font is shared through Assets, so this doubled scale stays on it after this screen
 		// too.
 		Assets.gtFont.setScale(2);
    	
        for (int i=0;i < 8;i++) {                
        	Color col;
        	// Rows whose index is below bs.m_mode get white text and the rest get black. For
        	// example, with m_mode 3, rows 0 to 2 are white and rows 3 to 7 are black, and with
        	// m_mode 0 or less every row is black.
        	if( (bs.m_mode-1)>=i )
        		col = Color.WHITE;
        	else
        		col = Color.BLACK;        	
                 modeLabel[i] = new Label("TOP "+(i+1), new Label.LabelStyle(Assets.gtFont, col));
                 
                 // The label box is 243 by 92 and sits at the same origin as the row's button, so
                 // the centred text lands over that button.
                 modeLabel[i].width = 243;
                 modeLabel[i].height = 92;
                 // centred text
                 modeLabel[i].setAlignment(1);                  
                 
                 modeLabel[i].x = pb[i][0];
                 // Uses the height of the "mode0" button so that the label's lower edge matches
                 // that button's y.
                 modeLabel[i].y = 800 - pb[i][1] -  modeButton[i].getImage().getRegion().getRegionHeight();
                 

                 stage.addActor( modeLabel[i] );
                
         }
        
        // For bs.m_mode n from 1 to 8, this reveals buttons 0 to n-1. Any other value leaves all
        // of them hidden.
        if( bs.m_mode == 1 ){
        	modeButton[0].visible = true; }
        if( bs.m_mode == 2 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;	}
        if( bs.m_mode == 3 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;
        	modeButton[2].visible = true;	}
        if( bs.m_mode == 4 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;
        	modeButton[2].visible = true;
        	modeButton[3].visible = true;	}
        if( bs.m_mode == 5 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;
        	modeButton[2].visible = true;
        	modeButton[3].visible = true;
        	modeButton[4].visible = true;}
        if( bs.m_mode == 6 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;
        	modeButton[2].visible = true;
        	modeButton[3].visible = true;
        	modeButton[4].visible = true;
        	modeButton[5].visible = true;	}
        if( bs.m_mode == 7 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;
        	modeButton[2].visible = true;
        	modeButton[3].visible = true;
        	modeButton[4].visible = true;
        	modeButton[5].visible = true;
        	modeButton[6].visible = true;	}
        if( bs.m_mode == 8 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;
        	modeButton[2].visible = true;
        	modeButton[3].visible = true;
        	modeButton[4].visible = true;
        	modeButton[5].visible = true;
        	modeButton[6].visible = true;
        	modeButton[7].visible = true;	}         
         
        // The stage comes first, so buttons get touches before this screen does. Only events the
        // stage leaves unhandled, such as BACK, reach keyUp.
        InputMultiplexer _inputMultiplexer = new InputMultiplexer ( );

        _inputMultiplexer.addProcessor ( stage );

        _inputMultiplexer.addProcessor ( this );          

        Gdx.input.setInputProcessor ( _inputMultiplexer );
	
	// Row 1 has no bs.m_mode check, so its action runs on every click.
	modeButton[0].setClickListener( new ClickListener(){
		public void click( Actor actor, float x, float y){
			
				if( bs.m_sound == 0 )
					 Assets.selectSound.play();				
				bs.touchmode = 1;		
			
				// The message is posted on the click itself, half a second before the screen
				// switch.
				Message msg = Message.obtain(handler, 0);   
		    	handler.sendMessage(msg);
		    	
				// The screen switches inside the completion listener, so the change waits until
				// the 0.5 second fade-out has finished.
				stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
					public void completed(Action action) {
						bs.setScreen(bs.stageScreen);
					}					
				}));
			}
		
    });
	
	modeButton[1].setClickListener( new ClickListener(){
		public void click(Actor actor, float x, float y){
			
			// From this row on, row n reacts only when bs.m_mode is at least n. Otherwise the
			// click does nothing.
			if( bs.m_mode >= 2 ){ 	
				
				if( bs.m_sound == 0 )
			    	 Assets.selectSound.play();				
				bs.touchmode = 2;
			
				Message msg = Message.obtain(handler, 0);   
			    handler.sendMessage(msg);
			    
				  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
						public void completed(Action action) {
							bs.setScreen(bs.stageScreen);
						}					
					}));
			}
			
		}
		
    }); 
	
modeButton[2].setClickListener( new ClickListener(){
		public void click(Actor actor, float x, float y){
						
			if( bs.m_mode >= 3){ 		
												
				if( bs.m_sound == 0 )
			    	 Assets.selectSound.play();				
				bs.touchmode = 3;		

			    Message msg = Message.obtain(handler, 0);   
			    handler.sendMessage(msg);
			    
				  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
						public void completed(Action action) {
							bs.setScreen(bs.stageScreen);
						}					
					}));
			}
    }});

modeButton[3].setClickListener( new ClickListener(){
	public void click(Actor actor, float x, float y){
					
		if( bs.m_mode >= 4){ 		
			
			if( bs.m_sound == 0 )
		    	 Assets.selectSound.play();
			bs.touchmode = 4;

			Message msg = Message.obtain(handler, 0);   
		    handler.sendMessage(msg);
		    
			  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
				public void completed(Action action) {
					bs.setScreen(bs.stageScreen);
				}					
		    }));
		}

}});


modeButton[4].setClickListener( new ClickListener(){
	public void click(Actor actor, float x, float y){
				
		if(bs.m_mode >= 5){ 		
			
			if( bs.m_sound == 0 )
		    	 Assets.selectSound.play();
			
			bs.touchmode = 5;

			Message msg = Message.obtain(handler, 0);   
		    handler.sendMessage(msg);
		    
			  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
					public void completed(Action action) {
						bs.setScreen(bs.stageScreen);
					}					
				}));
		}
}});

modeButton[5].setClickListener( new ClickListener(){
	public void click(Actor actor, float x, float y){
							
		if( bs.m_mode >= 6){
			
			if( bs.m_sound == 0 )
		    	 Assets.selectSound.play();
			bs.touchmode = 6;

			Message msg = Message.obtain(handler, 0);   
		    handler.sendMessage(msg);
		    
			  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
					public void completed(Action action) {
						bs.setScreen(bs.stageScreen);
					}					
				}));
		}
}});

modeButton[6].setClickListener( new ClickListener(){
	public void click(Actor actor, float x, float y){
		
		
		if( bs.m_mode >= 7){ 							

			if( bs.m_sound == 0 )
				  Assets.selectSound.play();				
			bs.touchmode = 7;
			

			Message msg = Message.obtain(handler, 0);   
		    handler.sendMessage(msg);
		    
			  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
					public void completed(Action action) {
						bs.setScreen(bs.stageScreen);
					}					
				}));
		}

}});

modeButton[7].setClickListener( new ClickListener(){
	public void click(Actor actor, float x, float y){
		

		if( bs.m_mode >= 8){ 

			if( bs.m_sound == 0 )
		    	 Assets.selectSound.play();				
			bs.touchmode = 8;

			Message msg = Message.obtain(handler, 0);   
		    handler.sendMessage(msg);
		    
			  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
					public void completed(Action action) {
						bs.setScreen(bs.stageScreen);
					}					
				}));
		}

}});

    // Every freshly built stage fades in over 1.5 seconds after its actors and listeners are set
    // up.
    stage.getRoot().action(FadeIn.$(1.5f));

	}
	


}
