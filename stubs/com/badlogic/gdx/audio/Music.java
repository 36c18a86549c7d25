// Stand-in for the early libGDX API: streamed music; the game only declares a field of this type.
package com.badlogic.gdx.audio;

public interface Music {
}
