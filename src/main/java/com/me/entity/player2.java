/*
 * The right player, a 64-pixel sprite placed at x2 392 with x1 272 and moving 8 units per update.
 * It begins with right set, so it holds still until left is set.
 */
package com.me.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.MyGame;

public class player2 extends Entity{

	

	
	public player2(){
		
		
		reg = new TextureRegion(MyGame.res.getImage("player"), 2, 2, 64, 64);
		width = height = reg.getRegionWidth();

		x1 = width / 2 + 240;
		x2 = width / 2 + 360; 
		
		x = x2;
		y = 156;
		moveSpeed = 8;
		right = true;

	}

}
