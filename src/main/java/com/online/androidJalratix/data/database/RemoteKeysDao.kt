/*
 * Gives Room access to remoteKeys. It inserts with replace, looks up keys by category column, and
 * clears the table.
 */
package com.online.androidJalratix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channelfeed.RemoteKeys

@Dao
interface RemoteKeysDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend fun insert(remoteKey: RemoteKeys)


    /**
     * Returns every matching row. The list is empty, not null, when the code has no keys.
     */
    @Query("SELECT * FROM remoteKeys WHERE catgeotyId = :code")
    suspend fun remoteKeyCatId(code: String): List<RemoteKeys>


    @Query("DELETE FROM remoteKeys")
    suspend fun deleteAll()

}
