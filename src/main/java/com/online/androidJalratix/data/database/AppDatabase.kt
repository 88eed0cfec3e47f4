/*
 * Declares the single Room database behind the app's local cache. It lists the entity tables and
 * registers the Gson-based converters that store lists and Any values as JSON text. It also
 * exposes one DAO accessor per table group. Callers must go through getInstance, which opens the
 * "jalratix-db" file once per process and returns that same object on every later call.
 * Repositories then pull the DAOs they need from that shared object.
 */
package com.online.androidJalratix.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.User
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.CachedAnalyticsData
import com.online.androidJalratix.data.models.channelfeed.CachedArticles
import com.online.androidJalratix.data.models.channelfeed.FeedKeys
import com.online.androidJalratix.data.models.channelfeed.NotificationData
import com.online.androidJalratix.data.models.channelfeed.OfflineWebData
import com.online.androidJalratix.data.models.channelfeed.RemoteKeys
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson
import com.online.androidJalratix.data.models.video.VideoDetailsItem
import com.online.androidJalratix.data.models.video.VideoFeedEngItem
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem

/**
 * Raising version without registering a Migration makes Room take the destructive fallback set in
 * buildDatabase. With exportSchema false, no schema JSON is written to compare versions against.
 */
@Database(
    entities = [
        User::class, Channel::class, CachedResponse::class, CachedArticles::class,
        RemoteKeys::class, CachedAnalyticsData::class, VideoDetailsItem::class,
        VideoFeedEngItem::class, Article::class, EditorsPickJson::class, NotificationData::class,
        FeedKeys::class, OfflineWebData::class, ProgrammesVideoRespItem::class, Section::class,
    ],
    version = 3,
    exportSchema = false
)
@TypeConverters(ArticleConverters::class, ChannelConverters::class, EnglishVideosConvertors::class, ProgrammsConverters::class, ResponseConverters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the body of each abstract accessor. The DAO instances it returns share this
     * database's connection pool and invalidation tracker.
     */
    abstract fun channelDao(): ChannelDao
    abstract fun webDao(): WebOfflineDao
    abstract fun feedDao(): FeedDao
    abstract fun remoteKeysDao(): RemoteKeysDao
    abstract fun analyticsDao(): AnalyticsDao
    abstract fun englishVideoDao(): VideoFeedDao
    abstract fun englishVideoDetailDao(): VideoFeedDetailDao
    abstract fun channelFeedDao(): ChannelFeedDao
    abstract fun editorPickFeedDao(): EditorsPickFeedDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun feedKeysDao(): FeedKeysDao
    abstract fun programsFeedDao(): ProgramFeedDao
    abstract fun sectionFeedDao(): SectionFeedDao
    abstract fun responseDao(): ResponseDao

    companion object {

        /**
         * Volatile makes the assignment done inside the lock visible to threads that take the
         * unlocked fast path in getInstance.
         */
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Double-checked locking: the first read skips the lock once an instance exists. The
         * second read inside synchronized stops two racing first callers from both building the
         * database.
         */
        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        // Only reached under the lock in getInstance, so one "jalratix-db" instance is opened per
        // process.
        private fun buildDatabase(context: Context): AppDatabase {
            // fallbackToDestructiveMigration drops and recreates every table when the stored
            // schema version differs and no migration exists. All cached feeds, keys and
            // notifications are lost in that upgrade.
            return Room
                .databaseBuilder(context, AppDatabase::class.java, "jalratix-db")
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                })
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
