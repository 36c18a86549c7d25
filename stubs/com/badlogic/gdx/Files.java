// Stand-in for the early libGDX API: the files module.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	/** A file of the application's internal (packaged) assets. */
	FileHandle internal(String path);
}
