/*
 * Holds a home list entry's type, two positions and a view type string.
 */
package com.online.androidJalratix.ui.main.home

data class HomePosObject(
    var type : HomeTypes,
    var actualpos: Int = 0,
    var psuedopos: Int = -1,
    var viewType: String = ""
)
