package com.online.androidJalratix.data.models.emagazine

class Magazine : ArrayList<MagazineItem>(){
    /**
     * Removes by position and returns the item; out-of-range indexes throw.
     * On the JVM it is removeItem, as ArrayList's removeAt already stands there as remove(int).
     */
    @JvmName("removeItem")
    fun remove(i: Int): MagazineItem {
        return this.removeAt(i)
    }
}
