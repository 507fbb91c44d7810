/*
 * Loads textures and sounds from internal files, stores each under a caller's key and hands them
 * back by key; disposeAtlas frees every loaded one.
 */
package com.me.graphics;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class Content {
	private HashMap<String,Texture> images;
	private HashMap<String,Sound> sounds;
	public Content(){
		images = new HashMap<String,Texture>();
		sounds = new HashMap<String,Sound>();
	}
	public void loadImage(String key, String path){
		images.put(key, new Texture(Gdx.files.internal(path)));
	}
	public Texture getImage(String key){
		// Returns null for a key that was never loaded.
		return images.get(key);
	}
	public void loadSound(String key, String path){
		sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
	}
	public void playSounds(String key){
		// An unknown key gives null here, so play throws NullPointerException.
		sounds.get(key).play();
	}
	public void disposeAtlas(){
		for(Texture image : images.values())
			image.dispose();
		for(Sound sound : sounds.values())
			sound.dispose();
	}
}
