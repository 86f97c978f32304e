package ccc71.at.icons;

import android.content.Context;
import android.preference.PreferenceManager;

public class preferences {

	// The prefix of the drawable set that ships: res/drawable/temp_f_level*.png
	private static final String DEFAULT_VARIANT = "temp_f";

	public static String getVariantPrefix(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString("variant_prefix", DEFAULT_VARIANT);
	}
}
