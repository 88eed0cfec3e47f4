/*
 * IOException subtype that carries only a message, so any IOException handler also catches it.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import java.io.IOException

class ApiAlertException(message: String): IOException(message)
