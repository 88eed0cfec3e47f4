/*
 * Caches channel feeds in the feeds table, one CachedArticles per row, with its article list held
 * as a single text column. The list is turned into that text and back through one
 * ArticleConverters instance. insert and clearAll are suspending writes that run in a transaction
 * through CoroutinesRoom.execute. getArticleListWithCode returns a Flow that re-runs its query for
 * one code whenever the feeds table changes, including after those writes.
 */
package com.online.androidJalratix.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.data.models.channelfeed.CachedArticles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDao_Impl implements FeedDao {
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE. When a new row clashes on a primary key or unique constraint, the
  // stored row stays and the new one is dropped without an error, so a refreshed feed is not
  // written until the old row is gone.
  private final EntityInsertionAdapter<CachedArticles> __insertionAdapterOfCachedArticles;

  // The same converter instance serializes articles in bind and parses them in the query, so both
  // directions use one text format.
  private final ArticleConverters __articleConverters = new ArticleConverters();

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedArticles = new EntityInsertionAdapter<CachedArticles>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are filled by position, matching bind indexes 1 to 9 and the
        // constructor order in getArticleListWithCode.
        return "INSERT OR IGNORE INTO `feeds` (`code`,`name`,`title`,`count`,`page`,`totalPages`,`expiryTime`,`article`,`lang`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedArticles value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.getPage());
        stmt.bindLong(6, value.getTotalPages());
        if (value.getExpiryTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpiryTime());
        }
        final String _tmp;
        // The article list is converted to one string before binding. If the converter returns
        // null, the column is stored as SQL NULL.
        _tmp = __articleConverters.fromArticleList(value.getArticle());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getLang() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLang());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM feeds";
      }
    };
  }

  // Inserts one feed in a transaction. If a row already conflicts, the call completes without
  // changing it.
  @Override
  public Object insert(final CachedArticles feed, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCachedArticles.insert(feed);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every cached feed in one transaction, using the shared statement. The statement is
  // acquired before the work and released in the finally block.
  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // The Flow re-runs the query each time the feeds table is invalidated and emits the full list of
  // matching rows again. A null code binds NULL, which matches no row, so the Flow emits empty
  // lists.
  @Override
  public Flow<List<CachedArticles>> getArticleListWithCode(final String code) {
    final String _sql = "SELECT * FROM feeds WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"feeds"}, new Callable<List<CachedArticles>>() {
      @Override
      public List<CachedArticles> call() throws Exception {
        // The cursor is closed in the finally block, so a failing converter or missing column does
        // not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final List<CachedArticles> _result = new ArrayList<CachedArticles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedArticles _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpTotalPages;
            _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
            final String _tmpExpiryTime;
            if (_cursor.isNull(_cursorIndexOfExpiryTime)) {
              _tmpExpiryTime = null;
            } else {
              _tmpExpiryTime = _cursor.getString(_cursorIndexOfExpiryTime);
            }
            final List<Article> _tmpArticle;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArticle)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArticle);
            }
            // toArticleList is called even when the column was NULL, so the converter decides what
            // an empty article value turns into.
            _tmpArticle = __articleConverters.toArticleList(_tmp);
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            _item = new CachedArticles(_tmpCode,_tmpName,_tmpTitle,_tmpCount,_tmpPage,_tmpTotalPages,_tmpExpiryTime,_tmpArticle,_tmpLang);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is re-run for every emission, so it cannot be released after one read. It is
      // released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An empty list means the DAO declares no converter classes to Room. ArticleConverters is
  // instead created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
