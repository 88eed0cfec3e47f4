/*
 * Gives static shortcuts for reading, writing and removing single values in the app-private
 * preferences file named PREF_SSO, so every SSO setting lives in one store. Each call looks the
 * file up again from the Context it is passed, so no instance state is needed. The typed setters
 * write through apply, which updates memory at once and saves to disk in the background, while
 * removal uses a blocking commit.
 */
package com.miteria.ssolib.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

	public Context mContext;

	/**
	 * Uses commit, so the removal is written before the method returns; removing an absent key
	 * changes nothing.
	 */
	public static void clearSharedPreferenceValue(Context context, String Key) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(Key).commit();
	}

	/**
	 * Each getter returns defaultValue when the key is absent; a key stored under another type
	 * makes the platform throw ClassCastException.
	 */
	public static boolean getSharedPreferenceBoolean(Context context, String key, boolean defaultValue) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		return settings.getBoolean(key,defaultValue);
	}

	public static int getSharedPreferenceInt(Context context, String Key, int defaultValue) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		return settings.getInt(Key, defaultValue);

	}

	public static long getSharedPreferenceLong(Context context, String Key, long defaultValue) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		return settings.getLong(Key, defaultValue);

	}

	public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		return settings.getString(key,defaultValue);
	}

	public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key,value);
		editor.apply();
	}

	public static void setSharedPreferenceInt(Context context, String Key, int value) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(Key, value);
		editor.apply();

	}

	/**
	 * The boxed Long is unboxed for putLong, so passing null throws NullPointerException.
	 */
	public static void setSharedPreferenceLong(Context context, String Key, Long value) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(Key, value);
		editor.apply();

	}

	public static boolean setSharedPreferenceString(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences("PREF_SSO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key,value);
		editor.apply();
		// Returns the result of the blocking commit, which is true only when the write reached
		// disk.
		return editor.commit();
	}
}
