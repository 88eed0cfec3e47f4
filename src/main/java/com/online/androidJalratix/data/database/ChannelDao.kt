package com.online.androidJalratix.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channel.Channel

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for the channels table.
 */
@Dao
interface ChannelDao {
    /**
     * Get all channels of the given language.
     *
     * @return all channels.
     */
    @Query("SELECT * FROM channels where language = :lang")
    fun getChannels(lang: String): Flow<List<Channel>>

    @Query("SELECT * FROM channels where language = :lang")
    fun getChannelsLiveData(lang: String): LiveData<List<Channel>>

    /**
     * Substring match: the name is wrapped in % wildcards, so an empty name matches every channel
     * of the language and only the first row is emitted.
     */
    @Query("SELECT * FROM channels where name like '%' || :name || '%'and language = :lang")
    fun getChannelWithName(name: String,lang: String): Flow<Channel>

    /**
     * Emits the largest id, not a row count, so it differs from getChannelCount when ids have
     * gaps.
     */
    @Query("SELECT MAX(id)  FROM channels where language = :lang")
    fun getRowCount(lang: String): Flow<Int>


    @Query("SELECT COUNT(*)  FROM channels where language = :lang")
    fun getChannelCount(lang: String): LiveData<Int>
    /**
     * Query to retrieve a channel from the channel table.
     */
    @Query("SELECT * FROM channels WHERE name LIKE '%' || :name || '%'")
    fun getChannelWithName(name: String): Flow<Channel>

    /**
     * Also a substring match, so code "ab" matches "xab".
     */
    @Query("SELECT * FROM channels WHERE code LIKE '%' || :code || '%'")
    fun getChannel(code: String): Flow<Channel>

    /**
     * Insert all channels into the Channels table.
     *
     * @param plants the channels to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(plants: List<Channel>)

    /**
     * insertAll skips existing keys, so stored channels change only when they are deleted here
     * first.
     */
    @Query("delete from channels WHERE language = :lang ")
    suspend fun deleteChannel(lang: String)
}
