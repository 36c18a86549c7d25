/*
 * Builds a two-row variant of the level-select screen that is driven by bs.m_mode2 and
 * bs.touchmode2 and leads to bs.stageScreen2. Each show disposes the previous stage and builds the
 * rows again: "mode1" buttons underneath, "mode0" buttons shown for unlocked rows, and "TOP n"
 * labels on top. A permitted click plays the select sound unless sound is off, records the row,
 * posts message 0 to the handler, and switches screens after a 0.5 second fade-out. The back key
 * leads back to bs.mainScreen after the same delay of about twenty frames that render counts.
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

public class ModeScreen2 implements Screen, InputProcessor  {
	public Stage stage;

	Image[] background = new Image[2];
	/**
	 * Slots 0 and 1 hold the clickable "mode0" buttons, and slots 2 and 3 hold the "mode1" buttons
	 * beneath them.
	 */
	ImageButton[] modeButton = new ImageButton[4];
	Label[] modeLabel = new Label[4];
	Button newGameButton;
	public Handler handler; 	
	Vector2 point;    
	/**
	 * Set by the back key and counted down by render through CallCount.
	 */
	boolean bCallMenu = false;
	int CallCount = 0;
    BubbleShooter bs;
    SpriteBatch batch;
    public ModeScreen2(BubbleShooter bs,  SpriteBatch batch) {
		this.bs = bs;
		this.batch = batch;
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
		if (keyCode == Keys.BACK) { 

			// The counter is reset here as well, so a repeated back press restarts the delay.
			GameActivity.nativeShowInterstitialAd();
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
		stage.act(delta);
		stage.draw();  	

		// return to the main screen a few frames after the back key
		if( bCallMenu == true)
		{
			CallCount++;
			// Switches on the 21st frame after the back press, then clears both fields.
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
		
    	// Disposing the previous stage means each show starts from an empty stage.
    	if (stage != null)
    		stage.dispose();
    	stage = new Stage( 480f , 800f ,      true   );
    	Gdx.input.setInputProcessor( this );    	
    	
    	
        float p[][] = {
        		 { 0,400},{ 0,  0}
        		
        };
        
        for (int i=0;i < 2;i++) {                
            
                 // The region name is "bg" followed by bs.bgrnd and the index, as in the eight-row
                 // screen.
                 background[i] = new Image( bs.assets.atlas.findRegion("bg"+bs.bgrnd+i)  );
                 
                 background[i].x = p[i][0];
                 background[i].y = p[i][1];
                 
                 stage.addActor( background[i] );
                
         }
         
         
         
         // These are the two top-down row positions, placed 89 apart at 322 and 411.
         float pb[][] = {
        		 
        		 { 125,322},{ 125,411}
        };

         float pBTpos[][] = {
        		 
        		 { 125,322},{ 125,411}
        };
        
        for (int i=0;i < 2;i++) {                
               
                 modeButton[i+2] = new ImageButton( bs.assets.atlas.findRegion("mode1"));
                 
                 modeButton[i+2].x = pBTpos[i][0];
                 // Converts to a bottom-up y. For example, row 0 with region height h gets y = 800
                 // - 322 - h = 478 - h.
                 modeButton[i+2].y = 800 - pBTpos[i][1] -  modeButton[i+2].getImage().getRegion().getRegionHeight();
                 
                 modeButton[i+2].visible = true;
                 
                 stage.addActor( modeButton[i+2] );
                 
         }
         
        
        for (int i=0;i < 2;i++) {                
            
                 modeButton[i] = new ImageButton( bs.assets.atlas.findRegion("mode0"));
                 
                 modeButton[i].x = pb[i][0];
                 modeButton[i].y = 800 - pb[i][1] -  modeButton[i].getImage().getRegion().getRegionHeight();              
                 
                 // Hidden until the check on bs.m_mode2 that follows the labels.
                 modeButton[i].visible = false;

                 
                 stage.addActor( modeButton[i] );
                
         }
 		Assets.gtFont.setScale(2);
    	
        for (int i=0;i < 2;i++) {                
                 // Labels are white here whatever bs.m_mode2 is. Only the "mode0" buttons show
                 // which rows are unlocked.
                 modeLabel[i] = new Label("TOP "+(i+1) , new Label.LabelStyle(Assets.gtFont, Color.WHITE));
                 
                 modeLabel[i].width = 243;
                 modeLabel[i].height = 92;
                 // centred text
                 modeLabel[i].setAlignment(1);                  
                 
                 modeLabel[i].x = pb[i][0];
                 // The label shares the origin of its "mode0" button, so its centred text sits
                 // over that button.
                 modeLabel[i].y = 800 - pb[i][1] -  modeButton[i].getImage().getRegion().getRegionHeight();
                 
           
                 stage.addActor( modeLabel[i] );
                
         }
        
        // An m_mode2 of 1 shows button 0, and 2 shows both. Any other value leaves both hidden.
        if( bs.m_mode2 == 1 ){
        	modeButton[0].visible = true; }
        if( bs.m_mode2 == 2 ){
        	modeButton[0].visible = true;
        	modeButton[1].visible = true;	}

        InputMultiplexer _inputMultiplexer = new InputMultiplexer ( );

        // The stage is checked first, and this screen only receives what the stage does not
        // handle, such as BACK.
        _inputMultiplexer.addProcessor ( stage );

        _inputMultiplexer.addProcessor ( this );          

        Gdx.input.setInputProcessor ( _inputMultiplexer );
	
	// Row 1 is not gated by bs.m_mode2, so its action runs on every click.
	modeButton[0].setClickListener( new ClickListener(){
		public void click( Actor actor, float x, float y){
			
			if( bs.m_sound == 0 )
				 Assets.selectSound.play();				
			bs.touchmode2 = 1;		
		
			Message msg = Message.obtain(handler, 0);   
	    	handler.sendMessage(msg);
	    	
			stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
				public void completed(Action action) {
					// This screen leads to stageScreen2, and it goes there only after the
					// half-second fade has completed.
					bs.setScreen(bs.stageScreen2);
				}					
			}));
			
		}
		
    });
	
	modeButton[1].setClickListener( new ClickListener(){
		public void click(Actor actor, float x, float y){
			
			// Row 2 reacts only when bs.m_mode2 is at least 2.
			if( bs.m_mode2 >= 2 ){ 	
				
				if( bs.m_sound == 0 )
			    	 Assets.selectSound.play();				
				bs.touchmode2 = 2;
			
				Message msg = Message.obtain(handler, 0);   
			    handler.sendMessage(msg);
			    
				  stage.getRoot().action( FadeOut.$(0.5f).setCompletionListener( new OnActionCompleted() {
						public void completed(Action action) {
							bs.setScreen(bs.stageScreen2);
						}					
					}));
			}
			
		}
		
    }); 


    // Each rebuilt stage fades in over 1.5 seconds.
    stage.getRoot().action(FadeIn.$(1.5f));

	}
	


}
