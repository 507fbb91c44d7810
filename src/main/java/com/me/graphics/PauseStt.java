/*
 * The pause overlay: the given title image centred at y 400 and a 48-pixel play button from the
 * "Gui" sheet at y 340, both on the screen's centre line. Callers hit-test the button through
 * getPlayButton.
 */
package com.me.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.MyGame;

public class PauseStt {
	
	private GuiButton title;
	private GuiButton playButton;
	
	public PauseStt(TextureRegion region){
		
		title = new GuiButton(region, MyGame.WIDTH/2, 400);
		playButton = new GuiButton(new TextureRegion(
		MyGame.res.getImage("Gui"), 52, 2, 48, 48), MyGame.WIDTH/2, 340 );
	
	
	}
	
	public GuiButton getPlayButton(){
		return playButton;
	}

	public void draw(SpriteBatch sb){
		
		title.draw(sb);
		playButton.draw(sb);
		
		
	}
}
