/*
 * Gives Room access to the channelfeed table, where articles are scoped by menu_code and language.
 * Writers save pages with replace-on-conflict. They can clear one code and language pair, clear
 * everything, or drop rows whose persistExpiry has passed. Readers use either a blocking list or a
 * paging source over the same filter.
 */
package com.online.androidJalratix.data.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channelfeed.Article

@Dao
interface ChannelFeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePosts(posts: List<Article>)

    /**
     * Not suspend and returns a plain List, so the query runs on the calling thread.
     */
    @Query("SELECT * FROM channelfeed where menu_code = :code and language = :lang")
    fun getArticles(code: String,lang: String): List<Article>
    /**
     * The returned PagingSource is invalidated whenever channelfeed changes, so a savePosts or
     * delete makes Paging load a fresh source.
     */
    @Query("SELECT * FROM channelfeed where menu_code = :code and language = :lang")
    fun getPosts(code: String,lang: String): PagingSource<Int, Article>

    @Query("DELETE FROM channelfeed where menu_code = :code and language = :lang")
    suspend fun deleteAllForCode(code: String,lang: String)

    @Query("DELETE FROM channelfeed")
    suspend fun deleteAll()

    /**
     * A row is removed only when current is strictly greater than its persistExpiry. For example,
     * with current 1000, rows expiring at 999 go and rows at 1000 stay, limited to the given code
     * and language.
     */
    @Query("DELETE FROM channelfeed where :current > persistExpiry and menu_code= :code and language = :lang")
    suspend fun deleteExpiredPosts(current: Long,code: String,lang: String)
}
