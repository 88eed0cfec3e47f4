/*
 * Subclassing TypeToken captures Magazine as a reflective type for Gson.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.emagazine.Magazine

class EmagazineTypeToken : TypeToken<Magazine>() {}
