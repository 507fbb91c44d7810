/*
 * Base for every screen. The constructor takes the shared camera, mouse vector, sprite batch and
 * shape renderer from the game through GSM, so all screens draw and unproject with the same
 * objects. Subclasses implement update and render, and they create their own transition and
 * nextScreen. hightScore starts at 0.
 */
package com.me.Screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.me.graphics.Transition;
import com.me.mygdxgame.MyGame;

public abstract class GameState {
	protected GSM gsm;
	protected MyGame game;
	protected OrthographicCamera camera;
	protected Vector3 mouse;
	protected SpriteBatch sb;
	protected ShapeRenderer sr;
	protected GameState nextScreen;
	protected int hightScore;
	protected Transition transition;
	public GameState(GSM gsm){
		this.gsm = gsm;
		game = gsm.getGame();
		camera = game.getCamera();
		mouse = game.getMouse();
		sb = game.getBatch();
		sr = game.getSr();
		hightScore = 0;
	}
	public int getHightScore(){
		return hightScore;
	}
	public abstract void update(float dt);
	
	public abstract void render();

}
