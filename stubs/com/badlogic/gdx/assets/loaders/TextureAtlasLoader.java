// Stand-in for the early libGDX API: loads a TextureAtlas from the pack file its resolver finds.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class TextureAtlasLoader implements AssetLoader<TextureAtlas> {
	private final FileHandleResolver resolver;

	public TextureAtlasLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	@Override
	public TextureAtlas load(String fileName) {
		return new TextureAtlas(resolver.resolve(fileName));
	}
}
