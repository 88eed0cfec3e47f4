/*
 * Checks FeedRepository's feed listing calls and the paging sources and remote mediators the view
 * models page through. Each test builds them on one feed ApiService and one Room database. Small
 * helpers cast results to Success and drive PagingSource and RemoteMediator loads by hand, without
 * a Pager. The mediator tests then read Room back to check what the load saved.
 */
package com.online.androidJalratix.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.network.EditorspickPagingSource
import com.online.androidJalratix.data.network.GalleryFeedPagingSource
import com.online.androidJalratix.data.network.RemoteDataSource
import com.online.androidJalratix.data.network.ShowCaseTopicsPagingSource
import com.online.androidJalratix.data.network.ShowcaseRemoteMediator1
import com.online.androidJalratix.data.network.TagFeedPagingSource
import com.online.androidJalratix.data.network.TopicsPagingSource
import com.online.androidJalratix.data.network.TopicsRemoteMediator
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.di.AppModule
import com.online.androidJalratix.di.DatabaseModule
import com.online.androidJalratix.ui.ScreenRig
import com.online.commons.data.network.HttpInterceptor
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import robolectric.host.FreshStores

/** The feed listing jobs of FeedRepository and the paged sources the view models use, against the stand-in server. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class FeedListingRepositoriesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app = RuntimeEnvironment.getApplication() as JalratixApp
    private val db = DatabaseModule().provideAppDatabase(app)
    private lateinit var api: ApiService
    private lateinit var repo: FeedRepository
    private val topic = "https://feeds.news.example/content/news/ml/topics/monsoon.feed.json"

    @Before
    fun setUp() {
        ScreenRig.start(app)
        api = AppModule.provideFeedApi(app, RemoteDataSource(UserPreferences(app), HttpInterceptor(app)))
        repo = FeedRepository(api, DatabaseModule().provideFeedDao(db), db, DatabaseModule().provideResponseDao(db))
    }

    /**
     * A Failure or null makes the cast throw, which fails the test.
     */
    private fun <T> ok(r: Result<T>?) = (r as Result.Success).value
    private fun title(r: Result<List<com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem>>?) = ok(r)[0].article[0].title
    /**
     * A null key asks for a Refresh and any other key for an Append from that key; both ask for 20
     * items with placeholders off, and an Error result fails the Page cast.
     */
    private suspend fun <V : Any> PagingSource<Int, V>.page(key: Int?) =
        load(if (key == null) LoadParams.Refresh(null, 20, false) else LoadParams.Append(key, 20, false)) as Page<Int, V>
    /**
     * One loaded page holding the given items and no keys; called empty for REFRESH, and with one
     * Article for APPEND so the state has a last item.
     */
    private fun <V : Any> state(vararg items: V) = PagingState(listOf(Page<Int, V>(items.toList(), null, null)), null, PagingConfig(20), 0)

    @Test
    fun flashNewsTickerPremiumStripAndChannelHomeFeeds() = runBlocking {
        assertEquals("Flash ml", title(repo.getFlashNewsMal()))
        assertEquals("Flash en", ok(repo.getFlashNewsEng()).newsList[0].title)
        assertEquals("Ticker story", ok(repo.getTicker()).article[0].title)
        val premium = "https://feeds-mm.renvofen.com/content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.1.json?tagID=mo:news/common/mm-premium&page=1"
        assertEquals("Premium story", title(repo.getMobHomePremium()))
        // Reached by its feed URL, the premium listing gives the same first story as the home
        // strip above.
        assertEquals("Premium story", title(repo.getPremiumChannelFeedListingHome(premium, true).last()))
        assertEquals("Top story", title(repo.getTopnewsFromSplash("/par/top")))
        // the home channel feed is fetched once, then read from the response cache
        val asked = StubServer.requests("feeds-mm.renvofen.com", "/content/").size
        assertEquals("Top story", title(repo.getChannelFeedListingHome("/par/top", false).last()))
        assertEquals("Top story", title(repo.getChannelFeedListingHome("/par/top", false).last()))
        assertEquals(asked + 1, StubServer.requests("feeds-mm.renvofen.com", "/content/").size)
    }

    @Test
    fun channelFeedPagesAndLanguageHosts() = runBlocking {
        // Asks for page 2 of the channel feed in language cy.
        assertEquals("Top story page 2", title(repo.getArticleFeedListing("cy", "/par/top", false, 2).last()))
        // the host follows the lang argument, not the app's language
        assertEquals("English top story", title(repo.getChannelFeedListing("en", "/par/top", true).last()))
    }

    @Test
    fun showcaseMediatorSavesTheSectionsAndAdvancesItsKeys() = runBlocking {
        // A one-page showcase feed: a single REFRESH already reports the end.
        val result = ShowcaseRemoteMediator1(api, "/par/showcase", db, "cy").load(LoadType.REFRESH, state<Section>()) as MediatorResult.Success
        assertTrue(result.endOfPaginationReached)
        val keys = db.feedKeysDao().getFeedKeys()[0]
        // After that one refresh the stored keys are after = 1 and before = -1.
        assertEquals(1 to -1, keys.after to keys.before)
        // getSectionPosts returns a Room PagingSource, so the saved sections are read through
        // page.
        val sections = db.sectionFeedDao().getSectionPosts("/par/showcase", "cy").page(null).data
        assertEquals(listOf("Kerala", "India"), sections.map { it.sectionname })
    }

    @Test
    fun showcaseMediatorReportsAnEmptyFeedAsAnError() = runBlocking {
        // An empty showcase feed yields Error, not a Success with nothing saved.
        val result = ShowcaseRemoteMediator1(api, "/par/empty", db, "cy").load(LoadType.REFRESH, state<Section>())
        assertTrue(result is MediatorResult.Error)
    }

    @Test
    fun topicShowcaseAndTagsPageThroughTheirFeeds() = runBlocking {
        assertEquals("Topic story", ShowCaseTopicsPagingSource(api, "monsoon").page(null).data[0].title)
        val tags = TagFeedPagingSource(api, "kerala", repo).page(null)
        // A null nextKey means the tag feed ends after its first page.
        assertEquals("Tagged story" to null, tags.data[0].title to tags.nextKey)
        val tagUrl = "https://feeds.news-site.example/content/site/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.1.json"
        assertEquals("Tagged story", title(repo.getFeedResponseForTags(tagUrl)))
    }

    @Test
    fun topicsAndGalleryLoadTheSecondPageAndTheTopicsMediatorKeepsBothInRoom() = runBlocking {
        // Both source types page the same topic feed, so both must give the same two pages.
        for (source in listOf(TopicsPagingSource(api, topic), GalleryFeedPagingSource(api, topic))) {
            val first = source.page(null)
            // The second load uses the first page's nextKey, and the null nextKey after it ends
            // paging.
            val second = source.page(first.nextKey)
            assertEquals(listOf("Topic 1a", "Topic 2a"), listOf(first.data[0].title, second.data[0].title))
            assertNull(second.nextKey)
        }
        // getSubFeedList reads the topic feed's first page; its second article is Topic 1b.
        assertEquals("Topic 1b", ok(repo.getSubFeedList(topic))[0].article[1].title)
        val mediator = TopicsRemoteMediator(api, topic, "monsoon", db, "cy")
        assertTrue(mediator.load(LoadType.REFRESH, state<Article>()) is MediatorResult.Success)
        // APPEND with one blank Article in the state loads the second and last page.
        val last = mediator.load(LoadType.APPEND, state(Article())) as MediatorResult.Success
        assertTrue(last.endOfPaginationReached)
        // Both pages, two articles each, end up saved under the mediator's "monsoon" key; IO
        // because Room rejects main-thread queries.
        val saved = withContext(Dispatchers.IO) { repo.getChannelFeedListingDb("monsoon") }
        assertEquals(listOf("Topic 1a", "Topic 1b", "Topic 2a", "Topic 2b"), saved.map { it.title }.sorted())
    }

    @Test
    fun obituaryEditorsPickAndQuickRead() = runBlocking {
        val listing = ok(repo.getFeedResponseForObituary("/par/obituary"))[0].article[0]
        // The listing's articleUrl leads to the obituary detail, whose content is checked as raw
        // HTML.
        assertEquals("<p class='obitSeparation'>A. Person, 80</p>", ok(repo.getObituaryApi(listing.articleUrl)).article?.content)
        val picks = EditorspickPagingSource(api, "cy").page(null).data
        assertEquals(listOf("Pick one", "Pick two"), picks.map { it.title })
        // Every pick carries the lang passed to the source and an expiry later than now.
        assertTrue(picks.all { it.lang == "cy" && it.expiry > System.currentTimeMillis() })
        // Quick read pages 1 and 2 are separate requests, each giving its own first story.
        assertEquals(listOf("Quick first story", "Quick 2"), listOf(title(repo.getQuickReadMal(1)), title(repo.getQuickReadMal(2))))
    }
}
