package com.online.androidJalratix.data.models.emagazine

class Magazine : ArrayList<MagazineItem>(){
    /**
     * Removes by position and returns the item; out-of-range indexes throw.
     */
    fun remove(i: Int): MagazineItem {
        return this.removeAt(i)
    }
}
