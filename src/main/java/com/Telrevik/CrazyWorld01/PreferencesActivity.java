/*
 * Inflates the settings screen from the preferences XML resource, so the check boxes and their
 * stored keys are defined there rather than in code.
 */
package com.Telrevik.CrazyWorld01;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.Telrevik.CrazyRedsWorld01.R;

/**
 * Settings: the "sound" check box, kept in the default shared preferences.
 */
public class PreferencesActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
