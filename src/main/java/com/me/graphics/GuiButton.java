/*
 * An image placed by its centre point. draw offsets it by half its size, and contains tests a
 * point against the same box with strict edges.
 */
package com.me.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GuiButton {


	private TextureRegion reg;
	private int width;
	private int height;
	private int x;
	private int y;

	public GuiButton(TextureRegion reg, int x, int y){

		this.reg = reg;
		this.width = reg.getRegionWidth();
		this.height = reg.getRegionHeight();
		this.x = x;
		this.y = y;

	}
	public int getY(){
		return y;
	}

	public boolean contains(float x, float y){
		// Integer halving drops the odd pixel, so a button 261 pixels wide spans 130 on either
		// side.
		return x > this.x - width/2 && x < this.x + width/2 
		                 && y > this.y - height/2 && y < this.y + height/2;
				                 }

	public void draw(SpriteBatch sb){

		sb.draw(reg,x - width/2,y - height/2,width,height);	

	}
}
