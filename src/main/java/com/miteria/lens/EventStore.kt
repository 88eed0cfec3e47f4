package com.miteria.lens

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SQLite queue of events waiting to be sent: table "events" with id, eventData (the payload
 * as UTF-8 JSON bytes), dateCreated and eventId. Without a context there is no database and
 * isAvailable is false.
 */
class EventStore(context: Context?) {
    val tag: String = "e"
    /** The columns getAll reads, in this order: id, blob, date. */
    val columns = arrayOf("id", "eventData", "dateCreated")
    var lastInsertId: Long = -1
    private var sendLimit = 250
    val limit: Int
        get() = sendLimit

    val database: SQLiteDatabase? = context?.let {
        object : SQLiteOpenHelper(it.applicationContext ?: it, "lens_events.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "eventData BLOB, dateCreated TIMESTAMP DEFAULT CURRENT_TIMESTAMP, eventId TEXT)"
                )
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
    }

    val isAvailable: Boolean
        get() = database?.isOpen == true

    fun setLimit(limit: Int) {
        sendLimit = limit
    }

    fun size(): Long = if (isAvailable) DatabaseUtils.queryNumEntries(database, "events") else 0

    fun removeEvents(ids: List<Long>): Int {
        if (!isAvailable || ids.isEmpty()) return 0
        val marks = ids.joinToString(",") { "?" }
        val removed = database!!.delete("events", "id IN ($marks)", ids.map { it.toString() }.toTypedArray())
        LensLogger.logDebug(tag, "Removed events from database: %s", removed)
        return removed
    }
}
