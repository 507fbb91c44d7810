/*
 * A short-lived spark that flies off at a random angle, with each axis scaled by its own random
 * whole speed from 100 to 200 per second. It sets remove once more than 0.3 seconds of dt have
 * built up, and drawExplosion paints it as a filled circle.
 */
package com.me.entity;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;

public class Particle extends Entity {

	/**
	 * These hide Entity's x and y, so drawExplosion uses these while contains and intersec see the
	 * inherited ones.
	 */
	private float x;
	private float y;
	private float radian;
	private float dx;
	private float dy;
	private float timer;
	private float time;

	private boolean remove;

	public Particle(float x, float y) {

		this.x = x;
		this.y = y;
		height = 2;
		width = 2;

		moveSpeed = 200;

		radian = MathUtils.random(2 * 3.1415f);
		dx = MathUtils.cos(radian);
		dy = MathUtils.sin(radian);
		dx *= MathUtils.random((int) moveSpeed / 2, (int) moveSpeed);
		dy *= MathUtils.random((int) moveSpeed / 2, (int) moveSpeed);

		timer = 0;
		time = 0.3f;
	}

	public boolean isRemove() {
		return remove;
	}

	public void update(float dt) {
		super.update(dt);
		x += dx * dt;
		y += dy * dt;
		timer +=dt;
		
		if(timer>time){
			remove = true;
		}

	}
	
	public void drawExplosion(ShapeRenderer sr){
		
		// The integer random(0, 1) gives 0 or 1 for each channel, so each call picks one of eight
		// full-strength colours.
		sr.setColor(MathUtils.random(0, 1),MathUtils.random(0, 1),MathUtils.random(0, 1),1);
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.circle(x, y, width);
		sr.end();
	}
}
