/*
 * A Gson type token that keeps the List<ImageGalleyItem> element type for parsing.
 */
package com.online.androidJalratix.ui.main.detail

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.ImageGallery.ImageGalleyItem

class GalleryTurnsType : TypeToken<List<ImageGalleyItem>>()
