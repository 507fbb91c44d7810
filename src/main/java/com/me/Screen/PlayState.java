/*
 * The main game. Two players each face objects falling in their own list: they catch type 0
 * objects for points and die on any other type. Each update handles the pause overlay, the
 * game-over overlay and particles. The world then advances, with collisions, lane input, score and
 * speed, only while unpaused, with both players alive and no missed catch. After a death or a miss
 * it waits leavingTime and then shows GameOver, whose button calls reset. Back while both players
 * are alive fades out to a new MenuState.
 */
package com.me.Screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.me.Input.GameKey;
import com.me.entity.Particle;
import com.me.entity.boss;
import com.me.entity.boss2;
import com.me.entity.player1;
import com.me.entity.player2;
import com.me.graphics.Background;
import com.me.graphics.GameOver;
import com.me.graphics.GuiButton;
import com.me.graphics.LineRun;
import com.me.graphics.PauseStt;
import com.me.graphics.TextImage;
import com.me.graphics.Transition;
import com.me.mygdxgame.GameData;
import com.me.mygdxgame.MyGame;

public class PlayState extends GameState{
	private LineRun run;
	private Array<boss> bosses1;
	private Array<boss2> bosses2;
	
	private Background background;
	private PauseStt pause;
	private GameOver over;
	private TextImage score;
	private player1 player1;
	private player2 player2;
	private Array<Particle> particles;
	private GuiButton pauseButton;
	private int vectorSpeed;
	private int requestScore;
	private boolean exceed;
	private float leavingTime;
	private float leavingTimer;
	/**
	 * Static, so every PlayState shares it. It is set true once a run ends and cleared by reset.
	 */
	public static boolean dead = false;
	public PlayState(GSM gsm) {
		super(gsm);
		// Passed each frame to the background vector and to every object's move speed. It grows
		// more negative as the score rises.
		vectorSpeed = -350;
		background = new Background(new TextureRegion(MyGame.res.getImage("bg")));
		run = new LineRun(new TextureRegion(MyGame.res.getImage("transition"),2,2));
		player1 = new player1();
		player2 = new player2();
		bosses1 = new Array<boss>();
		bosses2 = new Array<boss2>();
		particles = new Array<Particle>();
		score = new TextImage("0",25,750);
		// The game opens with this pause overlay shown, so nothing moves until its play button is
		// tapped.
		pause = new PauseStt(new TextureRegion(MyGame.res.getImage("title"),2,2,256,64));
		over = null;
		pauseButton = new GuiButton(new TextureRegion(MyGame.res.getImage("Gui"),2,2,48,48),432,752);
		leavingTime = 2f;
		leavingTimer = 0;
		requestScore = 5;
		exceed = false;
		transition = new Transition();
		transition.setDelay(0.5f);
		transition.startEntering();
	}

