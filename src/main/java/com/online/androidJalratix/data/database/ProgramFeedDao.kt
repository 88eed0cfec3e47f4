/*
 * Gives Room access to programfeed. It saves programme items with replace-on-conflict, pages them
 * for one language, and deletes all rows or only expired ones.
 */
package com.online.androidJalratix.data.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem

@Dao
interface ProgramFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePosts(posts: List<ProgrammesVideoRespItem>)

    @Query("SELECT * FROM programfeed where language = :lang")
    fun getProgramsList(lang: String): PagingSource<Int, ProgrammesVideoRespItem>

    @Query("DELETE FROM programfeed")
    suspend fun deleteAll()

    /**
     * Expiry deletion spans every language: with current 2000, any row whose persistExpiry is
     * below 2000 is removed whatever its language.
     */
    @Query("DELETE FROM programfeed  where :current > persistExpiry ")
    suspend fun deleteExpiredPosts(current: Long)
}
