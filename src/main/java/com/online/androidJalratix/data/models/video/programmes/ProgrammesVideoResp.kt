/*
 * Gives a named list type for a JSON array of programme items, so a parser can build the whole
 * array as one object; every override only passes through to ArrayList.
 */
package com.online.androidJalratix.data.models.video.programmes

import java.util.ArrayList

class ProgrammesVideoResp : ArrayList<ProgrammesVideoRespItem>() {
    override val size: Int
        get() = super.size

    override fun contains(element: ProgrammesVideoRespItem): Boolean {
        return super.contains(element)
    }


    override fun indexOf(element: ProgrammesVideoRespItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ProgrammesVideoRespItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Drops only the first item equal under the data class equals, which compares all constructor
     * fields.
     */
    override fun remove(element: ProgrammesVideoRespItem): Boolean {
        return super.remove((element))
    }

    override fun removeAt(index: Int): ProgrammesVideoRespItem {
        return super.removeAt(index)
    }
}
