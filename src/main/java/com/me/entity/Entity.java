/*
 * Base class for the moving sprites. update slides x between the bounds x1 and x2 while right or
 * left is set. draw renders reg at the truncated position, rotated about its centre. Subclasses
 * fill in reg, size, bounds and start position in their constructors. contains and intersec give
 * box hit tests.
 */
package com.me.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Entity {

	protected boolean dead;
	protected int width;
	protected int height;
	protected double moveSpeed;
	protected double x;
	protected double x1;
	protected double x2;
	protected double y;
	protected TextureRegion reg;
	protected boolean right;
	protected boolean left;
	
	protected float rotate;

	/**
	 * Each call moves by moveSpeed and ignores dt, so the speed is per frame. Starting one
	 * direction clears the other flag. For example, player1 with x1 28, x2 152 and speed 8 steps
	 * 28, 36, 44 and so on, then is clamped to 152 with rotate reset to 0.
	 */
	public void update(float dt) {


		if (right && x < x2) {
			x += moveSpeed;
			left = false;
		}
		if (left && x > x1) {
			x -= moveSpeed;
			right = false;
		}

		if (x >= x2) {
			rotate = 0;
			x = x2;
		}
		
		if (x <= x1) {
			rotate = 0;
			x = x1;
		}
	}

	/**
	 * The edges are strict, so a point lying exactly on the border counts as outside.
	 */
	public boolean contains(float x, float y) {
		return x > this.x && x < this.x + width && y > this.y
				&& y < this.y + height;
	}
	

	public boolean intersec(Entity e) {
		return x < e.getX() + e.getWidth() && e.getX() < x + width
				&& y < e.getY() + e.getWidth() && e.getY() < y + width;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public void setMoveSpeed(double moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public double getX() {
		return x;
	}
	
	public double getX1() {
		return x1;
	}
	
	public double getX2() {
		return x2;
	}
	
	
	public boolean isLeft() {
		return left;
	}

	public void setLeft(boolean left) {
		this.left = left;
	}

	public boolean isRight() {
		return right;
	}

	
	public int getWidth() {
		return width;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setX(double x) {
		this.x = x;
	}
	

	public void setRight(boolean right){
		this.right = right;
	}
	
	public void setRotate(float rotate){
		this.rotate = rotate;
	}

	public void draw(SpriteBatch sb) {

		if (!dead) {
			sb.draw(reg, (int) x, (int) y, width / 2, height / 2, width, height,
					1, 1, rotate);
		}
	}
}
