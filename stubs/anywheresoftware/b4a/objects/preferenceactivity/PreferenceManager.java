// Replacement for the B4A PreferenceActivity library: reads and writes the default shared preferences.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class PreferenceManager {
	private static SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public boolean GetBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	public void SetBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}
}
