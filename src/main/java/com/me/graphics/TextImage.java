/*
 * Draws a string of decimal digits left to right from one glyph sheet, one equal-width cell per
 * digit, starting at x, y.
 */
package com.me.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.MyGame;

/**
 * Draws a number from the glyph sheet "text": the digits 0 to 9 in one row of equal cells.
 */
public class TextImage {
	private TextureRegion[] digits;
	private String text;
	private float x;
	private float y;
	public TextImage(String text, float x, float y){
		Texture sheet = MyGame.res.getImage("text");
		// The sheet is cut into ten cells across its width; row 0 of the split holds them, so cell
		// n is digit n.
		digits = TextureRegion.split(sheet, sheet.getWidth() / 10, sheet.getHeight())[0];
		this.text = text;
		this.x = x;
		this.y = y;
	}
	public void setText(String text){
		this.text = text;
	}
	public void setX(float x){
		this.x = x;
	}
	public float getY(){
		return y;
	}
	public float getWidth(){
		return text.length() * digits[0].getRegionWidth();
	}
	public void render(SpriteBatch sb){
		for(int i=0;i<text.length();i++){
			// Subtracting '0' turns the character into its cell index; each next digit sits one
			// cell width further right.
			sb.draw(digits[text.charAt(i) - '0'], x + i * digits[0].getRegionWidth(), y);
		}
	}
}
