/*
 * A falling obstacle for the right lane, with bounds of half its width plus 240 and plus 360. It
 * starts one sprite width above the top edge and moves vertically by moveSpeed per second. It sets
 * remove below y 10, so moveSpeed must be set negative. Type 0 blinks after it passes below the
 * player.
 */
package com.me.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.me.mygdxgame.MyGame;

public class boss2 extends Entity {


	private boolean remove;
	private Entity player;

	private int type;
	private long flinchCount;

	public boss2(Entity e) {

		player = e;
		type = MathUtils.random() < .5 ? 1 : 0;
		reg = type == 0 ? new TextureRegion(MyGame.res.getImage("crack"))
				: new TextureRegion(MyGame.res.getImage("asteroids"));

		width = height = reg.getRegionWidth();


		x1 = width / 2 + 240;
		x2 = width / 2 + 360;
		
		
		int direction = MathUtils.random() < 0.5 ? 1 : 0;
		x = direction == 0 ? x1 : x2;
		y = width +MyGame.HEIGHT;


	}

	public boolean isRemove() {
		return remove;
	}

	public int getType() {
		return type;
	}

	public void update(float dt) {
		super.update(dt);
		y += moveSpeed * dt;
		if (y < 10) {
			remove = true;
		}
	}

	@Override
	public void draw(SpriteBatch sb) {
		if (y + width < player.getY() && type == 0) {
			flinchCount++;
			// Only calls where flinchCount % 10 is 6 to 9 draw, which gives 4 visible frames in
			// 10.
			if (flinchCount % 10 < 6)
				return;

		}
		super.draw(sb);
	}
}
