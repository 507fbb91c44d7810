/*
 * Draws three full-height vertical lines from one region: one at the screen centre and two at x
 * 120 and 360.
 */
package com.me.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.MyGame;

public class LineRun {

	private TextureRegion reg;
	
	public LineRun(TextureRegion region){
		reg = region;
	}
	
	public void draw(SpriteBatch sb){
		
		// This line uses the batch colour as it was on entry. Only the next two lines are tinted
		// blue, and white is restored afterwards so later draws stay untinted.
		sb.draw(reg, MyGame.WIDTH/2, 0, reg.getRegionWidth(), MyGame.HEIGHT);
		sb.setColor(Color.BLUE);
		
		sb.draw(reg, 120, 0, reg.getRegionWidth(), MyGame.HEIGHT);
		sb.draw(reg, 360, 0, reg.getRegionWidth(), MyGame.HEIGHT);
		
		sb.setColor(Color.WHITE);
	}
}
