/*
 * Starts MyGame on the headless backend before each test, with GL, graphics, input and audio
 * mocked and its batch and shape renderer swapped for mocks. Time moves only through frames, which
 * clears the mocks before each render, so draws reads just the last frame's calls. Input goes
 * straight to the processor MyGame registered. Helpers decode draw arguments into positions and
 * digits, and play steers both jets by them until a condition holds.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.mockito.ArgumentCaptor;
import org.mockito.invocation.Invocation;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;

/**
 * Runs MyGame on the headless backend with GL, screen, input and audio mocked, and reads each frame
 * back from the draws the screens hand to a mocked batch.
 */
public abstract class GameHarness {
	// Screen points (y down) of the buttons that the jobs press.
	protected static final int MENU_PLAY_Y = 390, MENU_EXIT_Y = 500, PANEL_PLAY_Y = 460, PLAY_AGAIN_Y = 588;
	protected GL20 gl;
	protected MyGame game;
	protected SpriteBatch batch;
	protected ShapeRenderer sr;
	protected InputProcessor input;
	/**
	 * One sound mock per loaded sound, keyed by its file name without extension.
	 */
	protected Map<String,Sound> sounds = new HashMap<String,Sound>();
	protected List<String> logs = new ArrayList<String>();
	protected boolean exited;
	/**
	 * Change of the first background draw's y over the latest frame; 0 when the world stands
	 * still.
	 */
	protected float scroll;
	private Path prefs;

	@Before
	public void start() throws IOException{
		// A fresh directory per test, so a best score saved in one test does not reach another.
		prefs = Files.createTempDirectory("prefs");
		launch();
	}

