/*
 * Tests the main menu items by ID. Play asks for a name when none is stored and keeps it in the
 * default shared preferences. Help opens a store page, and Settings opens PreferencesActivity,
 * whose sound box starts checked. A help popup offers a support mail or closing. Each test starts
 * from a fresh activity and waits out the splash timer.
 */
package com.Telrevik.CrazyWorld01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.widget.EditText;

import com.Telrevik.CrazyWorld01.scene.LevelSelectScene;
import com.Telrevik.CrazyWorld01.scene.MainMenuScene;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuTest extends GameDriver {
	/**
	 * Menu item IDs as the main menu assigns them.
	 */
	private static final int PLAY = 0, HELP = 2, SETTINGS = 7;

	private AlertDialog openMenuAndTap(int id) {
		idle(2500);
		tapMenuItem(id);
		// Returns the latest dialog Robolectric recorded, or null when the tap opened none, which
		// is how the stored-name case is told apart.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling for zero time runs whatever the click posted to the main looper, such as the
		// scene switch.
		idle(0);
	}

	@Test
	public void playAsksForTheNameAndKeepsItsFirst15Characters() {
		AlertDialog dialog = openMenuAndTap(PLAY);
		assertEquals("What's your name?", shadowOf(dialog).getTitle());
		((EditText) shadowOf(dialog).getView()).setText("abcdefghijklmnopqrst");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("abcdefghijklmno", resources.defaultsharedpreferences.getString("username", null));
		assertTrue(engine.getScene() instanceof LevelSelectScene);
	}

	@Test
	public void cancelOnTheNameDialogStaysOnTheMenu() {
		click(openMenuAndTap(PLAY), DialogInterface.BUTTON_NEGATIVE);
		// Cancel stores no username and leaves the menu current.
		assertFalse(resources.defaultsharedpreferences.contains("username"));
		assertTrue(engine.getScene() instanceof MainMenuScene);
	}

	@Test
	public void playWithAStoredNameOpensTheLevelSelect() {
		resources.defaultsharedpreferences.edit().putString("username", "Ann").commit();
		// With a name already stored, no dialog is shown at all.
		assertEquals(null, openMenuAndTap(PLAY));
		assertTrue(engine.getScene() instanceof LevelSelectScene);
	}

	@Test
	public void settingsOpenTheSoundCheckBoxAndTurningItOffStillLetsAGameStopTheMenuMusic() throws Exception {
		openMenuAndTap(SETTINGS);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
		CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("sound");
		assertTrue(sound.isChecked());
		assertTrue(music("menuSound").isPlaying());
		// With sound now off, starting a level must still stop the menu music, which began while
		// sound was on.
		sound.setChecked(false);
		resources.defaultsharedpreferences.edit().putString("username", "Ann").commit();
		tapMenuItem(PLAY);
		// Item 1 on the level select is level 1; the 50 ms idle covers the 0.01 s load timer.
		tapMenuItem(1);
		idle(50);
		assertFalse(music("menuSound").isPlaying());
	}

	@Test
	public void helpOpensTheStorePage() {
		openMenuAndTap(HELP);
		// The Help item opens the game's store page by its package id.
		assertEquals("market://details?id=com.Telrevik.CrazyRedsWorld01", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void helpPopupSendsTheSupportMailOrCloses() {
		idle(2500);
		((MainMenuScene) engine.getScene()).showHelpPopup();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Help!", shadowOf(dialog).getTitle());
		// The positive button starts a chooser wrapping an ACTION_SEND mail intent.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Support Request: "));

		((MainMenuScene) engine.getScene()).showHelpPopup();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button closes the dialog and starts no activity.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
