/*
 * Shows the wallpaper's checkbox settings from R.xml.settings, stored in the preference file that
 * WallpaperService names.
 */
package net.belrolia.wallpapers.witch.free;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen: its checkboxes are stored in the preferences that
 * WallpaperService listens to.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the XML is loaded, because loading already stores each box's default
		// through the preference manager.
		getPreferenceManager().setSharedPreferencesName(WallpaperService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
