package com.me.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.Input.GameKey;
import com.me.entity.player1;
import com.me.entity.player2;
import com.me.graphics.Background;
import com.me.graphics.GuiButton;
import com.me.graphics.Transition;
import com.me.mygdxgame.MyGame;

public class MenuState extends GameState{
	private Background background;
	private player1 p1;
	private player2 p2;
	private GuiButton[] button;
	private GuiButton title;
	/**
	 * Reads its images from MyGame.res by name, so those resources must be loaded before this
	 * screen is built.
	 */
	public MenuState(GSM gsm) {
		super(gsm);
		background = new Background(new TextureRegion(MyGame.res.getImage("bg")));
		background.setVector(0, -300);
		title = new GuiButton(new TextureRegion(MyGame.res.getImage("title"),2,134,256,64),240,640);
		p1 = new player1();
		p1.setX(174);
		p1.setY(512);
		p2 = new player2();
		// Places player2 five units to the right of player1's right edge: with width w, x = 174 +
		// w + 5.
		p2.setX(p1.getX() + p1.getWidth() + 5);
		p2.setY(p1.getY());
		button = new GuiButton[2];
		button[0] = new GuiButton(new TextureRegion(MyGame.res.getImage("GuiLayout"),265,76,116,43),240,410);
		button[1] = new GuiButton(new TextureRegion(MyGame.res.getImage("GuiLayout"),236,31,116,43),240,300);
		
		// The half-second entering transition plays when the menu opens, and update advances it
		// every frame.
		transition = new Transition();
		transition.setDelay(0.5f);
		transition.startEntering();
	}

	@Override
	public void update(float dt) {
		background.update(dt);
		mouse.set(GameKey.x, GameKey.y, 0);
		// unproject turns the screen pixel into camera world coordinates, so contains compares the
		// touch in the same space as the button positions.
		camera.unproject(mouse);
		if(GameKey.pressedBack())
			Gdx.app.exit();
		// Needs a fresh press this frame. The isLeaving test stops a second tap during the
		// fade-out from building another PlayState.
		if(GameKey.isPressed() && !transition.isLeaving()){
			if(button[0].contains(mouse.x,mouse.y) &&!transition.isLeaving()){
				nextScreen = new PlayState(gsm);
				transition.startLeaving();
			}
			// Exit is checked even when the first button matched.
			if(button[1].contains(mouse.x,mouse.y)){
				Gdx.app.exit();
			}
		}
		
		transition.update(dt);
		// Only the first button starts leaving, and it sets nextScreen before doing so, so the
		// push never receives a null set by this screen.
		if(transition.isFinishedLeaving()) {
			gsm.push(nextScreen);
		}
		
	}

	@Override
	public void render() {
		// Order sets layering: background first, then title, buttons and players, with the
		// transition drawn last on top.
		sb.begin();
		
		background.draw(sb);
		
		title.draw(sb);
		for(int i=0;i<button.length;i++){
			button[i].draw(sb);
		}
		p1.draw(sb);
		p2.draw(sb);
		transition.render(sb);
		sb.end();
	}

}
