/*
 * Keeps the app's chosen language and applies it to resources. setLanguageType records a choice
 * from the settings list and redraws DeviceContentActivity; setLanguage applies the current choice
 * and also runs as an activity starts.
 */
package com.bluetooth.Util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import com.bluetooth.DeviceContentActivity;

import java.util.Locale;

public class Util {
	/** The languages of the settings list's language group, in its order; a type past them is the phone's own. */
	private static final Locale[] LANGUAGES = { Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH, Locale.KOREAN,
			Locale.FRENCH, new Locale("es"), Locale.TRADITIONAL_CHINESE, new Locale("th") };
	/** The chosen language, or null for the phone's own; kept while the app runs. */
	private static Locale language;

	public static void setToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** Switches the app to language type and shows the activity context in it. */
	public static void setLanguageType(int type, Context context) {
		// type indexes LANGUAGES: 0 gives simplified Chinese, and 7 or more gives null, meaning
		// the phone's own locale.
		language = type < LANGUAGES.length ? LANGUAGES[type] : null;
		// context must be a DeviceContentActivity, or the cast that follows fails.
		setLanguage(context);
		((DeviceContentActivity) context).showLanguage();
	}

	/** Sets the chosen language on the resources of context and of the app. */
	public static void setLanguage(Context context) {
		Locale locale = language != null ? language : Resources.getSystem().getConfiguration().locale;
		for (Resources res : new Resources[] { context.getResources(), context.getApplicationContext().getResources() }) {
			// Changes a copy for both the context's and the application's resources, since the two
			// may hold separate configurations.
			Configuration config = new Configuration(res.getConfiguration());
			config.setLocale(locale);
			res.updateConfiguration(config, res.getDisplayMetrics());
		}
	}
}