	protected void launch(){
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		// The headless preferences directory is given relative to user.home, pointing at the
		// per-test temp directory.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefs).toString();
		// Its listener is empty: the harness creates and renders MyGame itself, and exit and log
		// are recorded instead of acted on.
		new HeadlessApplication(new ApplicationAdapter(){}, config){
			@Override
			public void exit(){
				exited = true;
			}
			@Override
			public void log(String tag, String message){
				logs.add(tag + " " + message);
			}
		};
		gl = mock(GL20.class);
		final int[] textures = {0};
		// Each generated texture gets the next id from 1, so deletions can be counted.
		when(gl.glGenTexture()).thenAnswer(i -> ++textures[0]);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into the status buffer, so any shader built during create reports compiled and
		// linked.
		Answer<Void> ok = i -> {((IntBuffer) i.getArgument(2)).put(0, 1); return null;};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(MyGame.WIDTH);
		when(Gdx.graphics.getHeight()).thenReturn(MyGame.HEIGHT);
		// A fixed step of 1/60 s per frame makes 120 frames two seconds.
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newSound(any(FileHandle.class))).thenAnswer(i -> {
			Sound sound = mock(Sound.class);
			sounds.put(((FileHandle) i.getArgument(0)).nameWithoutExtension(), sound);
			return sound;
		});
		MathUtils.random.setSeed(1);
		batch = mock(SpriteBatch.class);
		sr = mock(ShapeRenderer.class);
		// Overriding getBatch and getSr sends drawing done through them into the two mocks.
		game = new MyGame(){
			@Override
			public SpriteBatch getBatch(){
				return batch;
			}
			@Override
			public ShapeRenderer getSr(){
				return sr;
			}
		};
		game.create();
		ArgumentCaptor<InputProcessor> registered = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input).setInputProcessor(registered.capture());
		input = registered.getValue();
	}

	/** Runs n frames; the draws read afterwards are the last frame's, scroll is its background step. */
	protected void frames(int n){
		for(int i=0;i<n;i++){
			float before = backgroundY();
			// Clearing before render leaves only this frame's calls for draws and the verify
			// checks.
			clearInvocations(batch, sr);
			game.render();
			scroll = backgroundY() - before;
		}
	}

	private float backgroundY(){
		// Argument 2 of draw(region, x, y, ...) is y; e.g. bg at y 100 then 95 gives scroll -5.
		return draws("bg").isEmpty() ? 0 : (Float) draws("bg").get(0)[2];
	}

	protected void tap(int x, int y){
		// Press and release each get their own frame.
		input.touchDown(x, y, 0, 0);
		frames(1);
		input.touchUp(x, y, 0, 0);
		frames(1);
	}

	protected void key(int keycode){
		input.keyDown(keycode);
		frames(1);
		input.keyUp(keycode);
		frames(1);
	}

	protected void startRun(){
		tap(240, MENU_PLAY_Y);
		frames(32);
		tap(240, PANEL_PLAY_Y);
	}

	/** Waits out the 2 s to the game-over panel, then starts the next run from it. */
	protected void playAgain(){
		// 125 frames at 1/60 s come to about 2.08 s, just past the two seconds.
		frames(125);
		assertFalse(draws("deadbg").isEmpty());
		tap(240, PLAY_AGAIN_Y);
		tap(240, PANEL_PLAY_Y);
	}

	/** The last frame's draws cut from the image loaded under key, each as its arguments. */
	protected List<Object[]> draws(String key){
		List<Object[]> found = new ArrayList<Object[]>();
		for(Invocation i : mockingDetails(batch).getInvocations()){
			Object[] args = i.getArguments();
			// Only draw calls whose first argument is a region count, matched by the texture
			// object loaded under key, so all cells cut from one sheet share that key.
			if(args.length > 2 && args[0] instanceof TextureRegion
					&& ((TextureRegion) args[0]).getTexture() == MyGame.res.getImage(key))
				found.add(args);
		}
		return found;
	}

	protected List<Object[]> bosses(boolean secondHalf){
		List<Object[]> found = new ArrayList<Object[]>();
		found.addAll(draws("crack"));
		found.addAll(draws("asteroids"));
		// A draw is in the second half when its x exceeds 240, else in the first.
		found.removeIf(d -> (Float) d[1] > 240 != secondHalf);
		return found;
	}

	protected Object[] jet(boolean secondHalf){
		for(Object[] d : draws("player"))
			if((Float) d[1] > 240 == secondHalf) return d;
		return null;
	}

	/** The digits drawn from the glyph sheet on the row at y. */
	protected String text(float y){
		String digits = "";
		for(Object[] d : draws("text"))
			if((Float) d[2] == y)
				digits += ((TextureRegion) d[0]).getRegionX() / ((TextureRegion) d[0]).getRegionWidth();
		return digits;
	}

	protected float textX(float y){
		for(Object[] d : draws("text"))
			if((Float) d[2] == y) return (Float) d[1];
		return -1;
	}

	protected int titleRegionY(){
		return ((TextureRegion) draws("title").get(0)[0]).getRegionY();
	}

	/**
	 * Plays frames until done: each jet is steered to the side of the lowest obstacle not yet past
	 * it when that obstacle is the image its half seeks ("crack", or "all" for any), else to the
	 * other side.
	 */
	protected void play(String seek1, String seek2, BooleanSupplier done){
		for(int f=0;f<5000 && !done.getAsBoolean();f++){
			steer(seek1, false);
			steer(seek2, true);
			frames(1);
		}
		if(!done.getAsBoolean()) throw new AssertionError("never came about");
	}

	private void steer(String seek, boolean secondHalf){
		int centre = secondHalf ? 360 : 120;
		Object[] lowest = null;
		for(Object[] d : bosses(secondHalf))
			if((Float) d[2] + 64 > 156 && (lowest == null || (Float) d[2] < (Float) lowest[2])) lowest = d;
		if(lowest == null) return;
		boolean left = (Float) lowest[1] < centre;
		// Unless seek is "all", a different image flips the side, so the jet goes away from it.
		if(!seek.equals("all") && ((TextureRegion) lowest[0]).getTexture() != MyGame.res.getImage(seek)) left = !left;
		// Drags the half's own pointer, 0 or 1, to 60 left or right of its centre; e.g. a sought
		// crack at x 380 in the second half sends pointer 1 to 420.
		input.touchDragged(centre + (left ? -60 : 60), 400, secondHalf ? 1 : 0);
	}

	protected int played(String sound){
		return mockingDetails(sounds.get(sound)).getInvocations().size();
	}
}
