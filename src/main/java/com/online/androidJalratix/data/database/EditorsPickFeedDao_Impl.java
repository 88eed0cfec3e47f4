/*
 * Stores and reads editors'-pick articles in the Room-managed SQLite table editorsPick. The writes
 * are suspending calls that run their work inside a database transaction through
 * CoroutinesRoom.execute: savePosts upserts a list, deleteExpiredPosts drops rows whose expiry is
 * below a given value, and deleteAll empties the table. getPosts returns a PagingSource over the
 * rows for one language, and it turns each cursor row back into an EditorsPickJson. The insert
 * binding and the row conversion share one column order and one boolean encoding (1 or 0). A
 * change to the entity's fields must therefore be made in both places.
 */
package com.online.androidJalratix.data.database;

import android.database.Cursor;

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

import com.online.androidJalratix.data.models.editorspick.EditorsPickJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EditorsPickFeedDao_Impl implements EditorsPickFeedDao {
  // The database that every statement, transaction and paged query here runs against. The
  // insertion adapter and the shared delete statements are created on it in the constructor.
  private final RoomDatabase __db;

  // Writes EditorsPickJson rows with INSERT OR REPLACE. A row that clashes with an existing one on
  // a primary key or unique constraint replaces it instead of aborting the batch.
  private final EntityInsertionAdapter<EditorsPickJson> __insertionAdapterOfEditorsPickJson;

  // A compiled delete statement that is reused across calls. Each use must acquire it and then
  // release it, as deleteExpiredPosts does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredPosts;

  // A compiled statement that clears the table. It follows the same acquire and release pattern as
  // the expiry delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EditorsPickFeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEditorsPickJson = new EntityInsertionAdapter<EditorsPickJson>(__db) {
      @Override
      public String createQuery() {
        // The 30 placeholders are filled by position, so the column list here must stay in the
        // same order as bind indexes 1 to 30 below and the constructor arguments in convertRows.
        return "INSERT OR REPLACE INTO `editorsPick` (`title`,`image`,`authorRateCount`,`articleId`,`hybridContent`,`isPremium`,`shareUrl`,`shortUrl`,`commentsEnabled`,`tornerenId`,`hyperlink`,`commentIcon`,`videoIcon`,`photoIcon`,`carouselIcon`,`sectionHyperlink`,`externalLink`,`articleRank`,`imageTitle`,`fbShareFlag`,`twitterShareFlag`,`gplusShareFlag`,`pInterestFlag`,`stumbleUponFlag`,`uniqueId`,`newTab`,`totalArticleSize`,`articleFlag`,`lang`,`expiry`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditorsPickJson value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        // authorRateCount is bound directly, with no null branch.
        stmt.bindLong(3, value.getAuthorRateCount());
        if (value.getArticleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArticleId());
        }
        if (value.getHybridContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHybridContent());
        }
        final int _tmp;
        // The premium flag is stored as 1 or 0. convertRows reads it back as true for any nonzero
        // value.
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getShareUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShareUrl());
        }
        if (value.getShortUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getCommentsEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getTornerenId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTornerenId());
        }
        if (value.getHyperlink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHyperlink());
        }
        final int _tmp_2;
        _tmp_2 = value.getCommentIcon() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getVideoIcon() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getPhotoIcon() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getCarouselIcon() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        if (value.getSectionHyperlink() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSectionHyperlink());
        }
        final int _tmp_6;
        _tmp_6 = value.getExternalLink() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        stmt.bindLong(18, value.getArticleRank());
        if (value.getImageTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImageTitle());
        }
        final int _tmp_7;
        _tmp_7 = value.getFbShareFlag() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getTwitterShareFlag() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getGplusShareFlag() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getPInterestFlag() ? 1 : 0;
        stmt.bindLong(23, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getStumbleUponFlag() ? 1 : 0;
        stmt.bindLong(24, _tmp_11);
        stmt.bindLong(25, value.getUniqueId());
        final int _tmp_12;
        _tmp_12 = value.getNewTab() ? 1 : 0;
        stmt.bindLong(26, _tmp_12);
        stmt.bindLong(27, value.getTotalArticleSize());
        if (value.getArticleFlag() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getArticleFlag());
        }
        if (value.getLang() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLang());
        }
        // The expiry is bound as a long. deleteExpiredPosts later compares this column against its
        // argument with a strict less-than.
        stmt.bindLong(30, value.getExpiry());
      }
    };
    this.__preparedStmtOfDeleteExpiredPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict. With current = 1000, a row whose expiry is 1000 is kept, while
        // a row whose expiry is 999 is removed.
        return "DELETE FROM editorsPick where expiry < ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows for every language are removed, not only those
        // getPosts would return.
        return "DELETE FROM editorsPick";
      }
    };
  }

  // Inserts the whole list in one transaction, so either every post in the list is written or none
  // is. The true argument asks CoroutinesRoom to run the callable as a transaction on Room's
  // executor and to resume the continuation when it finishes.
  @Override
  public Object savePosts(final List<EditorsPickJson> posts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened here and not by the adapter, so the loop over posts commits
        // once instead of once per row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEditorsPickJson.insert(posts);
          // Marking success before the finally block is what commits. If insert throws,
          // endTransaction runs without this mark and the partial batch is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every row whose expiry is less than current, in a single transaction. Callers pass a
  // value on the same scale that savePosts stored in expiry.
  @Override
  public Object deleteExpiredPosts(final long current,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring the shared statement lets it be reused instead of compiled on each call. It is
        // returned to the shared slot in the finally block, after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredPosts.acquire();
        int _argIndex = 1;
        // The single placeholder is index 1. The value is bound before the transaction starts
        // because binding does not touch the database.
        _stmt.bindLong(_argIndex, current);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released even when the delete throws, so later calls can acquire it
          // again.
          __preparedStmtOfDeleteExpiredPosts.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the table in one transaction, using the same acquire, execute and release order as
  // deleteExpiredPosts.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a PagingSource over the rows whose lang equals the argument. If lang is null, the
  // query compares lang with NULL, which SQL never treats as true, so the source yields no rows.
  @Override
  public PagingSource<Integer, EditorsPickJson> getPosts(final String lang) {
    final String _sql = "SELECT * FROM editorsPick where lang=?";
    // The query object is acquired once for each getPosts call. Every data source the factory
    // creates below shares it, so it is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The DataSource.Factory is wrapped with asPagingSourceFactory().invoke() to produce a
    // PagingSource. LimitOffsetDataSource pages through the query with LIMIT and OFFSET and
    // watches the editorsPick table, so writes made through the methods above invalidate the
    // current pages.
    return new DataSource.Factory<Integer, EditorsPickJson>() {
      @Override
      public LimitOffsetDataSource<EditorsPickJson> create() {
        return new LimitOffsetDataSource<EditorsPickJson>(__db, _statement, false, false, "editorsPick") {
          @Override
          protected List<EditorsPickJson> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, before the row loop.
            // getColumnIndexOrThrow fails fast if the table lacks one of these columns.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfAuthorRateCount = CursorUtil.getColumnIndexOrThrow(cursor, "authorRateCount");
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
            final int _cursorIndexOfHybridContent = CursorUtil.getColumnIndexOrThrow(cursor, "hybridContent");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
            final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shortUrl");
            final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "commentsEnabled");
            final int _cursorIndexOfTornerenId = CursorUtil.getColumnIndexOrThrow(cursor, "tornerenId");
            final int _cursorIndexOfHyperlink = CursorUtil.getColumnIndexOrThrow(cursor, "hyperlink");
            final int _cursorIndexOfCommentIcon = CursorUtil.getColumnIndexOrThrow(cursor, "commentIcon");
            final int _cursorIndexOfVideoIcon = CursorUtil.getColumnIndexOrThrow(cursor, "videoIcon");
            final int _cursorIndexOfPhotoIcon = CursorUtil.getColumnIndexOrThrow(cursor, "photoIcon");
            final int _cursorIndexOfCarouselIcon = CursorUtil.getColumnIndexOrThrow(cursor, "carouselIcon");
            final int _cursorIndexOfSectionHyperlink = CursorUtil.getColumnIndexOrThrow(cursor, "sectionHyperlink");
            final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndexOrThrow(cursor, "externalLink");
            final int _cursorIndexOfArticleRank = CursorUtil.getColumnIndexOrThrow(cursor, "articleRank");
            final int _cursorIndexOfImageTitle = CursorUtil.getColumnIndexOrThrow(cursor, "imageTitle");
            final int _cursorIndexOfFbShareFlag = CursorUtil.getColumnIndexOrThrow(cursor, "fbShareFlag");
            final int _cursorIndexOfTwitterShareFlag = CursorUtil.getColumnIndexOrThrow(cursor, "twitterShareFlag");
            final int _cursorIndexOfGplusShareFlag = CursorUtil.getColumnIndexOrThrow(cursor, "gplusShareFlag");
            final int _cursorIndexOfPInterestFlag = CursorUtil.getColumnIndexOrThrow(cursor, "pInterestFlag");
            final int _cursorIndexOfStumbleUponFlag = CursorUtil.getColumnIndexOrThrow(cursor, "stumbleUponFlag");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
            final int _cursorIndexOfNewTab = CursorUtil.getColumnIndexOrThrow(cursor, "newTab");
            final int _cursorIndexOfTotalArticleSize = CursorUtil.getColumnIndexOrThrow(cursor, "totalArticleSize");
            final int _cursorIndexOfArticleFlag = CursorUtil.getColumnIndexOrThrow(cursor, "articleFlag");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(cursor, "expiry");
            // The list is sized to the cursor's row count, which here is at most one page of rows.
            final List<EditorsPickJson> _result = new ArrayList<EditorsPickJson>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EditorsPickJson _item;
              final String _tmpTitle;
              // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java
              // null instead of going through getString.
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              final int _tmpAuthorRateCount;
              _tmpAuthorRateCount = cursor.getInt(_cursorIndexOfAuthorRateCount);
              final String _tmpArticleId;
              if (cursor.isNull(_cursorIndexOfArticleId)) {
                _tmpArticleId = null;
              } else {
                _tmpArticleId = cursor.getString(_cursorIndexOfArticleId);
              }
              final String _tmpHybridContent;
              if (cursor.isNull(_cursorIndexOfHybridContent)) {
                _tmpHybridContent = null;
              } else {
                _tmpHybridContent = cursor.getString(_cursorIndexOfHybridContent);
              }
              final boolean _tmpIsPremium;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsPremium);
              // This reverses the 1 or 0 encoding from bind: 1 gives true and 0 gives false, and
              // any other nonzero value would also read as true.
              _tmpIsPremium = _tmp != 0;
              final String _tmpShareUrl;
              if (cursor.isNull(_cursorIndexOfShareUrl)) {
                _tmpShareUrl = null;
              } else {
                _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
              }
              final String _tmpShortUrl;
              if (cursor.isNull(_cursorIndexOfShortUrl)) {
                _tmpShortUrl = null;
              } else {
                _tmpShortUrl = cursor.getString(_cursorIndexOfShortUrl);
              }
              final boolean _tmpCommentsEnabled;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfCommentsEnabled);
              _tmpCommentsEnabled = _tmp_1 != 0;
              final String _tmpTornerenId;
              if (cursor.isNull(_cursorIndexOfTornerenId)) {
                _tmpTornerenId = null;
              } else {
                _tmpTornerenId = cursor.getString(_cursorIndexOfTornerenId);
              }
              final String _tmpHyperlink;
              if (cursor.isNull(_cursorIndexOfHyperlink)) {
                _tmpHyperlink = null;
              } else {
                _tmpHyperlink = cursor.getString(_cursorIndexOfHyperlink);
              }
              final boolean _tmpCommentIcon;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfCommentIcon);
              _tmpCommentIcon = _tmp_2 != 0;
              final boolean _tmpVideoIcon;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfVideoIcon);
              _tmpVideoIcon = _tmp_3 != 0;
              final boolean _tmpPhotoIcon;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfPhotoIcon);
              _tmpPhotoIcon = _tmp_4 != 0;
              final boolean _tmpCarouselIcon;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfCarouselIcon);
              _tmpCarouselIcon = _tmp_5 != 0;
              final String _tmpSectionHyperlink;
              if (cursor.isNull(_cursorIndexOfSectionHyperlink)) {
                _tmpSectionHyperlink = null;
              } else {
                _tmpSectionHyperlink = cursor.getString(_cursorIndexOfSectionHyperlink);
              }
              final boolean _tmpExternalLink;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfExternalLink);
              _tmpExternalLink = _tmp_6 != 0;
              final int _tmpArticleRank;
              _tmpArticleRank = cursor.getInt(_cursorIndexOfArticleRank);
              final String _tmpImageTitle;
              if (cursor.isNull(_cursorIndexOfImageTitle)) {
                _tmpImageTitle = null;
              } else {
                _tmpImageTitle = cursor.getString(_cursorIndexOfImageTitle);
              }
              final boolean _tmpFbShareFlag;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfFbShareFlag);
              _tmpFbShareFlag = _tmp_7 != 0;
              final boolean _tmpTwitterShareFlag;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfTwitterShareFlag);
              _tmpTwitterShareFlag = _tmp_8 != 0;
              final boolean _tmpGplusShareFlag;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfGplusShareFlag);
              _tmpGplusShareFlag = _tmp_9 != 0;
              final boolean _tmpPInterestFlag;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfPInterestFlag);
              _tmpPInterestFlag = _tmp_10 != 0;
              final boolean _tmpStumbleUponFlag;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfStumbleUponFlag);
              _tmpStumbleUponFlag = _tmp_11 != 0;
              final int _tmpUniqueId;
              _tmpUniqueId = cursor.getInt(_cursorIndexOfUniqueId);
              final boolean _tmpNewTab;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfNewTab);
              _tmpNewTab = _tmp_12 != 0;
              final int _tmpTotalArticleSize;
              _tmpTotalArticleSize = cursor.getInt(_cursorIndexOfTotalArticleSize);
              final String _tmpArticleFlag;
              if (cursor.isNull(_cursorIndexOfArticleFlag)) {
                _tmpArticleFlag = null;
              } else {
                _tmpArticleFlag = cursor.getString(_cursorIndexOfArticleFlag);
              }
              final String _tmpLang;
              if (cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = cursor.getString(_cursorIndexOfLang);
              }
              final long _tmpExpiry;
              // The expiry is read as a long to match bindLong at index 30. Reading it with getInt
              // could cut off large values.
              _tmpExpiry = cursor.getLong(_cursorIndexOfExpiry);
              // The arguments are passed in the same order as the insert columns. Reordering the
              // entity's constructor parameters would silently mix up fields of the same type.
              _item = new EditorsPickJson(_tmpTitle,_tmpImage,_tmpAuthorRateCount,_tmpArticleId,_tmpHybridContent,_tmpIsPremium,_tmpShareUrl,_tmpShortUrl,_tmpCommentsEnabled,_tmpTornerenId,_tmpHyperlink,_tmpCommentIcon,_tmpVideoIcon,_tmpPhotoIcon,_tmpCarouselIcon,_tmpSectionHyperlink,_tmpExternalLink,_tmpArticleRank,_tmpImageTitle,_tmpFbShareFlag,_tmpTwitterShareFlag,_tmpGplusShareFlag,_tmpPInterestFlag,_tmpStumbleUponFlag,_tmpUniqueId,_tmpNewTab,_tmpTotalArticleSize,_tmpArticleFlag,_tmpLang,_tmpExpiry);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // An empty list means this DAO declares no type converter classes to Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
