/*
 * Asks the view model to delete a saved article by id. When the response status reports success,
 * it drops the article from the saved list, broadcasts the change for this page and turns the save
 * button back to its unsaved icon.
 */
package com.online.androidJalratix.ui.main.detail

import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.savedNews.SavedNewsPostResponse
import com.online.androidJalratix.utils.StringUtils
import com.online.commons.data.network.Result

suspend fun DetailPagerActivity.removeSavedNews(savedId: String) {
    when (val state = viewModel.deleteSavedNews(savedId)) {
        is Result.Success -> {
            // The cast throws if a success result carries any other type.
            val postResponse = state.value as SavedNewsPostResponse

            // The status match ignores case, so "success" also passes; any other status changes
            // nothing.
            if(postResponse.status.equals("SUCCESS",true)) {

                viewModel?.savedNewsArticleList?.remove(article)
                binding?.saveButton?.tag = 0;
                sendSavedNewsBroadcast(pos, true);
                binding?.saveButton?.setImageResource(R.drawable.ic_action_action_bookmark);
                StringUtils.showToast("Removed from Saved news", this@removeSavedNews);
            }
        }
        is Result.Failure -> {

        }
        is Result.Loading -> {

        }
    }
}
