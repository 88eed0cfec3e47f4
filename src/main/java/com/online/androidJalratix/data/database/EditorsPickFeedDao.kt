/*
 * Gives Room access to the editorspickfeed table. It saves pages with replace-on-conflict, pages
 * rows for one language, and removes everything or only expired rows.
 */
package com.online.androidJalratix.data.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.editorspick.EditorsPickJson

@Dao
interface EditorsPickFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePosts(posts: List<EditorsPickJson>)

    @Query("SELECT * FROM editorspickfeed where  language= :lang")
    fun getPosts(lang: String): PagingSource<Int, EditorsPickJson>

    @Query("DELETE FROM editorspickfeed")
    suspend fun deleteAll()

    /**
     * Expiry removal ignores language: every row whose persistExpiry is below current goes, in all
     * languages. With current 500, a row at 499 is deleted.
     */
    @Query("DELETE FROM editorspickfeed where :current > persistExpiry ")
    suspend fun deleteExpiredPosts(current: Long)
}
