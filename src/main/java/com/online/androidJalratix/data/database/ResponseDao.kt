package com.online.androidJalratix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.database.dbModel.CachedResponse

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for the cached responses table.
 */
@Dao
interface ResponseDao {
    /**
     * Query to retrieve a cached response by its url.
     */
    @Query("SELECT * FROM cacheResponse WHERE url = :url")
    fun getApi(url: String): Flow<CachedResponse?>

    @Query("SELECT expiry FROM cacheResponse WHERE url = :url")
    fun getExpiry(url: String): Flow<Long?>

    @Query("SELECT response FROM cacheResponse WHERE url = :url")
    fun getResponse(url: String): Flow<String?>


    /**
     * Insert a response into the cached responses table.
     *
     * @param response the response to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(response: CachedResponse)

    /**
     * Delete the cached response of a url.
     *
     * @param url the url whose response is deleted.
     */
    @Query("DELETE FROM cacheResponse WHERE url = :url")
    fun deleteResponse(url: String)

    /**
     * Removes every cached url at once; unlike deleteResponse it is suspend, so Room runs it off
     * the main thread.
     */
    @Query("DELETE FROM cacheResponse")
    suspend fun deleteAll()
}
