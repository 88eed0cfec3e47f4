/*
 * Room access to OfflineWebData rows: single-row upsert, delete by id or all, and reads that
 * either stream one row by conditionID, page rows by lang, or only test existence.
 */
package com.online.androidJalratix.data.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.online.androidJalratix.data.models.channelfeed.OfflineWebData
import kotlinx.coroutines.flow.Flow

@Dao
interface WebOfflineDao {

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: OfflineWebData)

    @Query("DELETE FROM OfflineWebData WHERE id = :id")
    suspend fun clearItem(id: String)

    @Query("DELETE FROM OfflineWebData")
    suspend fun clearAll()


    /**
     * The Flow re-emits on table changes and emits null when no row matches.
     */
    @Query("SELECT * FROM OfflineWebData where conditionID=:id")
    fun getArticleListWithCode(id: String): Flow<OfflineWebData?>


    @Query("SELECT * FROM OfflineWebData where lang = :lang")
    fun  getALl(lang: String):  PagingSource<Int, OfflineWebData>



    /**
     * A zero count yields false.
     */
    @Query("SELECT count(*) > 0 FROM OfflineWebData WHERE conditionID = :userId")
    suspend fun isRecordExists(userId: String): Boolean




}
