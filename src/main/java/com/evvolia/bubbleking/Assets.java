/*
 * Static registry of the game's fonts, texture atlases and sounds, all loaded through one libGDX
 * AssetManager. create builds the manager and gives texture atlases a resolver that tries a
 * 480x800 folder variant before the plain path, then queues every file. The caller must let the
 * manager finish loading before calling setAtlas, which copies the loaded assets into the static
 * fields other classes read. dispose releases them.
 */
package com.evvolia.bubbleking;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {

	public static AssetManager manager;
	public static BitmapFont gtFont,gtFont2,gtFont3;

	public static TextureAtlas atlas,atlas2,atlas3,atlas4,atlas5;
	public static Sound[] eSound=new Sound[8];
	
	public static Sound selectSound;
	public static Sound ballhitSnd;
	public static Sound ballbombSnd;
	public static Sound balljumpSnd;
	public static Sound gameoverSound;
	public static Sound clearSound;
	public static Sound medSound;
	public static Sound medLSound;
	public static Sound startSound;
	public static Sound poweredUp;
	public static Sound edgeSound;
	public static Sound dieSound;
	public  void create() {
		Resolution defaultResolution = new Resolution(480, 800, ".480x800");

		FileHandleResolver resolver = new InternalFileHandleResolver(); 
        Resolution[] tmp = { defaultResolution };
        // With only one resolution listed it is always the best match, and a missing variant falls
        // back to the original path.
        FileHandleResolver fileResolver = new ResolutionFileResolver(resolver,
                tmp);  

		manager = new AssetManager();
		// Only atlases use this resolver; fonts and sounds go through the manager's default
		// internal-file resolver.
		manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(fileResolver));
		
		load();
	}
	public static final String TELECOM = "AND";

	
	private void load() {

		// An empty manager reports progress 1, so this guard queues the files on a fresh manager
		// and skips queueing while a load is still running.
		if (manager.getProgress() >= 1) {

			manager.load("data/gt.fnt", BitmapFont.class);
			manager.load("data/gt2.fnt", BitmapFont.class);
			manager.load("data/gt3.fnt", BitmapFont.class);

			manager.load("data/pack", TextureAtlas.class);
			manager.load("data/pack2", TextureAtlas.class);
			manager.load("data/pack3", TextureAtlas.class);
			manager.load("data/pack4", TextureAtlas.class);
			manager.load("data/pack5", TextureAtlas.class);
			
			// Queues snd0.ogg through snd7.ogg, one for each of the eight slots in eSound.
			for (int i=0;i<=7;i++)
			{
				manager.load("data/snd"+i+".ogg", Sound.class);
			}
			
			manager.load("data/select.ogg", Sound.class);
			manager.load("data/ballhit.ogg", Sound.class);
			manager.load("data/ballbomb.ogg", Sound.class);
			manager.load("data/balljump.ogg", Sound.class);
			manager.load("data/gameover.ogg", Sound.class);
			manager.load("data/clear.ogg", Sound.class);

			
		}
	}

	// called once all assets are loaded
	public void setAtlas() {
		manager.getProgress();
		
		// get throws if an asset has not finished loading, so this must run only after the manager
		// reports completion.
		gtFont = manager.get("data/gt.fnt", BitmapFont.class);
		gtFont2 = manager.get("data/gt2.fnt", BitmapFont.class);
		gtFont3 = manager.get("data/gt3.fnt", BitmapFont.class);

		
		atlas = manager.get("data/pack", TextureAtlas.class);
		atlas2 = manager.get("data/pack2", TextureAtlas.class);
		atlas3 = manager.get("data/pack3", TextureAtlas.class);
		atlas4 = manager.get("data/pack4", TextureAtlas.class);
		atlas5 = manager.get("data/pack5", TextureAtlas.class);
		
		
		for ( int i=0; i<=7; i++ ) {
			eSound[i] = manager.get("data/snd"+i+".ogg", Sound.class);
		}
		
		selectSound = manager.get("data/select.ogg", Sound.class);
		ballhitSnd  = manager.get("data/ballhit.ogg", Sound.class);	
		ballbombSnd  = manager.get("data/ballbomb.ogg", Sound.class);	
		balljumpSnd  = manager.get("data/balljump.ogg", Sound.class);	
		gameoverSound  = manager.get("data/gameover.ogg", Sound.class);
		clearSound  = manager.get("data/clear.ogg", Sound.class);
		

	}

	public void dispose() {

		atlas.dispose();
		// Unloads everything the manager still holds, after which the static fields point at
		// released resources.
		manager.dispose();

	}

}
