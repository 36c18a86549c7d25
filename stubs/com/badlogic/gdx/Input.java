// Stand-in for the early libGDX API: the input module (which processor gets the events, back key catching).
package com.badlogic.gdx;

public interface Input {
	class Keys {
		public static final int BACK = 4;
	}

	void setInputProcessor(InputProcessor processor);

	/** While set, the BACK key goes to the input processor instead of the system. */
	void setCatchBackKey(boolean catchBack);
}
