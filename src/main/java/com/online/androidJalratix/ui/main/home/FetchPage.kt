/*
 * Loads premium, top news and then the home feed one after another on the IO dispatcher.
 */
package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.JalratixApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.fetchPage(isRefresh: Boolean) {

    // Premium is skipped only for Malayalam when homeload_count is at most 1 and this is not a
    // refresh.
    if ((JalratixApp.get().homeload_count > 1 && JalratixApp.isMalayalam) || !JalratixApp.isMalayalam || isRefresh) {
        withContext(Dispatchers.IO) {
            loadPremium()
        }
    }
    withContext(Dispatchers.IO) {
        loadTopNews()
    }
    withContext(Dispatchers.IO) {
        loadHome(isRefresh)
    }
}
