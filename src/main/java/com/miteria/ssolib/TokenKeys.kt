package com.miteria.ssolib

/**
 * Key of the client token (X-Client-Token): the client hash, AES-encrypted, that the sign-in
 * server reads back.
 */
object TokenKeys {
    const val key: String = "ssolib-client-token"
}
