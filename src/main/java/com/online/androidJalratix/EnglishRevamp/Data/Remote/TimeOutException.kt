/*
 * Marks a timeout as an IOException that carries only a message.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import java.io.IOException

class TimeOutException(message: String) : IOException(message)
