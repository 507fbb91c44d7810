/*
 * Each test starts from the menu that launch leaves, reaches one behaviour of the game only
 * through taps, keys, drags and frames, and checks it through the last frame's draws, sound plays,
 * logs and the saved score.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;

/** One test a job of the game, each through the start and the input it registers. */
public class JobsTest extends GameHarness {

	@Test
	public void startShowsTheMenuFadingInOverAScrollingBackground(){
		frames(1);
		// After the first frame the menu draws 9 background pieces, the title, two layout regions,
		// two jets and one transition cover.
		assertEquals(9, draws("bg").size());
		assertEquals(134, titleRegionY());
		assertEquals(2, draws("GuiLayout").size());
		assertEquals(2, draws("player").size());
		assertEquals(1, draws("transition").size());
		frames(30);
		assertTrue(draws("transition").isEmpty());
		// The background's y drops by 5 each frame.
		assertEquals(-5, scroll, 0.01f);
	}

	@Test
	public void playOpensThePlayScreenPausedOnItsStartPanel(){
		tap(240, MENU_PLAY_Y);
		frames(32);
		// Title region y 2 is the play screen's start panel, against 134 for the menu.
		assertEquals(2, titleRegionY());
		assertEquals(2, draws("Gui").size());
		frames(120);
		// While the panel is up nothing scrolls and no obstacle is drawn.
		assertEquals(0, scroll, 0);
		assertTrue(bosses(false).isEmpty() && bosses(true).isEmpty());
	}

	@Test
	public void exitOrBackInTheMenuClosesTheGameAndClosingFreesImagesAndSounds(){
		tap(240, MENU_EXIT_Y);
		assertTrue(exited);
		exited = false;
		key(Keys.ESCAPE);
		assertTrue(exited);
		game.dispose();
		// Ten texture deletions and a dispose on each of the two loaded sounds.
		verify(gl, times(10)).glDeleteTexture(anyInt());
		assertEquals(2, sounds.size());
		for(Sound sound : sounds.values())
			verify(sound).dispose();
	}

	@Test
	public void thePanelsPlayButtonStartsTheRun(){
		startRun();
		frames(30);
		assertNotEquals(0, scroll, 0);
		assertEquals("0", text(750));
		// The score row sits at y 750 and starts at x 25 with 0.
		assertEquals(25, textX(750), 0);
		assertFalse(bosses(false).isEmpty());
		assertFalse(bosses(true).isEmpty());
		float fallen = (Float) bosses(false).get(0)[2];
		frames(1);
		assertTrue((Float) bosses(false).get(0)[2] < fallen);
	}

	@Test
	public void aTouchInALaneTurnsItsJetToTheEndOfItsHalf(){
		startRun();
		input.touchDragged(180, 400, 0);
		input.touchDragged(300, 400, 1);
		frames(2);
		// Argument 9 of the region draw is rotation: the jets lean -20 and 20 while turning inward
		// and return to 0 once they stop at 152 and 272.
		assertEquals(36, (Float) jet(false)[1], 0);
		assertEquals(-20, (Float) jet(false)[9], 0);
		assertEquals(384, (Float) jet(true)[1], 0);
		assertEquals(20, (Float) jet(true)[9], 0);
		frames(20);
		assertEquals(152, (Float) jet(false)[1], 0);
		assertEquals(0, (Float) jet(false)[9], 0);
		assertEquals(272, (Float) jet(true)[1], 0);
		// A touch exactly at a half's centre leaves the jet where it is.
		input.touchDragged(120, 400, 0);
		input.touchDragged(360, 400, 1);
		frames(20);
		assertEquals(152, (Float) jet(false)[1], 0);
		assertEquals(272, (Float) jet(true)[1], 0);
		input.touchDragged(60, 400, 0);
		input.touchDragged(420, 400, 1);
		frames(20);
		assertEquals(28, (Float) jet(false)[1], 0);
		assertEquals(392, (Float) jet(true)[1], 0);
		input.touchUp(60, 400, 0, 0);
		input.touchUp(420, 400, 1, 0);
		input.touchDown(180, 400, 0, 0);
		input.touchDown(300, 400, 1, 0);
		frames(20);
		input.touchUp(180, 400, 0, 0);
		input.touchUp(300, 400, 1, 0);
		// Plain touches down and up also steer, as the jets end back at 152 and 272.
		frames(1);
		assertEquals(152, (Float) jet(false)[1], 0);
		assertEquals(272, (Float) jet(true)[1], 0);
	}

