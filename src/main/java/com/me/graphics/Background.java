/*
 * A tiled background scrolled by the velocity given to setVector. update adds to the offset, and
 * draw repeats the image in a 3 by 3 grid shifted by the wrapped offset.
 */
package com.me.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Background{

	private float x;
	private float y;
	private float dx;
	private float dy;
	private TextureRegion image;

	public Background(TextureRegion image) {
		this.image = image;

	}

	public void setVector(float x, float y) {
		this.dx = x;
		this.dy = y;
	}

	public void update(float dt) {

		x += dx * dt;
		y += dy * dt;
	}

	public void draw(SpriteBatch sb) {

		// Java's % keeps the sign, so with a 100-wide region an x of -250 wraps to -50 and the
		// columns sit at -50, 50 and 150.
		float X = x % image.getRegionWidth();
		float Y = y % image.getRegionHeight();

		for(int j = 0; j < 3; j++){
			for(int i = 0; i < 3; i++){
				sb.draw(image,(image.getRegionWidth() * i) + X, (image.getRegionHeight() * j) + Y);
			}
		}
	}
}
