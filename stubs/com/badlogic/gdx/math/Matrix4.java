// Stand-in for the early libGDX API: a 4x4 matrix; here only a holder for a camera's combined matrix.
package com.badlogic.gdx.math;

public class Matrix4 {
}
