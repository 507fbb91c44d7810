/*
 * Stand-in for the Chartboost ad service, which runs only on phones: it shows no ad and logs the
 * location that an interstitial was asked for.
 */
package com.chartboost.sdk;

import com.badlogic.gdx.Gdx;

public class Chartboost {
	public static void showInterstitial(String location){
		Gdx.app.log("Chartboost", "interstitial asked for " + location);
	}
}
