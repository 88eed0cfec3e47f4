/*
 * Click callbacks for section items; implementers must supply only inmobiClick, since the other
 * three have empty default bodies.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.channelfeed.Section

interface ChuttuvattomClickListener {
    fun orArticleClick(section: Section, position: Int, sectionPosition: Int) {

    }

    fun onDistrictClick(section: Section, position: Int) {

    }

    fun onMoreClick(section: Section, position: Int) {

    }

    fun inmobiClick()
}
