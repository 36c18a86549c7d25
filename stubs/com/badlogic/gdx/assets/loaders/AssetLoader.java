// Stand-in for the early libGDX API: loads one type of asset for the AssetManager.
package com.badlogic.gdx.assets.loaders;

public interface AssetLoader<T> {
	/** Loads the asset of that file name; throws when it can't. */
	T load(String fileName);
}
