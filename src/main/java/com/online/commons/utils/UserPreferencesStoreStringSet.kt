/*
 * Writes a string set into mutable DataStore preferences under a string-set key named by tag,
 * replacing any earlier value for that key.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

fun MutablePreferences.setStringSetValue(tag: String, value : Set<String>){
    this[stringSetPreferencesKey(tag)] = value
}
