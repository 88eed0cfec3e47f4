/*
 * Declares a key-value store with an overloaded put for String, Int, Boolean and Float, and one
 * nullable getter per type.
 */
package com.online.androidJalratix.ui.main.comment

interface StorageManager {
    fun putData(key: String, value: String)
    fun putData(key: String, value: Int)
    fun putData(key: String, value: Boolean)
    fun putData(key: String, value: Float)
    fun getBooleanData(key: String): Boolean?
    fun getFloatData(key: String): Float?
    fun getIntData(key: String): Int?
    fun getStringData(key: String): String?
}
