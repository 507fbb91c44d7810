/*
 * Stores one high score in libGDX preferences; load must run before the other two methods, which
 * use DATA.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameData {
	
	public static Preferences DATA;
	
	public static void load(){
		DATA = Gdx.app.getPreferences("2_air");
	}
	
	public static void addHightScore(int score){
		DATA.putInteger("Score", score);
		DATA.flush();
	}
	
	public static int viewHightScore(){
		return DATA.getInteger("Score");
	}
}
