/*
 * Desktop entry point: opens an LWJGL3 window of MyGame.WIDTH by MyGame.HEIGHT pixels and runs a
 * new MyGame in it.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args){
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(MyGame.WIDTH, MyGame.HEIGHT);
		new Lwjgl3Application(new MyGame(), config);
	}
}
