/*
 * A projectile moving straight up or down at speed units per second. It is flagged for removal
 * once it leaves the band between 10 and MyGame.HEIGHT, and its owner updates it, draws it and
 * culls it through isRemove.
 */
package com.me.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.MyGame;

public class bullet {
	
	private float x;
	private float y;
	private float speed;
	private TextureRegion sprites;
	private int sizeW;
	private int sizeH;
	
	private boolean shootUp;
	private boolean remove;

	public bullet(TextureRegion region, float x, float y, boolean shootUp){
		this.x = x;
		this.y = y;
		this.shootUp = shootUp;
		sprites = region;
		speed = 450;
		sizeW = sprites.getRegionWidth();
		sizeH = sprites.getRegionHeight();

	}
	
	/**
	 * A box overlap test with strict edges against another bullet, using each bullet's x, y and
	 * region size.
	 */
	public boolean contains(bullet b){
		return x < b.getX() + b.getSizeW()&&
		 b.getX() < x + sizeW && 
		y < b.getY() + b.getSizeH() &&
		b.getY() < y + sizeH;
	}
	
	public int getSizeW(){
		return sizeW;
	}
	
	public int getSizeH(){
		return sizeH;
	}
	
	
	public boolean isRemove(){
		return remove;
	}
	
	public float getX(){return x;}
	public float getY(){return y;}
	
	public void setSpeed(float speed){
		// This adds to the current speed instead of replacing it, so two calls with 50 raise 450
		// to 550.
		this.speed += speed;
	}
	
	public void update(float dt){
		
		if(shootUp){
			y += speed *dt;
		}else{
			y -= speed * dt;
		}
		if(y >MyGame.HEIGHT ||y < 10){
			remove = true;
		}
		
	}
	
	public void draw(SpriteBatch sb){
		if(shootUp){
			sb.draw(sprites, x - sizeW/2,y,sizeW,sizeH);
		}else{
			// A negative height flips the region, so a downward bullet extends below y and faces
			// down.
			sb.draw(sprites, x - sizeW/2,y,sizeW, -sizeH);
		}
	}
}
