package com.online.androidJalratix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.User

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for the users table.
 */
@Dao
interface UserDao {
    /**
     * Get all the users.
     *
     * @return all users.
     */
    @Query("SELECT * FROM user")
    fun getUsers(): Flow<List<User?>?>?

    /**
     * Query to retrieve a user from the user table.
     */
    @Query("SELECT * FROM user WHERE id = :id")
    fun getUser(id: String?): Flow<User?>?

    /**
     * Insert all users into the users table.
     *
     * @param plants the users to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(plants: List<User?>?)
}
