// Stand-in for the early libGDX API: the GL 2.0 interface; it has the same calls as GL10 here.
package com.badlogic.gdx.graphics;

public interface GL20 extends GL10 {
}
