/*
 * Programme-list callbacks, both required: one for a section's more action with its position, one
 * for a tapped VideoDetail.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.data.models.video.programmes.VideoDetail

interface ProgrammesClickListener {
    fun onMoreClick(videoSection: ProgrammesVideoRespItem, position: Int)

    fun onItemClick(videoDetail: VideoDetail)
}
