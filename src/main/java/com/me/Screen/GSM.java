/*
 * Keeps a stack of game states for MyGame and sends update and render only to the top one; before
 * any push, peek throws EmptyStackException.
 */
package com.me.Screen;

import java.util.Stack;

import com.me.mygdxgame.MyGame;

public class GSM {
	private MyGame game;
	private Stack<GameState> states;
	public GSM(MyGame game){
		this.game = game;
		states = new Stack<GameState>();
	}
	public MyGame getGame(){
		return game;
	}
	public void push(GameState state){
		states.push(state);
	}
	public void update(float dt){
		states.peek().update(dt);
	}
	public void render(){
		states.peek().render();
	}
}
