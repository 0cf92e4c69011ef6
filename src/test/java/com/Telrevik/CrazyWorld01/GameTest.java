/*
 * End-to-end tests of a level. Each test starts level 1 through the real menus and drives the
 * player with the on-screen controls and timed idling, so the assertions depend on the layout of
 * level 1's file and on the engine's time steps. They check scoring, the stored best score and
 * sharing. They also check moving to the next level with the old level's atlases and music
 * released, losing all hearts, and Back from a game.
 */
package com.Telrevik.CrazyWorld01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.Telrevik.CrazyWorld01.manager.SceneManager;
import com.Telrevik.CrazyWorld01.scene.GameScene;
import com.Telrevik.CrazyWorld01.scene.LevelSelectScene;
import com.Telrevik.CrazyWorld01.scene.LoadingScene;
import com.Telrevik.CrazyWorld01.scene.NextLevelScene;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;

public class GameTest extends GameDriver {
	/**
	 * Camera-unit positions of the controls GameScene places: run right at x 190, jump at the
	 * camera width of 800 minus 70, all at y 70.
	 */
	private static final float CONTROLS_Y = 70, RIGHT_X = 190, JUMP_X = 730;

	private GameScene startLevelOne() {
		// A stored username skips the name dialog, so Play goes straight to the level select.
		resources.defaultsharedpreferences.edit().putString("username", "Ann").commit();
		// 2.5 s covers the two-second splash timer, after which the main menu is shown.
		idle(2500);
		tapMenuItem(0);
		// Item 1 is level 1; the game loads on a 0.01 s timer, so the loading scene stays current
		// until the 50 ms idle.
		tapMenuItem(1);
		assertTrue(engine.getScene() instanceof LoadingScene);
		idle(50);
		return (GameScene) engine.getScene();
	}

	private void holdRight() {
		touch(MotionEvent.ACTION_DOWN, RIGHT_X, CONTROLS_Y);
	}

	@Test
	public void levelOneToTheFlagStoresTheScoreAndLeadsToLevelTwo() throws Exception {
		startLevelOne();
		holdRight();
		idle(900);
		tap(JUMP_X, CONTROLS_Y);
		idle(3000);
		// The 360 is 60 from pickups plus 100 for each of the three hearts left at the flag.
		assertEquals(360, resources.sharedpreferences.getInt("1_score", 0));
		// The share button is at (400, 160), 80 below the end window at (400, 240).
		tap(400, 160);
		// The share intent is wrapped in a chooser, so the real intent is the chooser's
		// EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("I finished level 1 with 360 points!", share.getStringExtra(Intent.EXTRA_TEXT));
		// Level 1's atlases and music are kept here so the test can check they are released after
		// level 2 loads.
		BitmapTextureAtlas levelOneAtlas = resources.levelTextureAtlas, levelOneGameAtlas = resources.gameTextureAtlas;
		Music levelOneMusic = music("gameSound");
		// Tapping the window above the share button leads to NEXT LEVEL; the 2.1 s idle covers its
		// 2 s timer.
		tap(400, 300);
		assertTrue(engine.getScene() instanceof NextLevelScene);
		idle(2100);
		assertTrue(engine.getScene() instanceof GameScene);
		assertEquals(2, resources.loadLevel);
		assertFalse(levelOneAtlas.isLoadedToHardware() || levelOneGameAtlas.isLoadedToHardware());
		assertTrue(resources.levelTextureAtlas.isLoadedToHardware() && resources.gameTextureAtlas.isLoadedToHardware());
		assertTrue(levelOneMusic.isReleased());
		back();
		// Level 2 was entered but not finished, so its button is still the empty one.
		assertSame(resources.lvlbuttonempty_region, ((Sprite) menuItem(2)).getTextureRegion());
	}

	@Test
	public void afterTheLastLevelFileComesTheLevelSelect() {
		startLevelOne();
		// The test expects no level/10.lvl asset, so the timer falls back to the level select.
		SceneManager.getInstance().loadNextLevelScene(engine, 10);
		idle(2100);
		assertTrue(engine.getScene() instanceof LevelSelectScene);
	}

	@Test
	public void aCoinAddsTen() throws Exception {
		GameScene game = startLevelOne();
		holdRight();
		idle(700);
		assertEquals("Score: 10", ((Text) field(game, "scoreText")).getText());
	}

	@Test
	public void aHazardCostsAHeartAndTheLastHeartLosesTheLevel() throws Exception {
		GameScene game = startLevelOne();
		holdRight();
		idle(1600);
		// Tile 1 means one heart lost after 1.6 s of running right into level 1's first hazard.
		assertEquals(1, ((AnimatedSprite) field(game, "hearts")).getCurrentTileIndex());
		idle(3000);
		assertTrue(music("gameoverSound").isPlaying());
		// A lost level stores no score.
		assertEquals(0, resources.sharedpreferences.getInt("1_score", 0));
		// The end window is at the screen's centre; with no lives left, its tap leads to the level
		// select.
		tap(400, 240);
		assertTrue(engine.getScene() instanceof LevelSelectScene);
	}

	@Test
	public void backInTheGameReturnsToTheLevelSelectWithTheCameraCentred() throws Exception {
		startLevelOne();
		assertTrue(music("gameSound").isPlaying());
		holdRight();
		idle(900);
		tap(JUMP_X, CONTROLS_Y);
		idle(500);
		Camera camera = engine.getCamera();
		// A centre past 400 means the chase camera has scrolled to the right of its clamp at half
		// the width.
		assertTrue(camera.getCenterX() > 400);
		back();
		assertTrue(engine.getScene() instanceof LevelSelectScene);
		// GameScene.disposeScene re-centred the camera and removed the HUD when Back left the
		// level.
		assertEquals(400, camera.getCenterX(), 0);
		assertEquals(240, camera.getCenterY(), 0);
		assertNull(camera.getHUD());
		// Leaving a game stops the game music and leaves the menu music playing.
		assertFalse(music("gameSound").isPlaying());
		assertTrue(music("menuSound").isPlaying());
		tapMenuItem(3); // locked, but the button still ticks after a game
		assertTrue(music("buttonSound").isPlaying());
	}
}
