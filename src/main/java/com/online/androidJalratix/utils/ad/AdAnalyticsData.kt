/*
 * Holds the current ad analytics context. Setting a channel clears the section, subsection and
 * article; setting a section clears the subsection and article.
 */
package com.online.androidJalratix.utils.ad

object AdAnalyticsData {
    private var _channelTitle = ""
    private var _sectionTitle = ""
    var channelTitle: String
        get() = _channelTitle
        set(value) {
            _channelTitle = value
           sectionTitle = ""
            subSectionTitle = ""
            articleId = ""
        }
    var sectionTitle: String
        get() = _sectionTitle
        set(value) {
            _sectionTitle = value
            subSectionTitle = ""
            articleId = ""
        }
   var subSectionTitle = ""

    var screen = ""
    var articleId =""
}
