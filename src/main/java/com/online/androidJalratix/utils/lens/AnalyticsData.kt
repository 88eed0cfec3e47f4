/*
 * Holds the current analytics context in shared mutable state; setting a channel or section clears
 * every narrower level below it.
 */
package com.online.androidJalratix.utils.lens

object AnalyticsData {
    var url: String = ""
    var channelName: String = ""
        set(value) {
            field = value
            sectionName = ""
            subSectionName = ""
        }
    var sectionName: String = ""
        set(value) {
            field = value
            subSectionName = ""
        }
    var subSectionName: String = ""
}
