/*
 * Implements VideoFeedDetailDao on a Room database, storing and reading rows of the
 * english_videos_detail table as VideoDetailsItem objects with eleven nullable string columns. The
 * two write methods hand a Callable to CoroutinesRoom.execute along with the caller's
 * Continuation. savePosts upserts a whole list inside one transaction, and deleteExpiredPosts
 * removes every row for one lang value. getPosts binds the same lang filter into a SELECT and
 * wraps it in a limit/offset paging source that turns each cursor page back into VideoDetailsItem
 * objects. The constructor builds the insertion adapter and the delete statement once, and every
 * later call reuses them.
 */
package com.online.androidJalratix.data.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.online.androidJalratix.data.models.video.VideoDetailsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoFeedDetailDao_Impl implements VideoFeedDetailDao {
  // Database that every statement, transaction and paging source in this class is bound to; all
  // three operations share it.
  private final RoomDatabase db;

  // Built once in the constructor and reused for every save; it turns each VideoDetailsItem into
  // one INSERT OR REPLACE row, so a row that conflicts with a stored one on a unique or primary
  // key replaces it instead of failing.
  private final EntityInsertionAdapter<VideoDetailsItem> insertionAdapterOfVideoDetailsItem;

  // Reusable DELETE-by-lang statement; every acquire must be paired with a release, as
  // deleteExpiredPosts does in its finally block.
  private final SharedSQLiteStatement preparedStmtOfDeleteExpiredPosts;

  public VideoFeedDetailDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfVideoDetailsItem = new EntityInsertionAdapter<VideoDetailsItem>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 11 that bind uses. For example,
        // videoId is the fifth column, so it is bound at index 5. Reordering one side without the
        // other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `english_videos_detail` (`thumbnail`,`createdDate`,`linkUrl`,`description`,`videoId`,`linkText`,`updatedDate`,`title`,`lang`,`viewsCount`,`movieRating`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each getter that returns null is bound as SQL NULL, because bindString does not accept
      // null. Every field, viewsCount and movieRating included, is stored as text.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final VideoDetailsItem value) {
        if (value.getThumbnail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getThumbnail());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDate());
        }
        if (value.getLinkUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoId());
        }
        if (value.getLinkText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkText());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getLang() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLang());
        }
        if (value.getViewsCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getViewsCount());
        }
        if (value.getMovieRating() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMovieRating());
        }
      }
    };
    this.preparedStmtOfDeleteExpiredPosts = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is bound on each call. A null lang binds NULL, and in SQL
        // lang=NULL matches no row, so nothing is deleted.
        final String _query = "DELETE FROM english_videos_detail where lang=?";
        return _query;
      }
    };
  }

  // Inserts the whole list as one unit: if any insert throws, endTransaction runs without
  // setTransactionSuccessful and every row from this call is rolled back. An empty list commits an
  // empty transaction.
  @Override
  public Object savePosts(final List<VideoDetailsItem> posts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is opened before the insert, and it is marked successful only after
        // insert returns normally.
        db.beginTransaction();
        try {
          insertionAdapterOfVideoDetailsItem.insert(posts);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and exception; if setTransactionSuccessful was not reached, the
          // changes are rolled back here.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes all rows whose lang equals the argument. The true flag passed to
  // CoroutinesRoom.execute marks this as a transactional write.
  @Override
  public Object deleteExpiredPosts(final String lang,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement object is shared between calls, so it is acquired before binding and must
        // go back through release in finally.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteExpiredPosts.acquire();
        int _argIndex = 1;
        if (lang == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lang);
        }
        // The delete runs inside its own transaction so that it commits or rolls back as one step.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Released after the transaction ends, even when executeUpdateDelete threw, so that the
          // next call can reuse the shared statement.
          preparedStmtOfDeleteExpiredPosts.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a PagingSource over all rows for lang, made from a DataSource.Factory through
  // asPagingSourceFactory().invoke(). The query is bound once here and shared by every data source
  // the factory creates. LimitOffsetDataSource adds LIMIT/OFFSET for each page and tracks
  // english_videos_detail, so writes through savePosts or deleteExpiredPosts invalidate the
  // source.
  @Override
  public PagingSource<Integer, VideoDetailsItem> getPosts(final String lang) {
    final String _sql = "SELECT * FROM english_videos_detail where lang=?";
    // Acquired with one argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lang binds NULL, which matches nothing, so every page comes back empty.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    return new DataSource.Factory<Integer, VideoDetailsItem>() {
      @NonNull
      @Override
      public LimitOffsetDataSource<VideoDetailsItem> create() {
        return new LimitOffsetDataSource<VideoDetailsItem>(db, _statement, false, false,
            "english_videos_detail") {
          @Nullable
          @Override
          protected List<VideoDetailsItem> convertRows(@NonNull final Cursor cursor) {
            // Column indexes are looked up by name once per page rather than once per row;
            // getColumnIndexOrThrow throws if the SELECT * result lacks one of these columns.
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(cursor, "linkUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(cursor, "linkText");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(cursor, "viewsCount");
            final int _cursorIndexOfMovieRating = CursorUtil.getColumnIndexOrThrow(cursor, "movieRating");
            // Pre-sized to the number of rows in this page's cursor.
            final List<VideoDetailsItem> _result = new ArrayList<VideoDetailsItem>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits each row of the page
            // exactly once.
            while(cursor.moveToNext()) {
              final VideoDetailsItem _item;
              final String _tmpThumbnail;
              // Each column is checked with isNull first, so a SQL NULL becomes a Java null
              // explicitly.
              if (cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
              }
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              final String _tmpLinkUrl;
              if (cursor.isNull(_cursorIndexOfLinkUrl)) {
                _tmpLinkUrl = null;
              } else {
                _tmpLinkUrl = cursor.getString(_cursorIndexOfLinkUrl);
              }
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpVideoId;
              if (cursor.isNull(_cursorIndexOfVideoId)) {
                _tmpVideoId = null;
              } else {
                _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
              }
              final String _tmpLinkText;
              if (cursor.isNull(_cursorIndexOfLinkText)) {
                _tmpLinkText = null;
              } else {
                _tmpLinkText = cursor.getString(_cursorIndexOfLinkText);
              }
              final String _tmpUpdatedDate;
              if (cursor.isNull(_cursorIndexOfUpdatedDate)) {
                _tmpUpdatedDate = null;
              } else {
                _tmpUpdatedDate = cursor.getString(_cursorIndexOfUpdatedDate);
              }
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpLang;
              if (cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = cursor.getString(_cursorIndexOfLang);
              }
              final String _tmpViewsCount;
              if (cursor.isNull(_cursorIndexOfViewsCount)) {
                _tmpViewsCount = null;
              } else {
                _tmpViewsCount = cursor.getString(_cursorIndexOfViewsCount);
              }
              final String _tmpMovieRating;
              if (cursor.isNull(_cursorIndexOfMovieRating)) {
                _tmpMovieRating = null;
              } else {
                _tmpMovieRating = cursor.getString(_cursorIndexOfMovieRating);
              }
              // Arguments are passed in the same order as the INSERT column list, and the
              // constructor must take them in that order for each value to land in the right
              // field.
              _item = new VideoDetailsItem(_tmpThumbnail,_tmpCreatedDate,_tmpLinkUrl,_tmpDescription,_tmpVideoId,_tmpLinkText,_tmpUpdatedDate,_tmpTitle,_tmpLang,_tmpViewsCount,_tmpMovieRating);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Reports that this DAO needs no type converter classes; every column maps to a plain String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
