/*
 * Single callback reporting a gallery article tap together with a code string and its position.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.channelfeed.Article

interface GalleryClickListener {
    fun onGalleryArticleClick(code:String, position: Int, item: com.online.androidJalratix.data.models.channelfeed.Article)
}
