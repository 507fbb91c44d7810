/*
 * Runs the libGDX application lifecycle. create sets up input and a 480-wide, 800-tall camera,
 * builds shared drawing tools and loads images and sounds into the static res. It then loads saved
 * data and pushes the menu onto a state stack. Each frame, render clears to white, points both
 * renderers at the camera, and has GSM update and then render before GameKey updates. dispose
 * frees the atlas and both renderers.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.me.Input.GameInput;
import com.me.Input.GameKey;
import com.me.Screen.GSM;
import com.me.Screen.MenuState;
import com.me.Screen.PlayState;
import com.me.graphics.Content;

public class MyGame extends ApplicationAdapter {
	
	public static Content res;
	private GSM gsm;
	
	public final static int HEIGHT = 800;
	public final static int WIDTH = 480; 
	
	private OrthographicCamera camera;
	private Vector3 mouse;
	private ShapeRenderer sr;
	private SpriteBatch batch;
	
	@Override
	public void create () {
		Gdx.input.setInputProcessor(new GameInput());
		GameKey.loadTouch();
		Gdx.input.setCatchBackKey(true); // перехватываем кнопку назад, чтобы она не закрывала игру сама по себе.
		camera = new OrthographicCamera();
		// With yDown false the origin sits bottom-left, giving a fixed portrait view.
		camera.setToOrtho(false, WIDTH, HEIGHT);
		mouse = new Vector3();
		batch = new SpriteBatch();
		sr = new ShapeRenderer();
		res = new Content();
		
		res.loadImage("bg","data/bg.png");
		res.loadImage("transition","data/transition.png");
		res.loadImage("text","fonts/pack.png");
		res.loadImage("title","data/title.png");
		res.loadImage("Gui","Gui/Gui.png");
		res.loadImage("GuiLayout","Gui/GuiLayout.png");
		res.loadImage("asteroids","sprites/asteroid.png");
		res.loadImage("crack","sprites/crack.png");
		res.loadImage("player", "sprites/player.png");
		res.loadImage("deadbg", "data/dead.png");
		
		res.loadSound("catch","Sounds/catch.wav");
		res.loadSound("hit" ,"Sounds/hit.wav");

		GameData.load();
	    
	    // The stack is built last, so resources and saved data exist before the first state is
	    // created.
	    gsm = new GSM(this);
	    gsm.push(new MenuState(gsm));
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		sr.setProjectionMatrix(camera.combined);
		batch.setProjectionMatrix(camera.combined);
		
		// Update runs before render, so each frame draws the state as it is after this step.
		gsm.update(Gdx.graphics.getDeltaTime());
		gsm.render();
		// Runs after the states have handled this frame's input.
		GameKey.update();
	}
    
	@Override
	public void dispose(){
		super.dispose();
		res.disposeAtlas();
		batch.dispose();
		sr.dispose();
		
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

	public Vector3 getMouse() {
		return mouse;
	}

	public ShapeRenderer getSr() {
		return sr;
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	/**
	 * Reads PlayState's static dead flag, not anything held by this object.
	 */
	public boolean getState() {
		return PlayState.dead;
	}
}
