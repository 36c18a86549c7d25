// Stand-in for the early libGDX API: an actor showing a line of text in a font.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private String text;

	/** The style only matters for drawing, which is not done. */
	public Label(CharSequence text, LabelStyle style) {
		setText(text);
	}

	public Label(CharSequence text, LabelStyle style, String name) {
		this(text, style);
		this.name = name;
	}

	public void setText(CharSequence text) {
		this.text = text.toString();
	}

	public String getText() {
		return text;
	}

	/** Where the text sits in the label's box; it only matters for drawing, which is not done. */
	public void setAlignment(int alignment) {
	}
}
