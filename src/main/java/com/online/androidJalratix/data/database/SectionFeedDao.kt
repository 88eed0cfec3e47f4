/*
 * Gives Room access to sectionfeed, where rows are scoped by code and language. It saves pages
 * with replace, pages and reads expiry for one scope, and deletes by scope, everything, or by
 * expiry across all scopes.
 */
package com.online.androidJalratix.data.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channelfeed.Section

@Dao
interface SectionFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSectionPosts(posts: List<Section>)

    @Query("SELECT * FROM sectionfeed where code = :code and language = :lang")
    fun getSectionPosts(code: String,lang: String): PagingSource<Int, Section>

    /**
     * limit 0,1 takes the first matching row in storage order. The returned value is that row's
     * persistExpiry, not the smallest or largest in the scope.
     */
    @Query("SELECT persistExpiry  FROM sectionfeed where code = :code and language = :lang limit 0,1")
    suspend fun getExpiry(code: String,lang: String): Long




    @Query("DELETE FROM sectionfeed")
    suspend fun deleteAll()

    /**
     * Removes every row of that code and language regardless of expiry. Other codes and languages
     * are kept.
     */
    @Query("DELETE FROM sectionfeed  where code = :code and language =:lang")
    suspend fun deleteWithCode(code: String,lang: String)

    /**
     * Not scoped by code or language: with current 3000, a row at 2999 in any section goes.
     */
    @Query("DELETE FROM sectionfeed  where :current > persistExpiry ")
    suspend fun deleteExpiredPosts(current: Long)



}
