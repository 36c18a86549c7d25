// Stand-in for the early libGDX API: a button showing an image, sized as its region.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
	private final Image image;

	public ImageButton(TextureRegion region) {
		image = new Image(region);
		width = image.width;
		height = image.height;
	}

	public Image getImage() {
		return image;
	}
}
