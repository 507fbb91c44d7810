/*
 * The left player, a 64-pixel sprite placed at x1 28 with x2 152 and moving 8 units per update. It
 * begins with left set, so it stays put until right is set.
 */
package com.me.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.MyGame;

public class player1 extends Entity{

	

	
	public player1(){

		
		reg = new TextureRegion(MyGame.res.getImage("player"), 2, 68, 64, 64);

		
		width = height = reg.getRegionWidth();
		
			x1 = 60 - width / 2;
			x2 = width / 2 + 120; 
		
		

		x = x1;
		y = 156;
		moveSpeed = 8;
		left = true;

	}

}
