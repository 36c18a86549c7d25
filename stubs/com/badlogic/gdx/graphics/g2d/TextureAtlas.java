// Stand-in for the early libGDX API: the regions of a texture packer atlas, read from its pack file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	/** A named region of an atlas page. */
	public static class AtlasRegion extends TextureRegion {
		public final String name;

		public AtlasRegion(String name, int width, int height) {
			super(width, height);
			this.name = name;
		}
	}

	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	/**
	 * Reads a pack file in the text atlas format: for each page a blank line, the page image's
	 * file name and the page's "key: value" lines; then each region's name on a line of its own,
	 * followed by its indented "key: value" lines, one of which is "size: width, height". Every
	 * page image must exist in the pack file's directory.
	 */
	public TextureAtlas(FileHandle packFile) {
		String[] lines = new String(packFile.readBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\r?\n");
		boolean pageNext = true;
		String regionName = null;
		int[] regionSize = null;
		for (String line : lines) {
			if (line.trim().isEmpty()) {
				pageNext = true;
				continue;
			}
			boolean indented = Character.isWhitespace(line.charAt(0));
			if (indented) {
				if (regionName == null)
					throw new RuntimeException("Atlas " + packFile.path() + ": a value outside a region: " + line);
				String[] keyValue = line.trim().split(":", 2);
				if (keyValue[0].trim().equals("size"))
					regionSize = parseSize(packFile, keyValue);
				continue;
			}
			// A line at the left edge ends the region before it.
			addRegion(packFile, regionName, regionSize);
			regionName = null;
			regionSize = null;
			if (pageNext) {
				FileHandle image = packFile.parent().child(line.trim());
				if (!image.exists())
					throw new RuntimeException("Atlas " + packFile.path() + ": page image not found: " + image.path());
				pageNext = false;
			} else if (!line.contains(":")) {
				regionName = line.trim();
			}
		}
		addRegion(packFile, regionName, regionSize);
	}

	private static int[] parseSize(FileHandle packFile, String[] keyValue) {
		try {
			String[] values = keyValue[1].split(",");
			return new int[] { Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim()) };
		} catch (RuntimeException e) {
			throw new RuntimeException("Atlas " + packFile.path() + ": bad size: " + keyValue[1], e);
		}
	}

	private void addRegion(FileHandle packFile, String name, int[] size) {
		if (name == null)
			return;
		if (size == null)
			throw new RuntimeException("Atlas " + packFile.path() + ": region without a size: " + name);
		regions.add(new AtlasRegion(name, size[0], size[1]));
	}

	/** The first region of that name, or null. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name))
				return region;
		return null;
	}

	/** A new sprite sized as the named region, or null when there is no such region. */
	public Sprite createSprite(String name) {
		AtlasRegion region = findRegion(name);
		return region == null ? null : new Sprite(region);
	}

	/** Would free the page textures; there are none here. */
	public void dispose() {
	}
}
