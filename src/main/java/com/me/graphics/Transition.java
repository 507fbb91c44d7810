/*
 * A full-screen fade overlay. startEntering fades the image from opaque to clear, and startLeaving
 * fades it from clear to opaque, each over the delay given to setDelay. update advances the timer
 * and sets finishedEntering or finishedLeaving when a phase ends, and callers poll these flags.
 * render draws only while a phase is active.
 */
package com.me.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.MyGame;

public class Transition
{

	private float timer;
	private float alpha;

	private boolean entering;
	private float enteringDelay;

	private boolean leaving;
	private float leavingDelay;

	private boolean finishedEntering;
	private boolean finishedLeaving;

	private TextureRegion image;

	public Transition()
	{
		image = new TextureRegion(MyGame.res.getImage("transition"),2,2);
	}

	public boolean isEntering()
	{
		return entering;
	}

	public boolean isFinishedEntering()
	{
		return finishedEntering;
	}

	public boolean isFinishedLeaving()
	{
		return finishedLeaving;
	}

	public boolean isLeaving()
	{
		return leaving;
	}

	public void render(SpriteBatch sb)
	{
		if(entering)
		{
			// With a delay of 0.5 and a timer of 0.2, the entering alpha is 0.6 and the leaving
			// alpha is 0.4.
			alpha = 1 - timer / enteringDelay;
			sb.setColor(1,1,1,alpha);
			sb.draw(image,0,0,MyGame.WIDTH, MyGame.HEIGHT);
			// Restoring opaque white keeps later batch draws from taking on the fade.
			sb.setColor(1,1,1,1);
		}

		if(leaving)
		{
			alpha = timer / leavingDelay;
			sb.setColor(1,1,1,alpha);
			sb.draw(image,0,0,MyGame.WIDTH, MyGame.HEIGHT);
			sb.setColor(1,1,1,1);
		}

	}

	public void setDelay(float d)
	{
		leavingDelay = d;
		enteringDelay = d;
	}

	public void startEntering()
	{
		entering = true;
		timer =0;
	}

	public void startLeaving()
	{
		// Clearing entering stops both phases from running together on the shared timer.
		entering = false;
		leaving = true;
		timer = 0;
	}

	public void update(float dt)
	{
		if(entering)
		{
			timer += dt;
			// A delay of zero ends the phase on the first update.
			if(timer >= enteringDelay)
			{
				entering = false;
				finishedEntering = true;
			}
		}
		
		if(leaving)
		{
			timer += dt;
			if(timer >= leavingDelay)
			{
				leaving = false;
				finishedLeaving = true;
			}
		}
	}

}
