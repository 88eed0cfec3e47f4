/*
 * Message-only IOException subtype, so generic IOException handlers catch it too.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
