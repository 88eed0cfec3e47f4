package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Clear all data in the datastore.
 */
internal fun MutablePreferences.clearAll() {
    // Removes every key in this preferences instance, not only login or topic keys.
    this.clear()
}
