/*
 * Gson type token for reading a nullable ImageZoomerItem with its full type.
 */
package com.online.androidJalratix.ui.main.detail

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.ImageGallery.ImageZoomerItem

internal class ImageZoomerItemTypeToken : TypeToken<ImageZoomerItem?>()
