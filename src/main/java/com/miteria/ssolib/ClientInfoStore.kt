package com.miteria.ssolib

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The builder's setters keep their values in the single SSOModel row (id 1). Each setter passes a
 * ClientInfo with only its own field set; the lock keeps concurrent setters from losing fields.
 */
private val clientInfoLock = Mutex()

internal fun getClientInfo(): ClientInfo? = SSO.ssoConfig.db?.ssoDao()?.getSsoModelNow()

/** Inserts the row when there is none yet; false when one exists already. */
internal suspend fun insertClientInfo(info: ClientInfo): Boolean = clientInfoLock.withLock {
    val dao = SSO.ssoConfig.db?.ssoDao() ?: return false
    if (dao.getSsoModelNow() != null) return false
    info.id = 1
    dao.insert(info)
    true
}

/** Copies the set fields of info into the stored row. */
internal suspend fun updateClientInfo(info: ClientInfo) = clientInfoLock.withLock {
    val dao = SSO.ssoConfig.db?.ssoDao() ?: return
    val row = dao.getSsoModelNow() ?: return
    info.clientId?.let { row.clientId = it }
    info.sha1?.let { row.sha1 = it }
    info.packageName?.let { row.packageName = it }
    info.redirectUri?.let { row.redirectUri = it }
    info.googleId?.let { row.googleId = it }
    info.facebookId?.let { row.facebookId = it }
    info.ssoScope?.let { row.ssoScope = it }
    info.clientHash?.let { row.clientHash = it }
    dao.insert(row)
}

/** The library's own preferences. */
class PreferenceManager(context: android.content.Context?) {
    val preferences = context?.getSharedPreferences("sso_preferences", android.content.Context.MODE_PRIVATE)
}
