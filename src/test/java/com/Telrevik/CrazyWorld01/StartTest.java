/*
 * Drives start-up through GameDriver's engine and checks the first scenes. The splash stays
 * current through idle(1500) and gives way to the main menu after a further idle(1000), which has
 * its title, three menu items and looping music. Back leaves the splash in place, and a false
 * "sound" preference keeps that music silent.
 */
package com.Telrevik.CrazyWorld01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.Telrevik.CrazyWorld01.scene.MainMenuScene;
import com.Telrevik.CrazyWorld01.scene.SplashScene;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class StartTest extends GameDriver {
	@Test
	public void splashThenMainMenuWithTitleAndMusic() throws Exception {
		assertTrue(engine.getScene() instanceof SplashScene);
		idle(1500);
		assertTrue(engine.getScene() instanceof SplashScene);
		idle(1000);
		System.out.println("GameActivity reached " + engine.getScene().getClass().getSimpleName());
		// Any other scene fails here with a ClassCastException rather than an assertion, which is
		// why the scene reached is printed first.
		MainMenuScene menu = (MainMenuScene) engine.getScene();
		assertEquals("Crazy World", ((Text) field(menu, "gameTitle")).getText());
		assertEquals(3, ((MenuScene) menu.getChildScene()).getMenuItemCount());
		assertTrue(music("menuSound").isPlaying());
		assertTrue(music("menuSound").isLooping());
	}

	@Test
	public void backOnSplashDoesNothing() {
		back();
		assertTrue(engine.getScene() instanceof SplashScene);
	}

	@Test
	public void soundOffKeepsTheMenuMusicSilent() throws Exception {
		// commit() writes synchronously, so the setting is stored before the idle that brings up
		// the menu.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("sound", false).commit();
		idle(2500);
		assertTrue(engine.getScene() instanceof MainMenuScene);
		assertFalse(music("menuSound").isPlaying());
	}
}
