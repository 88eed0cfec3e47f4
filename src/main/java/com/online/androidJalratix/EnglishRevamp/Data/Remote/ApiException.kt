/*
 * Message-only IOException subtype; code that catches IOException catches this one as well.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import java.io.IOException

class ApiException(message: String): IOException(message)
