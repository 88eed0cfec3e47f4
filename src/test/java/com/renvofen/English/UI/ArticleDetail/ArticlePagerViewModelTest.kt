/*
 * Loads article details through ArticlePagerViewModel against feed JSON served by StubServer under
 * Robolectric with MMApp as the application. The package is given a signing certificate first,
 * then the test waits for the view model to publish its feed token, then observes getSessionData
 * for one article that exists and one that does not. The success case reads headline and tags; the
 * missing case reads the error message.
 */
package com.renvofen.English.UI.ArticleDetail

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.MMApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import android.content.pm.Signature
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
@Config(application = MMApp::class)
class ArticlePagerViewModelTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    /**
     * Polls for up to 20 s and returns quietly on timeout, leaving the caller's asserts to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun load(model: ArticlePagerViewModel, url: String): List<Resource<ArticleDetailResponse>> {
        val seen = mutableListOf<Resource<ArticleDetailResponse>>()
        // observeForever lets the LiveData deliver without a lifecycle owner; the token must
        // already be loaded, or the !! throws.
        model.getSessionData(url, model.tokenLiveData!!.value!!).observeForever { seen.add(it) }
        // Two values are expected: LOADING, then SUCCESS or ERROR.
        waitFor { seen.size >= 2 }
        return seen
    }

    @Test
    fun articleDetailLoadsWithTheFeedTokenOrFails() {
        StubServer.start()
        // the token's key is the signing certificate's SHA-1; Robolectric's package has no signature
        val app = RuntimeEnvironment.getApplication()
        // Gives Robolectric's package a signature so the token's key can be taken from the
        // certificate.
        Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("30820122"))
        val model = ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)).create(ArticlePagerViewModel::class.java)
        // The token arrives asynchronously, so the loads below wait for it.
        waitFor { model.tokenLiveData!!.value != null }
        val base = "https://feeds.newsportal.example/content/mm/en/news/india/"

        val ok = load(model, base + "monsoon-arrives-in-kerala.feed.json")
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), ok.map { it.status })
        assertEquals("Monsoon arrives in Kerala", ok[1].data!!.head!!.headline)
        // Index 1 reads the second tag in the article's tag list.
        assertEquals("Kerala", ok[1].data!!.tags!![1].tagName)

        val missing = load(model, base + "no-such-article.feed.json")
        assertEquals(listOf(Status.LOADING, Status.ERROR), missing.map { it.status })
        // The error message starts with "not found".
        assertTrue(missing[1].message!!.startsWith("not found"))
    }
}
