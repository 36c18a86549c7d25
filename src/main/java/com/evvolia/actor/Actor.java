/*
 * Base for game objects: it holds the Box2D world, the shared sprite atlas, an optional body and
 * fixture, a sprite, a position, a size, a name string and offsets, plus a per-frame update that
 * does nothing until a subclass overrides it.
 */
package com.evvolia.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.evvolia.bubbleking.Assets;

public abstract class Actor {
	public World world;
	public TextureAtlas atlas;
	public TextureAtlas.AtlasRegion mAtlas;
	public Animation mAnim;
	public boolean isDead = false;
	public Body body = null;
	public BodyDef bodydef = null;
	public Fixture fixture;
	public Sprite mSprite;
	public Vector2 position;
	public float width,height;
	public String name;
	public float xOffset;
	public float yOffset;

	public Actor(World mWorld) {
		world = mWorld;
		position = new Vector2();
		// The atlas is copied when the object is built, so Assets.setAtlas must have run first or
		// this field stays null.
		atlas = Assets.atlas;
	}

	public void update(float deltaTime, float stateTime, float scale) {
	}
}
