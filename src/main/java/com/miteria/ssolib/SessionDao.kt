package com.miteria.ssolib

/**
 * Room DAO of the single-row SSOModel table; SsoDao is its generated implementation.
 */
interface SessionDao {
    suspend fun insert(ssoModel: ClientInfo)
    suspend fun deleteAll()
    suspend fun updateUserId(userId: String?)
    suspend fun updateTokens(accesToken: String?, AuthToken: String?, refreshToken: String?, expiresIn: String?, tokenType: String?)
    suspend fun updatePackageName(packageName: String?)
    suspend fun updateRedirectUri(redirectUri: String?)
    suspend fun updateFacebookId(facebookId: String?)
    suspend fun updateGoogleId(googleId: String?)
    suspend fun updateSsoScope(SsoScope: String?)
    suspend fun updateClientHash(clientHash: String?)
    suspend fun updateSha1(sha1: String?)
    suspend fun updateClienid(clienid: String?)
    suspend fun getSsoModel(): ClientInfo?
    fun getExpiresIn(): String?
    suspend fun getExpiresInSuspend(): String?
    suspend fun deleteByUserId(userId: String?)
    fun getSsoModelNow(): ClientInfo?
}
