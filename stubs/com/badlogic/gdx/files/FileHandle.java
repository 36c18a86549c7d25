// Stand-in for the early libGDX API: an internal file, i.e. one of the app's Android assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;
	private final AssetManager assets;

	/** The asset at this path ("data/pack"), read through the given Android asset manager. */
	public FileHandle(String path, AssetManager assets) {
		this.path = path;
		this.assets = assets;
	}

	public String path() {
		return path;
	}

	/** The last part of the path. */
	public String name() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** The directory holding this file ("" for the assets' top). */
	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		return new FileHandle(slash < 0 ? "" : path.substring(0, slash), assets);
	}

	public FileHandle child(String name) {
		return new FileHandle(path.isEmpty() ? name : path + "/" + name, assets);
	}

	/** True when the asset can be opened. */
	public boolean exists() {
		try {
			assets.open(path).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public byte[] readBytes() {
		try (InputStream in = assets.open(path)) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}
}