	@Test
	public void catchingACrackScoresAndEveryFivePointsTheFallSpeedsUp(){
		startRun();
		play("crack", "crack", () -> played("catch") == 1);
		assertEquals("1", text(750));
		verify(sr, times(40)).circle(anyFloat(), anyFloat(), anyFloat());
		// After one catch the fall runs at 350 per second, -350/60 per frame.
		assertEquals(-350 / 60f, scroll, 0.01f);
		play("crack", "crack", () -> played("catch") == 5);
		assertEquals("5", text(750));
		frames(2);
		// At five points it reaches 410 per second.
		assertEquals(-410 / 60f, scroll, 0.01f);
		assertEquals(0, played("hit"));
	}

	@Test
	public void anAsteroidKillsTheJetOfItsHalfAndStopsTheWorld(){
		startRun();
		play("all", "crack", () -> played("hit") == 1);
		verify(sr, times(40)).circle(anyFloat(), anyFloat(), anyFloat());
		// The jet hit in the first half is no longer drawn.
		assertEquals(null, jet(false));
		frames(1);
		assertEquals(0, scroll, 0);
		playAgain();
		play("crack", "all", () -> played("hit") == 2);
		assertEquals(null, jet(true));
		assertTrue(jet(false) != null);
	}

	@Test
	public void aCrackSlippingPastItsJetEndsTheRun(){
		startRun();
		// "none" never matches, so that half's jet turns away from cracks until one gets past and
		// scrolling stops.
		play("none", "crack", () -> scroll == 0);
		playAgain();
		play("crack", "none", () -> scroll == 0);
		assertEquals(2, draws("player").size());
		assertEquals(0, played("hit"));
	}

	@Test
	public void aBestScoreIsSavedAtOnceAndKeptAfterARestart(){
		startRun();
		play("crack", "crack", () -> "1".equals(text(750)));
		launch();
		// The relaunched game reads the best score back from the preferences in this test's
		// directory.
		assertEquals(1, GameData.viewHightScore());
	}

	@Test
	public void thePauseButtonOrPFreezesTheRunAndPlayResumesIt(){
		startRun();
		frames(30);
		// The pause button at 432, 48 brings the panel with title region 68.
		tap(432, 48);
		frames(10);
		assertEquals(68, titleRegionY());
		assertEquals(0, scroll, 0);
		tap(240, PANEL_PLAY_Y);
		assertNotEquals(0, scroll, 0);
		key(Keys.P);
		frames(10);
		assertEquals(68, titleRegionY());
		assertEquals(0, scroll, 0);
		tap(240, PANEL_PLAY_Y);
		assertNotEquals(0, scroll, 0);
	}

	@Test
	public void twoSecondsAfterARunEndsThePanelShowsScoreAndBestAndPlayAgainStartsANewRun(){
		startRun();
		play("crack", "crack", () -> "1".equals(text(750)));
		for(int run = 1; run >= 0; run--){
			play("none", "none", () -> scroll == 0);
			int waited = 0;
			for(; draws("deadbg").isEmpty(); waited++)
				frames(1);
			// The panel comes 120 frames, two seconds, after the world stops, give or take a
			// frame.
			assertEquals(120, waited, 1);
			// Score on row 412 and best on row 292, both at x 230; the best stays 1 while the run
			// score is 1, then 0.
			assertEquals("" + run, text(412));
			assertEquals(230, textX(412), 0);
			assertEquals("1", text(292));
			assertEquals(230, textX(292), 0);
			// The interstitial request reaches the harness's log capture by the time the panel
			// shows.
			assertTrue(logs.contains("Chartboost interstitial asked for Default"));
			frames(60);
			tap(240, PLAY_AGAIN_Y);
			assertTrue(draws("deadbg").isEmpty());
			// Play again goes straight back to the start panel with the score reset to 0.
			assertEquals(2, titleRegionY());
			assertEquals("0", text(750));
			tap(240, PANEL_PLAY_Y);
		}
	}

	@Test
	public void backDuringARunFadesOutToTheMenuWherePlayStartsAgain(){
		startRun();
		key(Keys.ESCAPE);
		frames(32);
		assertEquals(134, titleRegionY());
		assertFalse(exited);
		tap(240, MENU_PLAY_Y);
		frames(32);
		assertEquals(2, titleRegionY());
	}
}
