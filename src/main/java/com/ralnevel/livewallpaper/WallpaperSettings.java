/*
 * Shows the wallpaper_settings preference screen.
 */
package com.ralnevel.livewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class WallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// This must come before addPreferencesFromResource so the preferences bind to this file
		// rather than to the default one.
		getPreferenceManager().setSharedPreferencesName(fantasy_forest_wallpaper_free.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
