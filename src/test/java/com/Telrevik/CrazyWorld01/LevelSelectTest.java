/*
 * Tests the level select. Levels come in pages of eight with next and previous items, and the page
 * is kept in ResourcesManager across visits. Button textures follow stored scores, locked levels
 * ignore taps, and Back shows an interstitial before the main menu.
 */
package com.Telrevik.CrazyWorld01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Telrevik.CrazyWorld01.extras.ScoreLevelsHelper;
import com.Telrevik.CrazyWorld01.scene.LevelSelectScene;
import com.Telrevik.CrazyWorld01.scene.MainMenuScene;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LevelSelectTest extends GameDriver {
	/**
	 * IDs of the page arrows, kept apart from the level item IDs, which equal the level numbers.
	 */
	private static final int NEXT = 5000, PREVIOUS = 5001;

	private void openLevelSelect() {
		resources.defaultsharedpreferences.edit().putString("username", "Ann").commit();
		idle(2500);
		tapMenuItem(0);
	}

	private int itemCount() {
		return ((MenuScene) engine.getScene().getChildScene()).getMenuItemCount();
	}

	@Test
	public void levelsComeEightAPageAndThePageIsKept() {
		openLevelSelect();
		// Page 0 holds eight levels plus the next arrow, with no previous arrow.
		assertEquals(9, itemCount());
		assertNull(menuItem(PREVIOUS));
		tapMenuItem(NEXT);
		// Page 1 holds only level 9 and an arrow, so the assets hold nine levels.
		assertEquals(2, itemCount());
		assertEquals(9, menuItem(9).getID());
		// Back returns to the main menu; reopening the level select shows page 1 again because
		// ResourcesManager.page outlives the scene.
		back();
		tapMenuItem(0);
		assertEquals(1, resources.page);
		assertEquals(2, itemCount());
		tapMenuItem(PREVIOUS);
		assertEquals(0, resources.page);
		assertEquals(9, itemCount());
	}

	@Test
	public void aScoredLevelUnlocksTheNextAndALockedLevelDoesNothing() {
		// 400 is above level 1's gold mark of 300 + 10 = 310, and a stored score unlocks level 2.
		resources.sharedpreferences.edit().putInt("1_score", 400).commit();
		openLevelSelect();
		Sprite level1 = (Sprite) menuItem(1), level2 = (Sprite) menuItem(2), level3 = (Sprite) menuItem(3);
		assertSame(resources.lvlbuttongold_region, level1.getTextureRegion());
		assertEquals("400", ((Text) level1.getChildByIndex(0)).getText());
		assertSame(resources.lvlbuttonempty_region, level2.getTextureRegion());
		// Level 3 is locked because level 2 has no stored score.
		assertSame(resources.lvllock_region, level3.getTextureRegion());
		LevelSelectScene levelSelect = (LevelSelectScene) engine.getScene();
		tapMenuItem(3);
		idle(100);
		// A tap on a locked level leaves the same scene current.
		assertSame(levelSelect, engine.getScene());
	}

	@Test
	public void starsFollowTheLevelsMarks() {
		openLevelSelect();
		// For level 2 the silver mark is 200 + 20 = 220 and the gold mark is 300 + 20 = 320, so
		// 219, 220 and 320 test each side of the bands.
		assertSame(resources.lvlbuttonempty_region, ScoreLevelsHelper.getStars(2, 0, resources));
		assertSame(resources.lvlbutton_region, ScoreLevelsHelper.getStars(2, 219, resources));
		assertSame(resources.lvlbuttonsilver_region, ScoreLevelsHelper.getStars(2, 220, resources));
		assertSame(resources.lvlbuttongold_region, ScoreLevelsHelper.getStars(2, 320, resources));
	}

	@Test
	public void backShowsTheInterstitialAndReturnsToTheMenu() throws Exception {
		openLevelSelect();
		back();
		assertTrue(engine.getScene() instanceof MainMenuScene);
		// The interstitial is checked through the log entry written under the InterstitialAd tag.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("shown"));
		assertTrue(music("menuSound").isPlaying());
	}
}
