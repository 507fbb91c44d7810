/*
 * Tests single pieces directly: the one-shot flags of GameKey, overlap between a jet and an
 * obstacle, Transition's fades, a button's hit box and TextImage's layout.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.Input.GameKey;
import com.me.entity.boss;
import com.me.entity.player1;
import com.me.graphics.GuiButton;
import com.me.graphics.TextImage;
import com.me.graphics.Transition;

/** The rules that the jobs rest on, where a slip would not show at once in a job's test. */
public class RulesTest extends GameHarness {

	@Test
	public void tapChecksHoldOnlyUntilTheNextUpdate(){
		input.touchDown(10, 10, 0, 0);
		input.keyDown(Keys.BACK);
		input.keyDown(Keys.P);
		// Touch, back and P each show as pressed until GameKey.update.
		assertTrue(GameKey.isPressed() && GameKey.pressedBack() && GameKey.PauseTap());
		GameKey.update();
		assertFalse(GameKey.isPressed() || GameKey.pressedBack() || GameKey.PauseTap());
		// The held touch still reads as down after the update.
		assertTrue(GameKey.isDown());
		input.touchUp(10, 10, 0, 0);
		input.keyUp(Keys.BACK);
		input.keyUp(Keys.P);
		GameKey.update();
		input.touchDown(10, 10, 0, 0);
		// After release and an update, a new touch is a fresh press.
		assertTrue(GameKey.isPressed());
		input.touchUp(10, 10, 0, 0);
	}

	@Test
	public void aJetMeetsAnObstacleOnlyWhenTheyOverlap(){
		player1 jet = new player1();
		boss obstacle = new boss(jet);
		// Offsets of 64 leave the two just touching, with no overlap; 64 * 63 / 64 in integers is
		// 63, one pixel inside, which overlaps.
		for(int[] side : new int[][]{{64, 0}, {-64, 0}, {0, 64}, {0, -64}}){
			obstacle.setX(jet.getX() + side[0]);
			obstacle.setY(jet.getY() + side[1]);
			assertFalse(jet.intersec(obstacle));
			obstacle.setX(jet.getX() + side[0] * 63 / 64);
			obstacle.setY(jet.getY() + side[1] * 63 / 64);
			assertTrue(jet.intersec(obstacle));
		}
	}

	@Test
	public void aFadeInClearsAndAFadeOutCoversThenEachStaysFinished(){
		Transition transition = new Transition();
		transition.setDelay(0.5f);
		transition.startEntering();
		transition.update(0.2f);
		transition.render(batch);
		// 0.2 s into a 0.5 s fade-in the cover's alpha is 1 - 0.4 = 0.6.
		verify(batch).setColor(1, 1, 1, 1 - 0.2f / 0.5f);
		transition.update(0.3f);
		assertTrue(transition.isFinishedEntering() && !transition.isEntering());
		clearInvocations(batch);
		transition.render(batch);
		// A finished fade-in draws without setting any colour.
		verify(batch, never()).setColor(anyFloat(), anyFloat(), anyFloat(), anyFloat());
		transition.startLeaving();
		transition.update(0.25f);
		transition.render(batch);
		// Halfway through the fade-out the alpha is 0.5.
		verify(batch).setColor(1, 1, 1, 0.5f);
		assertFalse(transition.isFinishedLeaving());
		transition.update(0.25f);
		// Updating past the end leaves it finished.
		transition.update(0.25f);
		assertTrue(transition.isFinishedLeaving() && !transition.isLeaving());
	}

	@Test
	public void aButtonHoldsThePointsStrictlyInsideItsCentredBox(){
		// A 261 by 43 region centred on 240, 512.
		GuiButton button = new GuiButton(new TextureRegion(MyGame.res.getImage("GuiLayout"), 2, 76, 261, 43), 240, 512);
		assertTrue(button.contains(240, 512));
		assertTrue(button.contains(110.5f, 491.5f));
		// The box edges fall at x 110 and 370 and y 533, and points on them are outside.
		assertFalse(button.contains(110, 512));
		assertFalse(button.contains(370, 512));
		assertFalse(button.contains(240, 533));
	}

	@Test
	public void aNumberIsDrawnDigitByDigitAndItsWidthCentresIt(){
		TextImage number = new TextImage("7", 240, 100);
		float digit = number.getWidth();
		number.setText("123");
		assertEquals(3 * digit, number.getWidth(), 0);
		number.setX(240 - number.getWidth() / 2);
		clearInvocations(batch);
		number.render(batch);
		assertEquals("123", text(100));
		// Centring "123" puts its first digit 1.5 digit widths left of 240 and the second 0.5 to
		// the left.
		assertEquals(240 - 1.5f * digit, textX(100), 0);
		assertEquals(240 - 0.5f * digit, (Float) draws("text").get(1)[1], 0);
	}
}
