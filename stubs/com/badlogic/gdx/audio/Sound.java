// Stand-in for the early libGDX API: a short sound; its file must exist, playing it is silent.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	private long nextId;

	public Sound(FileHandle file) {
		if (!file.exists())
			throw new RuntimeException("Sound file not found: " + file.path());
	}

	/** Plays nothing; returns the id of this playing instance. */
	public long play() {
		return nextId++;
	}
}
