// Stand-in for the early libGDX API: queues assets and loads them one per update() call.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class AssetManager {
	private static class Queued {
		final String fileName;
		final Class<?> type;

		Queued(String fileName, Class<?> type) {
			this.fileName = fileName;
			this.type = type;
		}
	}

	private final Map<Class<?>, AssetLoader<?>> loaders = new HashMap<Class<?>, AssetLoader<?>>();
	private final ArrayDeque<Queued> queue = new ArrayDeque<Queued>();
	private final Map<String, Object> assets = new HashMap<String, Object>();

	/** Internal files by default: fonts, sounds and atlases. */
	public AssetManager() {
		final FileHandleResolver internal = new InternalFileHandleResolver();
		setLoader(BitmapFont.class, fileName -> new BitmapFont(internal.resolve(fileName)));
		setLoader(Sound.class, fileName -> new Sound(internal.resolve(fileName)));
		setLoader(TextureAtlas.class, new TextureAtlasLoader(internal));
	}

	public synchronized <T> void setLoader(Class<T> type, AssetLoader<T> loader) {
		loaders.put(type, loader);
	}

	/** Queues the asset, unless it is loaded or queued already. */
	public synchronized <T> void load(String fileName, Class<T> type) {
		if (assets.containsKey(fileName))
			return;
		for (Queued q : queue)
			if (q.fileName.equals(fileName))
				return;
		queue.add(new Queued(fileName, type));
	}

	/**
	 * Loads the next queued asset; a file that is missing or can't be read makes it throw.
	 * Returns true when nothing is left to load.
	 */
	public synchronized boolean update() {
		Queued next = queue.poll();
		if (next == null)
			return true;
		AssetLoader<?> loader = loaders.get(next.type);
		if (loader == null)
			throw new RuntimeException("No loader for type: " + next.type.getSimpleName());
		try {
			assets.put(next.fileName, loader.load(next.fileName));
		} catch (RuntimeException e) {
			throw new RuntimeException("Couldn't load asset: " + next.fileName, e);
		}
		return queue.isEmpty();
	}

	/** Loaded / (loaded + queued); 1 when nothing is queued. */
	public synchronized float getProgress() {
		if (queue.isEmpty())
			return 1;
		return assets.size() / (float) (assets.size() + queue.size());
	}

	public synchronized <T> T get(String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (!type.isInstance(asset))
			throw new RuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	/** Unloads everything and empties the queue. */
	public synchronized void dispose() {
		for (Object asset : assets.values())
			if (asset instanceof TextureAtlas)
				((TextureAtlas) asset).dispose();
		assets.clear();
		queue.clear();
	}
}
