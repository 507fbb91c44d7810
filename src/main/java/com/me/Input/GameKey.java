/*
 * Keeps input state in static fields that the input handler writes and the screens read. update
 * copies each current flag into its previous-frame copy. The edge queries compare the two, so each
 * reports true for only one frame, as long as update runs once per frame after the screens have
 * read input.
 */
package com.me.Input;

import java.util.HashMap;
import java.util.Map;

public class GameKey {
	public static boolean down;
	public static boolean pdown;
	public static boolean pause;
	public static boolean move;
	public static boolean pmove;
	public static boolean Ppause;
	private static boolean back;
	private static boolean pback;
	public static int x,y;
	static class touchInfo{
		public float touchX = 0;
		public float touchY = 0;
		public boolean touched = false;
	}
	public static Map<Integer,touchInfo> touches = new HashMap<Integer,touchInfo>();
	/**
	 * Creates zeroed records for pointers 0 and 1; calling it again replaces both with fresh ones.
	 */
	public static void loadTouch(){
		for(int i=0;i<2;i++)
			touches.put(i,new touchInfo());
	}
	public static float getTouchX(int i)
	{
		return touches.get(i).touchX;
	}
	public static float getTouchY(int i)
	{
		return touches.get(i).touchY;
	}
	/**
	 * A press that arrives after this copy is seen as an edge on the next read, and is lost if
	 * update runs again before that read.
	 */
	public static void update(){
		pdown = down;
		pback = back;
		Ppause = pause;
	}
	/**
	 * Example: P goes down, so pause is true while Ppause is still false, and this returns true
	 * until update copies it.
	 */
	public static boolean PauseTap(){
		return (pause && !Ppause);
	}
	public static void setBack(boolean b){
		back = b;
	}
	/**
	 * Reports whether the pointer is held now. For a point other than 0 or 1, or before loadTouch,
	 * get returns null and this throws NullPointerException.
	 */
	public static boolean moveClick(int point){
		return touches.get(point).touched;
	}
	public static boolean pressedBack(){
		return (back && !pback);
	}
	public static boolean isPressed(){
		return down&&!pdown;
	}
	public static boolean isDown(){
		return down;
	}
}
