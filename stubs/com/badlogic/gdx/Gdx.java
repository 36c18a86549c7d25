// Stand-in for the early libGDX API: static access to the modules, set by the backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL20 gl;
}
