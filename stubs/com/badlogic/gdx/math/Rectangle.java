// Stand-in for the early libGDX API: a rectangle; the game only declares a field of this type.
package com.badlogic.gdx.math;

public class Rectangle {
}
