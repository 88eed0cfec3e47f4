/*
 * Gives Room access to cachedArticles rows keyed by code. It offers a Flow read for one code, a
 * replacing insert, and a full clear.
 */
package com.online.androidJalratix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channelfeed.CachedArticles

import kotlinx.coroutines.flow.Flow

@Dao
interface FeedDao {
    /**
     * The Flow emits again after any write to cachedArticles. An unknown code emits an empty list.
     */
    @Query("SELECT * FROM  cachedArticles where code = :code")
    fun getArticleListWithCode(code: String): Flow<List<CachedArticles>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feed: CachedArticles)

    @Query("DELETE FROM  cachedArticles")
    suspend fun clearAll()
}
