/*
 * Turns libGDX key and touch events into the static flags and per-pointer records in GameKey,
 * which the screens read each frame. Back or Escape and P set a held flag on press and clear it on
 * release. touchDown records the position and the down state, then reuses touchDragged to fill in
 * the pointer's record. Only pointers 0 and 1 are written, matching the two records
 * GameKey.loadTouch creates, so loadTouch must run before the first touch.
 */
package com.me.Input;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

public class GameInput extends InputAdapter{
	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK||keycode == Keys.ESCAPE){
			GameKey.setBack(true);
		}
		if(keycode == Keys.P)
			GameKey.pause = true;
		
		
		return super.keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode) {
		if(keycode == Keys.BACK||keycode == Keys.ESCAPE)
			GameKey.setBack(false);
		if(keycode == Keys.P)
			GameKey.pause = false;
		
		
		return super.keyUp(keycode);
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// The map holds records only for keys 0 and 1, so a third finger would get null from get;
		// the guard ignores it.
		if(pointer < 2){
			GameKey.touches.get(pointer).touchX = screenX;
			GameKey.touches.get(pointer).touchY = screenY;
			GameKey.touches.get(pointer).touched = true;
		}
		return super.touchDragged(screenX, screenY, pointer);
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		GameKey.x = screenX;
		GameKey.y = screenY;
		GameKey.down = true;
		// Delegating here marks the pointer as touched on the first contact, not only once it
		// moves; that call's return value is dropped and true consumes the event.
		touchDragged(screenX, screenY, pointer);
		return true;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		GameKey.x = screenX;
		GameKey.y = screenY;
		GameKey.down = false;
		// Clearing touched makes moveClick false for this pointer until the next press.
		if(pointer < 2){
			GameKey.touches.get(pointer).touchX = screenX;
			GameKey.touches.get(pointer).touchY = screenY;
			GameKey.touches.get(pointer).touched = false;
		}
		return true;
	}
}
