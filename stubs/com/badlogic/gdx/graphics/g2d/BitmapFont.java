// Stand-in for the early libGDX API: a bitmap font read from a text BMFont (.fnt) file; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
	public enum HAlignment {
		LEFT, CENTER, RIGHT
	}

	private static final Pattern LINE_HEIGHT = Pattern.compile("\\blineHeight=(\\d+)");
	private static final Pattern PAGE_FILE = Pattern.compile("\\bfile=\"([^\"]*)\"");

	private final float lineHeight;
	private float scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);

	/**
	 * Reads the font file's "common" line for the line height and checks that each page image
	 * ("page id=.. file=\"..\"") exists next to the font file.
	 */
	public BitmapFont(FileHandle fontFile) {
		Integer height = null;
		int pages = 0;
		for (String line : new String(fontFile.readBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
			if (line.startsWith("common ")) {
				Matcher m = LINE_HEIGHT.matcher(line);
				if (m.find())
					height = Integer.valueOf(m.group(1));
			} else if (line.startsWith("page ")) {
				Matcher m = PAGE_FILE.matcher(line);
				if (!m.find())
					throw new RuntimeException("Font " + fontFile.path() + ": page without a file: " + line);
				FileHandle image = fontFile.parent().child(m.group(1));
				if (!image.exists())
					throw new RuntimeException("Font " + fontFile.path() + ": page image not found: " + image.path());
				pages++;
			}
		}
		if (height == null)
			throw new RuntimeException("Font " + fontFile.path() + ": no common lineHeight");
		if (pages == 0)
			throw new RuntimeException("Font " + fontFile.path() + ": no page");
		lineHeight = height;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** The distance between two lines of text: the file's line height times the y scale. */
	public float getLineHeight() {
		return lineHeight * scaleY;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void drawMultiLine(SpriteBatch batch, CharSequence text, float x, float y, float alignmentWidth,
			HAlignment alignment) {
	}
}
