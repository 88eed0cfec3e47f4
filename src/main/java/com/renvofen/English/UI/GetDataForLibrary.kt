/*
 * A contract of ten String-returning getters, through which an implementer supplies the key that
 * each method's name refers to.
 */
package com.renvofen.English.UI

interface GetDataForLibrary {
    fun getPublisherKey(): String
    fun getPlacementKey(): String
    fun getReferralKey(): String
    fun getPageTypeKey(): String
    fun getPageUrlKey(): String
    fun getAutoResizeHeightKey(): String
    fun getScrollEmbeddedKey(): String
    fun getItemClickEmbeddedKey(): String
    fun getModeKey(): String
    fun getTargetTypeKey(): String
}