	@Override
	public void update(float dt) {
		
		if(GameKey.pressedBack() && !player1.isDead() && !player2.isDead() && !transition.isLeaving()){
			transition.startLeaving();
			
		}
		if(pause!=null){
			if(GameKey.isPressed()){
				mouse.set(GameKey.x, GameKey.y, 0);
				camera.unproject(mouse);
				// The isLeaving check stops a fading-out screen from being unpaused.
				if(pause.getPlayButton().contains(mouse.x,mouse.y) && !transition.isLeaving()){
					pause = null;
				}
			}
		}else{
			mouse.set(GameKey.x, GameKey.y, 0);
			camera.unproject(mouse);
			// The button test uses the last recorded touch position without needing a new press;
			// the P key counts only on its press frame. Pausing is refused during transitions and
			// after a death.
			if((pauseButton.contains(mouse.x, mouse.y) || GameKey.PauseTap()) && !transition.isLeaving() && !transition.isEntering()
					&& !player1.isDead() && !player2.isDead()){
				pause = new PauseStt(new TextureRegion(MyGame.res.getImage("title"),2,68,256,64));
			}
		}
		
		if(over !=null){
			if(GameKey.isPressed() ){
				mouse.set(GameKey.x, GameKey.y, 0);
				camera.unproject(mouse);
				// reset puts the opening pause overlay back, so a retry waits for the play button.
				if(over.getBackplay().contains(mouse.x,mouse.y) ){
					over = null;
					reset();
				}
			}
		}
		
		for(int i=0;i< particles.size;i++){
			particles.get(i).update(dt);
			if(particles.get(i).isRemove()) particles.removeIndex(i);
		}
		
	// Everything in this block freezes while paused, after a death or after a miss. Particles are
	// updated above it, so explosions keep animating.
	if(pause== null && !player1.isDead() && !player2.isDead() && !exceed){
		background.update(dt);
		background.setVector(0, vectorSpeed);
		player1.update(dt);
		player2.update(dt);
		// Keeps at least one object in each lane. A second one spawns only while exactly one
		// exists and it has fallen below y 400 (464 for the second lane), so at most two are live
		// per lane.
		if(bosses1.size == 0) bosses1.add(new boss(player1));
		if(bosses2.size == 0) bosses2.add(new boss2(player2));
		for(int i=0;i<bosses1.size;i++){
			bosses1.get(i).update(dt);
			bosses1.get(i).setMoveSpeed(vectorSpeed);
			if(bosses1.get(i).getY() < 400 && bosses1.size == 1){
				bosses1.add(new boss(player1));
			}
			// Type 0 is a catch: it scores a point and is removed. Any other type kills player1.
			// break ends the pass right after the removal, so the removed index is not read again
			// this frame.
			if(player1.intersec(bosses1.get(i))){
				if(bosses1.get(i).getType() == 0){
					createParticle((int) bosses1.get(i).getX() + bosses1.get(i).getWidth()/2 , (int)bosses1.get(i).getY());
					bosses1.removeIndex(i);
					MyGame.res.playSounds("catch");
					hightScore++;
				}
				else{
					player1.setDead(true);
					createParticle((int) bosses1.get(i).getX() + bosses1.get(i).getWidth()/2 , (int)bosses1.get(i).getY());
					bosses1.removeIndex(i);
					MyGame.res.playSounds("hit");
				}
				break;
			}
			else{
				// A type 0 object whose y plus width is below the player's y has fallen past
				// uncaught; that sets exceed and ends the run.
				if( bosses1.get(i).getY() + bosses1.get(i).getWidth() < player1.getY()){
					if(bosses1.get(i).getType() == 0)
						exceed = true;
				}
			}
			// Stepping i back makes the next pass visit the element that slid into slot i.
			if(bosses1.get(i).isRemove()){
				bosses1.removeIndex(i);
				i--;
			}
		
		}
		for(int i=0;i<bosses2.size;i++){
			bosses2.get(i).update(dt);
			bosses2.get(i).setMoveSpeed(vectorSpeed);
			// Mirrors the first lane for player2 and the second list, with a spawn line of 464.
			if(bosses2.get(i).getY() < 464 && bosses2.size == 1){
				bosses2.add(new boss2(player2));
			}
			if(player2.intersec(bosses2.get(i))){
				if(bosses2.get(i).getType() == 0){
					createParticle((int) bosses2.get(i).getX() + bosses2.get(i).getWidth()/2 , (int)bosses2.get(i).getY());
					bosses2.removeIndex(i);
					MyGame.res.playSounds("catch");
					hightScore++;
				}
				else{
					player2.setDead(true);
					createParticle((int) bosses2.get(i).getX() + bosses2.get(i).getWidth()/2 , (int)bosses2.get(i).getY());
					bosses2.removeIndex(i);
					MyGame.res.playSounds("hit");
				}
				break;
			}else{
				if( bosses2.get(i).getY() + bosses2.get(i).getWidth() < player2.getY()){
					if(bosses2.get(i).getType() == 0)
						exceed = true;
				}
			}
			if(bosses2.get(i).isRemove()){
				bosses2.removeIndex(i);
				i--;
			}
		}
		// the screen is split into four touch lanes, two per player
		for(int i=0;i<2;i++){
			// Lanes by world x: under 120 moves player1 left, 120 to 240 moves it right, 240 to
			// 360 moves player2 left, over 360 moves it right. Each switch happens only from the
			// opposite side and tilts the player ±20. Example: a touch at x=300 while player2 is
			// on the right moves it left with rotation 20. Touches exactly at 120, 240 or 360
			// match no lane.
			mouse.set(GameKey.getTouchX(i), GameKey.getTouchY(i), 0);
			camera.unproject(mouse);
			if(GameKey.moveClick(i)){
 				if(mouse.x < 120 && player1.isRight()){
							player1.setLeft(true);
							player1.setRotate(20);
				}
				if(mouse.x < 240 && mouse.x > 120 && player1.isLeft()){
					player1.setRight(true);
					player1.setRotate(-20);
				}
				if(mouse.x > 240 && mouse.x < 360 && player2.isRight()){
					player2.setLeft(true);
					player2.setRotate(20);
				}
				
				if(mouse.x > 360 && player2.isLeft()){
					player2.setRight(true);
					player2.setRotate(-20);
				}
			}
			
		}	
		
		score.setText(Integer.toString(hightScore));
		
		// Every 5 points the speed drops by 60 until the score reaches 45. Steps fire at 5, 10, …,
		// 40, eight in all, so the speed ends at -350 - 480 = -830.
		if(hightScore == requestScore && hightScore < 45){
			requestScore+=5;
			vectorSpeed -= 60;
		}
		// The stored best score follows the live score while it exceeds the best.
		if(hightScore > GameData.viewHightScore()){
			GameData.addHightScore(hightScore);
		}
		
	    }
		// Runs outside the frozen block, so the timer counts even while the world is stopped.
		// After 2 seconds GameOver is created once and kept until reset.
		if(player1.isDead() || player2.isDead() || exceed){
			leavingTimer += dt;
			dead = true;
			if(leavingTimer>leavingTime){
				leavingTimer = 0;
				
				if(over == null)
					over = new GameOver(this);
				
			}
		}
		
		transition.update(dt);
		if(transition.isFinishedLeaving()) {
			// A fresh MenuState is built on each push, not taken from nextScreen.
			gsm.push(new MenuState(gsm));
		}
	}
	/**
	 * Restores the run to its start: each player goes back to its starting x (getX1, getX2) and
	 * lane, and speed, spawn threshold and score are reset. Particles are left to finish.
	 */
	public void reset(){
		dead = false;
		player1.setDead(false); 
		player2.setDead(false);
		bosses1.clear();
		bosses2.clear();
		player1.setX(player1.getX1());
		player2.setX(player2.getX2());
		player1.setRight(false);
		player1.setLeft(true);
		player2.setLeft(false);
		player2.setRight(true);
		player1.setRotate(0);
		player2.setRotate(0);
		exceed = false;
		leavingTimer = 0;
		hightScore = 0;
		vectorSpeed = -350;
		requestScore = 5;
		score.setText(Integer.toString(hightScore));
		pause = new PauseStt(new TextureRegion(MyGame.res.getImage("title"),2,2,256,64));
		
	}
	/**
	 * Each catch or hit bursts 40 particles at the given point.
	 */
	public void createParticle(float x, float y) {
		for(int i = 0 ; i < 40; i++){
			particles.add(new Particle(x,y));
		}
		
	}
	@Override
	public void render() {
		
	
		// Draw order sets layering: world, then overlays, score and buttons, with the transition
		// over them all.
		sb.begin();
			
			background.draw(sb);
			run.draw(sb);
			player1.draw(sb);
			player2.draw(sb);
			
			for(int i=0;i<bosses1.size;i++){
				bosses1.get(i).draw(sb);
			}
			for(int i=0;i<bosses2.size;i++){
				bosses2.get(i).draw(sb);
			}
			if(pause!=null) pause.draw(sb);
			
			score.render(sb);
			pauseButton.draw(sb);
			if(over!= null) over.draw(sb);
			transition.render(sb);
		sb.end();
		
		// Particles are drawn with the shape renderer after the batch is closed, so they appear
		// above everything the batch drew.
		for(int i=0;i< particles.size;i++){			
			particles.get(i).drawExplosion(sr);
		}
		
	}
	
	
}
