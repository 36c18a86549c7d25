// Stand-in for the early libGDX API: prefers the copy of a file made for the screen's resolution.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class ResolutionFileResolver implements FileHandleResolver {
	/** A screen size (portrait) and the name of the folder holding the files made for it. */
	public static class Resolution {
		private final int portraitWidth, portraitHeight;
		private final String suffix;

		public Resolution(int portraitWidth, int portraitHeight, String suffix) {
			this.portraitWidth = portraitWidth;
			this.portraitHeight = portraitHeight;
			this.suffix = suffix;
		}
	}

	private final FileHandleResolver baseResolver;
	private final Resolution[] descriptors;

	public ResolutionFileResolver(FileHandleResolver baseResolver, Resolution... descriptors) {
		this.baseResolver = baseResolver;
		this.descriptors = descriptors;
	}

	/** "dir/suffix/name" of the best matching resolution where that exists, else the file itself. */
	@Override
	public FileHandle resolve(String fileName) {
		FileHandle original = baseResolver.resolve(fileName);
		String dir = original.parent().path();
		String suffix = choose().suffix;
		FileHandle handle = baseResolver.resolve((dir.isEmpty() ? "" : dir + "/") + suffix + "/" + original.name());
		return handle.exists() ? handle : original;
	}

	/** The resolution nearest to the screen's size, the screen taken upright. */
	private Resolution choose() {
		int width = Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		int height = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Resolution best = descriptors[0];
		for (Resolution r : descriptors) {
			int distance = Math.abs(r.portraitWidth - width) + Math.abs(r.portraitHeight - height);
			if (distance < Math.abs(best.portraitWidth - width) + Math.abs(best.portraitHeight - height))
				best = r;
		}
		return best;
	}
}
