/*
 * Room generates the SQL behind each method against the ssomodel table. Every UPDATE and both row
 * reads use id = 1, so they change or find nothing until insert has stored a row with that id.
 * deleteAll empties the table, and the updates then do nothing until the next insert.
 */
package com.miteria.ssolib

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room DAO of the single-row SSOModel table (row id 1). SsoDao is the same DAO written out by hand.
 */
@Dao
interface SessionDao {
    /**
     * REPLACE makes a second insert of a conflicting row overwrite it rather than fail, which
     * keeps the table at one row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ssoModel: ClientInfo)

    @Query("DELETE FROM ssomodel")
    suspend fun deleteAll()

    @Query("UPDATE ssomodel SET user_id = :userId WHERE id = 1")
    suspend fun updateUserId(userId: String?)

    /**
     * The arguments bind by name to the placeholders, so their order here does not have to match
     * the column order in the SQL.
     */
    @Query("UPDATE ssomodel SET access_token = :accesToken, id_token = :AuthToken, refresh_token = :refreshToken, expires_in = :expiresIn, token_type = :tokenType WHERE id = 1")
    suspend fun updateTokens(accesToken: String?, AuthToken: String?, refreshToken: String?, expiresIn: String?, tokenType: String?)

    @Query("UPDATE ssomodel SET package_name = :packageName WHERE id = 1")
    suspend fun updatePackageName(packageName: String?)

    @Query("UPDATE ssomodel SET redirectUri = :redirectUri WHERE id = 1")
    suspend fun updateRedirectUri(redirectUri: String?)

    @Query("UPDATE ssomodel SET FacebookId = :facebookId WHERE id = 1")
    suspend fun updateFacebookId(facebookId: String?)

    @Query("UPDATE ssomodel SET GoogleId = :googleId WHERE id = 1")
    suspend fun updateGoogleId(googleId: String?)

    @Query("UPDATE ssomodel SET ssoScope = :SsoScope WHERE id = 1")
    suspend fun updateSsoScope(SsoScope: String?)

    @Query("UPDATE ssomodel SET ClientHash = :clientHash WHERE id = 1")
    suspend fun updateClientHash(clientHash: String?)

    @Query("UPDATE ssomodel SET sha1 = :sha1 WHERE id = 1")
    suspend fun updateSha1(sha1: String?)

    @Query("UPDATE ssomodel SET clienid = :clienid WHERE id = 1")
    suspend fun updateClienid(clienid: String?)

    /**
     * Returns null when no row with id 1 exists, for example right after deleteAll.
     */
    @Query("SELECT * FROM ssomodel WHERE id = 1")
    suspend fun getSsoModel(): ClientInfo?

    @Query("SELECT expires_in FROM ssomodel WHERE id = 1")
    fun getExpiresIn(): String?

    @Query("SELECT expires_in FROM ssomodel WHERE id = 1")
    suspend fun getExpiresInSuspend(): String?

    @Query("DELETE FROM ssomodel WHERE user_id = :userId")
    suspend fun deleteByUserId(userId: String?)

    /**
     * This is a blocking twin of getSsoModel. Room rejects such a call on the main thread by
     * default, so it belongs in a coroutine or on a background thread.
     */
    @Query("SELECT * FROM ssomodel WHERE id = 1")
    fun getSsoModelNow(): ClientInfo?
}
