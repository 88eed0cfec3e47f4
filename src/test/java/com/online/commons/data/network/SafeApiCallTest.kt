package com.online.commons.data.network

import com.online.commons.data.api.BaseApiService
import com.online.commons.data.repository.BaseRepository
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url
import stubs.server.StubServer
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class SafeApiCallTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    interface FeedApi : BaseApiService {
        @GET
        suspend fun get(@Url url: String): ResponseBody
    }

    /** A repository as the app's are written: each call wrapped in safeApiCall. */
    class FeedRepository(private val api: FeedApi) : BaseRepository(api) {
        suspend fun get(url: String) = safeApiCall { api.get(url) }
        suspend fun getE(url: String) = safeApiCallE { api.get(url) }
    }

    private val repository = FeedRepository(Retrofit.Builder().baseUrl("https://feeds.news.example/")
        .build().create(FeedApi::class.java))

    @Test
    fun successHttpErrorAndNetworkFailureComeBackAsResults() = runBlocking {
        StubServer.start()
        val ok = repository.get("ping.json")
        assertTrue(ok.succeeded)
        assertEquals("{\"stub\":\"feeds.news.example\"}", (ok as Result.Success).value.string().trim())

        // the server answers 404 to the logout POST: an HTTP error, not a network error
        val refused = repository.logout() as Result.Failure
        assertEquals(false, refused.isNetworkError)
        assertEquals(404, refused.errorCode)
        assertTrue(refused.errorBody is ResponseBody)
        // safeApiCallE hands on an error body without error.message whole, though it has read it
        val keyless = repository.getE("content/x") as Result.Failure
        assertEquals("{\"error\":\"invalid feed key\"}", (keyless.errorBody as ResponseBody).string())

        // a host that no one answers for
        val offline = repository.get("https://nowhere.invalid/feed") as Result.Failure
        assertEquals(true, offline.isNetworkError)
        assertEquals(null, offline.errorCode)
    }
}
