/*
 * Builds the game-over screen once. The centred GUI images and score numbers are placed by
 * chaining downward from the title at y 512, and an interstitial ad is requested through
 * Chartboost. draw paints the full-screen background first and the rest on top. getBackplay
 * exposes the replay button for touch tests.
 */
package com.me.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.chartboost.sdk.Chartboost;
import com.me.Screen.PlayState;
import com.me.mygdxgame.GameData;
import com.me.mygdxgame.MyGame;

public class GameOver {

	private PlayState play;
	private TextureRegion bg;
	private GuiButton title;
	private GuiButton backplay;
	private GuiButton viewScore;
	private TextImage numberScore;
	private GuiButton viewBest;
	private TextImage numberBest;


	public GameOver(PlayState playState) {
		play = playState;

		bg = new TextureRegion(MyGame.res.getImage("deadbg"));

		title = new GuiButton(new TextureRegion(MyGame.res.getImage(
				"GuiLayout"), 2, 76, 261, 43), 240, 512);

		// The replay button sits 300 below the title, at y 212.
		backplay = new GuiButton(new TextureRegion(MyGame.res.getImage(
				"GuiLayout"), 2, 31, 232, 43), 240, title.getY() -300);

		viewScore = new GuiButton(new TextureRegion(MyGame.res.getImage(
				"GuiLayout"), 383, 92, 64, 27), 240, title.getY() -50);
		
		numberScore = new TextImage("" + playState.getHightScore(), 240, viewScore.getY()-50);
	
	
		// The number is recentred on x 240 by its measured width, since the score text varies in
		// length.
		numberScore.setX(240 - numberScore.getWidth()/2);
		
		viewBest = new GuiButton(new TextureRegion(MyGame.res.getImage(
				"GuiLayout"), 2, 2, 64, 27), 240, (int)numberScore.getY() - 70);
		
		// The 215 passed here is overwritten two lines down by the same centring.
		numberBest = new TextImage(Integer.toString(GameData.viewHightScore()), 215,viewBest.getY() - 50);
		
		numberBest.setX(240 - numberBest.getWidth()/2);
		Chartboost.showInterstitial("Default");

	}

	public GuiButton getBackplay() {

		return backplay;
	}

	public void draw(SpriteBatch sb) {

		sb.draw(bg, 0, 0, MyGame.WIDTH, MyGame.HEIGHT);
		
		title.draw(sb);
		viewScore.draw(sb);
		numberScore.render(sb);
		viewBest.draw(sb);
		numberBest.render(sb);
		backplay.draw(sb);
		
		
		

	}
}
