// Stand-in for the early libGDX API: a frame animation; the game only declares a field of this type.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
}
