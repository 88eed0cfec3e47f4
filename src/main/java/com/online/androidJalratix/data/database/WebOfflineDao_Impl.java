/*
 * Stores, deletes and reads article records in the SQLite table webdata for offline use, through a
 * Room database. Writes go through CoroutinesRoom.execute as suspend calls, each wrapped in its
 * own transaction: a 37-column INSERT OR REPLACE, a full-table delete, and a delete by articleUrl.
 * Reads come in three forms: a Flow that re-runs a single-row lookup by articleUrl whenever
 * webdata changes, a PagingSource over rows filtered by lang, and a suspend EXISTS check by
 * articleUrl. The insert binding, the column list and both row readers must keep the same 37
 * columns in the same order as the OfflineWebData constructor.
 */
package com.online.androidJalratix.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.online.androidJalratix.data.models.channelfeed.OfflineWebData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The unchecked warning is suppressed for the raw PagingSource cast in getALl, where a
 * DataSource.Factory result is handed back as a typed PagingSource.
 */
@SuppressWarnings("unchecked")
public final class WebOfflineDao_Impl implements WebOfflineDao {
  /**
   * Every statement, transaction and query in this class runs against this one database, which is
   * given to the constructor.
   */
  private final RoomDatabase database;

  /**
   * A single adapter is built once and reused for every insert; it owns the compiled INSERT
   * statement and binds one OfflineWebData per call.
   */
  private final EntityInsertionAdapter<OfflineWebData> __insertionAdapterOfOfflineWebData;

  /**
   * A reusable compiled "DELETE FROM webdata"; callers must acquire it and release it again so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * A reusable compiled delete keyed on articleUrl; its one parameter is rebound on every acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearItem;

  /**
   * The constructor only builds the insert adapter and the two shared delete statements; the SQL
   * is compiled lazily when each is first acquired, so no database work happens here.
   */
  public WebOfflineDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // The adapter pairs the SQL text from createQuery with the bind method below; a placeholder's
    // position in the VALUES list is the index bind must use for that column.
    this.__insertionAdapterOfOfflineWebData = new EntityInsertionAdapter<OfflineWebData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint of webdata is deleted and the
        // new row written in its place, so re-saving the same record overwrites it instead of
        // failing. There are 37 placeholders, one for each listed column, in the same order.
        return "INSERT OR REPLACE INTO `webdata` (`articleId`,`title`,`articleUrl`,`shareUrl`,`commentsEnabled`,`hybridContent`,`pagePath`,`imagePath`,`webExclusive`,`thumbnail`,`portThumbnail`,`imgWeb`,`imgMob`,`lastModified`,`otherImages`,`video`,`paidValue`,`audioIcon`,`commentIcon`,`imageIcon`,`carouselIcon`,`albumCode`,`lang`,`code`,`content`,`squareImageUrl`,`image`,`slugName`,`videoYoutube`,`brightcoveId`,`brightcoveStartTime`,`brightcoveAccountId`,`brightcovePosterImg`,`youTubePosterImg`,`slugPath`,`expiry`,`dataString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 37 in the same order as the column list above; inserting or
      // removing a field means renumbering every later index here.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineWebData value) {
        // Each nullable String field follows this pattern: a null value is stored as SQL NULL,
        // since bindString does not take null, and anything else is bound as text at its fixed
        // position.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getArticleUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArticleUrl());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShareUrl());
        }
        if (value.getCommentsEnabled() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommentsEnabled());
        }
        if (value.getHybridContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHybridContent());
        }
        if (value.getPagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPagePath());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePath());
        }
        if (value.getWebExclusive() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebExclusive());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnail());
        }
        if (value.getPortThumbnail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPortThumbnail());
        }
        if (value.getImgWeb() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgWeb());
        }
        if (value.getImgMob() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImgMob());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastModified());
        }
        if (value.getOtherImages() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOtherImages());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVideo());
        }
        if (value.getPaidValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaidValue());
        }
        if (value.getAudioIcon() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAudioIcon());
        }
        if (value.getCommentIcon() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCommentIcon());
        }
        if (value.getImageIcon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImageIcon());
        }
        if (value.getCarouselIcon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCarouselIcon());
        }
        if (value.getAlbumCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAlbumCode());
        }
        if (value.getLang() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLang());
        }
        if (value.getCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCode());
        }
        if (value.getContent() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getContent());
        }
        if (value.getSquareImageUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSquareImageUrl());
        }
        if (value.getImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getImage());
        }
        if (value.getSlugName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSlugName());
        }
        if (value.getVideoYoutube() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideoYoutube());
        }
        if (value.getBrightcoveId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBrightcoveId());
        }
        if (value.getBrightcoveStartTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBrightcoveStartTime());
        }
        if (value.getBrightcoveAccountId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBrightcoveAccountId());
        }
        if (value.getBrightcovePosterImg() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBrightcovePosterImg());
        }
        if (value.getYouTubePosterImg() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getYouTubePosterImg());
        }
        if (value.getSlugPath() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSlugPath());
        }
        // Expiry is the only numeric column and is bound as a long with no null check, because its
        // getter returns a primitive; every row written here therefore has a value in column 36.
        stmt.bindLong(36, value.getExpiry());
        // dataString is the last placeholder, index 37, which matches the 37th column named in
        // createQuery.
        if (value.getDataString() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDataString());
        }
      }
    };
    // The delete has no parameters, so an acquired statement can run as it is, with no binding.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM webdata";
        return _query;
      }
    };
    // The single "?" is bound to the caller's id in clearItem; with no match, zero rows are
    // deleted and no error is raised.
    this.__preparedStmtOfClearItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM webdata WHERE articleUrl=?";
        return _query;
      }
    };
  }

  /**
   * Suspend insert seen from Java: the Object it returns is either Unit or the coroutine
   * suspension marker, and the caller's continuation resumes once the write has committed.
   */
  @Override
  public Object insert(final OfflineWebData data, final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the callable on the executor Room uses for
    // transactions, apart from plain reads.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened before the insert, so a failure inside the adapter leaves the
        // table unchanged.
        database.beginTransaction();
        try {
          __insertionAdapterOfOfflineWebData.insert(data);
          // This is reached only when the insert did not throw; if it is skipped, endTransaction
          // rolls the write back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally on success and on failure, so the transaction never
          // stays open after an exception.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties webdata in one transaction and resumes the caller with Unit; an empty table is no
   * error.
   */
  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one while that is in use, and
        // the matching release in finally returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        database.beginTransaction();
        try {
          // The deleted row count is returned by executeUpdateDelete but not used here.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release comes after endTransaction and sits in finally, so the shared statement is
          // returned even when the delete throws.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row whose articleUrl equals id; the parameter name says id but the SQL compares
   * it with articleUrl.
   */
  @Override
  public Object clearItem(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearItem.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and articleUrl=NULL is never true in SQL, so a null id deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The parameter is bound before the transaction starts; binding touches only the statement
        // and writes nothing to the database.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // As in clearAll, the statement is returned to its shared slot after the transaction
          // ends, whatever the outcome.
          __preparedStmtOfClearItem.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that emits the first row whose articleUrl equals id, or null when none matches,
   * and emits again after each change to webdata.
   */
  @Override
  public Flow<OfflineWebData> getArticleListWithCode(final String id) {
    final String _sql = "SELECT * FROM webdata WHERE articleUrl = ?";
    // The query is acquired once with room for one argument and bound here, outside the callable,
    // because the same bound statement is re-run on every emission of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createFlow registers webdata in the String array as the table to observe; each change to
    // that table re-runs the callable and emits its new result. The false flag means reads are not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{"webdata"}, new Callable<OfflineWebData>() {
      @Override
      public OfflineWebData call() throws Exception {
        // The cursor is opened with no cancellation signal, and the false flag leaves it unwrapped
        // by DBUtil.query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are found by name, not assumed from the column order of SELECT *;
          // getColumnIndexOrThrow throws when a column is missing, so a table without one of these
          // 37 columns fails here rather than reading wrong data.
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUrl");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfHybridContent = CursorUtil.getColumnIndexOrThrow(_cursor, "hybridContent");
          final int _cursorIndexOfPagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePath");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfWebExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "webExclusive");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfPortThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "portThumbnail");
          final int _cursorIndexOfImgWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "imgWeb");
          final int _cursorIndexOfImgMob = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMob");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfPaidValue = CursorUtil.getColumnIndexOrThrow(_cursor, "paidValue");
          final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audioIcon");
          final int _cursorIndexOfCommentIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIcon");
          final int _cursorIndexOfImageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIcon");
          final int _cursorIndexOfCarouselIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "carouselIcon");
          final int _cursorIndexOfAlbumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "albumCode");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSquareImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareImageUrl");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSlugName = CursorUtil.getColumnIndexOrThrow(_cursor, "slugName");
          final int _cursorIndexOfVideoYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "videoYoutube");
          final int _cursorIndexOfBrightcoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "brightcoveId");
          final int _cursorIndexOfBrightcoveStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "brightcoveStartTime");
          final int _cursorIndexOfBrightcoveAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "brightcoveAccountId");
          final int _cursorIndexOfBrightcovePosterImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brightcovePosterImg");
          final int _cursorIndexOfYouTubePosterImg = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubePosterImg");
          final int _cursorIndexOfSlugPath = CursorUtil.getColumnIndexOrThrow(_cursor, "slugPath");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
          final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "dataString");
          final OfflineWebData _result;
          // Only the first row is read. If several rows share the articleUrl, the rest are
          // ignored, and which row comes first is up to SQLite, since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpArticleId;
            // Each String column is checked with isNull first, so SQL NULL becomes Java null; the
            // same pattern repeats for every text column below.
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArticleUrl;
            if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
              _tmpArticleUrl = null;
            } else {
              _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
            }
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            final String _tmpCommentsEnabled;
            if (_cursor.isNull(_cursorIndexOfCommentsEnabled)) {
              _tmpCommentsEnabled = null;
            } else {
              _tmpCommentsEnabled = _cursor.getString(_cursorIndexOfCommentsEnabled);
            }
            final String _tmpHybridContent;
            if (_cursor.isNull(_cursorIndexOfHybridContent)) {
              _tmpHybridContent = null;
            } else {
              _tmpHybridContent = _cursor.getString(_cursorIndexOfHybridContent);
            }
            final String _tmpPagePath;
            if (_cursor.isNull(_cursorIndexOfPagePath)) {
              _tmpPagePath = null;
            } else {
              _tmpPagePath = _cursor.getString(_cursorIndexOfPagePath);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpWebExclusive;
            if (_cursor.isNull(_cursorIndexOfWebExclusive)) {
              _tmpWebExclusive = null;
            } else {
              _tmpWebExclusive = _cursor.getString(_cursorIndexOfWebExclusive);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpPortThumbnail;
            if (_cursor.isNull(_cursorIndexOfPortThumbnail)) {
              _tmpPortThumbnail = null;
            } else {
              _tmpPortThumbnail = _cursor.getString(_cursorIndexOfPortThumbnail);
            }
            final String _tmpImgWeb;
            if (_cursor.isNull(_cursorIndexOfImgWeb)) {
              _tmpImgWeb = null;
            } else {
              _tmpImgWeb = _cursor.getString(_cursorIndexOfImgWeb);
            }
            final String _tmpImgMob;
            if (_cursor.isNull(_cursorIndexOfImgMob)) {
              _tmpImgMob = null;
            } else {
              _tmpImgMob = _cursor.getString(_cursorIndexOfImgMob);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpOtherImages;
            if (_cursor.isNull(_cursorIndexOfOtherImages)) {
              _tmpOtherImages = null;
            } else {
              _tmpOtherImages = _cursor.getString(_cursorIndexOfOtherImages);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            }
            final String _tmpPaidValue;
            if (_cursor.isNull(_cursorIndexOfPaidValue)) {
              _tmpPaidValue = null;
            } else {
              _tmpPaidValue = _cursor.getString(_cursorIndexOfPaidValue);
            }
            final String _tmpAudioIcon;
            if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
              _tmpAudioIcon = null;
            } else {
              _tmpAudioIcon = _cursor.getString(_cursorIndexOfAudioIcon);
            }
            final String _tmpCommentIcon;
            if (_cursor.isNull(_cursorIndexOfCommentIcon)) {
              _tmpCommentIcon = null;
            } else {
              _tmpCommentIcon = _cursor.getString(_cursorIndexOfCommentIcon);
            }
            final String _tmpImageIcon;
            if (_cursor.isNull(_cursorIndexOfImageIcon)) {
              _tmpImageIcon = null;
            } else {
              _tmpImageIcon = _cursor.getString(_cursorIndexOfImageIcon);
            }
            final String _tmpCarouselIcon;
            if (_cursor.isNull(_cursorIndexOfCarouselIcon)) {
              _tmpCarouselIcon = null;
            } else {
              _tmpCarouselIcon = _cursor.getString(_cursorIndexOfCarouselIcon);
            }
            final String _tmpAlbumCode;
            if (_cursor.isNull(_cursorIndexOfAlbumCode)) {
              _tmpAlbumCode = null;
            } else {
              _tmpAlbumCode = _cursor.getString(_cursorIndexOfAlbumCode);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpSquareImageUrl;
            if (_cursor.isNull(_cursorIndexOfSquareImageUrl)) {
              _tmpSquareImageUrl = null;
            } else {
              _tmpSquareImageUrl = _cursor.getString(_cursorIndexOfSquareImageUrl);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpSlugName;
            if (_cursor.isNull(_cursorIndexOfSlugName)) {
              _tmpSlugName = null;
            } else {
              _tmpSlugName = _cursor.getString(_cursorIndexOfSlugName);
            }
            final String _tmpVideoYoutube;
            if (_cursor.isNull(_cursorIndexOfVideoYoutube)) {
              _tmpVideoYoutube = null;
            } else {
              _tmpVideoYoutube = _cursor.getString(_cursorIndexOfVideoYoutube);
            }
            final String _tmpBrightcoveId;
            if (_cursor.isNull(_cursorIndexOfBrightcoveId)) {
              _tmpBrightcoveId = null;
            } else {
              _tmpBrightcoveId = _cursor.getString(_cursorIndexOfBrightcoveId);
            }
            final String _tmpBrightcoveStartTime;
            if (_cursor.isNull(_cursorIndexOfBrightcoveStartTime)) {
              _tmpBrightcoveStartTime = null;
            } else {
              _tmpBrightcoveStartTime = _cursor.getString(_cursorIndexOfBrightcoveStartTime);
            }
            final String _tmpBrightcoveAccountId;
            if (_cursor.isNull(_cursorIndexOfBrightcoveAccountId)) {
              _tmpBrightcoveAccountId = null;
            } else {
              _tmpBrightcoveAccountId = _cursor.getString(_cursorIndexOfBrightcoveAccountId);
            }
            final String _tmpBrightcovePosterImg;
            if (_cursor.isNull(_cursorIndexOfBrightcovePosterImg)) {
              _tmpBrightcovePosterImg = null;
            } else {
              _tmpBrightcovePosterImg = _cursor.getString(_cursorIndexOfBrightcovePosterImg);
            }
            final String _tmpYouTubePosterImg;
            if (_cursor.isNull(_cursorIndexOfYouTubePosterImg)) {
              _tmpYouTubePosterImg = null;
            } else {
              _tmpYouTubePosterImg = _cursor.getString(_cursorIndexOfYouTubePosterImg);
            }
            final String _tmpSlugPath;
            if (_cursor.isNull(_cursorIndexOfSlugPath)) {
              _tmpSlugPath = null;
            } else {
              _tmpSlugPath = _cursor.getString(_cursorIndexOfSlugPath);
            }
            // Expiry is read with getLong without an isNull check; the insert above always binds a
            // long, so rows it wrote hold a number here.
            final long _tmpExpiry;
            _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
            final String _tmpDataString;
            if (_cursor.isNull(_cursorIndexOfDataString)) {
              _tmpDataString = null;
            } else {
              _tmpDataString = _cursor.getString(_cursorIndexOfDataString);
            }
            // Arguments are positional: the 37 values must follow the OfflineWebData constructor's
            // parameter order exactly, or values of the same String type would land in the wrong
            // fields with no compile error.
            _result = new OfflineWebData(_tmpArticleId,_tmpTitle,_tmpArticleUrl,_tmpShareUrl,_tmpCommentsEnabled,_tmpHybridContent,_tmpPagePath,_tmpImagePath,_tmpWebExclusive,_tmpThumbnail,_tmpPortThumbnail,_tmpImgWeb,_tmpImgMob,_tmpLastModified,_tmpOtherImages,_tmpVideo,_tmpPaidValue,_tmpAudioIcon,_tmpCommentIcon,_tmpImageIcon,_tmpCarouselIcon,_tmpAlbumCode,_tmpLang,_tmpCode,_tmpContent,_tmpSquareImageUrl,_tmpImage,_tmpSlugName,_tmpVideoYoutube,_tmpBrightcoveId,_tmpBrightcoveStartTime,_tmpBrightcoveAccountId,_tmpBrightcovePosterImg,_tmpYouTubePosterImg,_tmpSlugPath,_tmpExpiry,_tmpDataString);
          } else {
            // An empty cursor, from no match or from a null id, makes the emission null rather
            // than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays open because the next
          // emission reuses it.
          _cursor.close();
        }
      }

      // The statement shared by every emission can only be released once the callable itself is no
      // longer reachable, so release is tied to finalize and not to any single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a PagingSource over rows whose lang equals the argument; a null lang binds SQL NULL,
   * which matches no row, so the source yields nothing.
   */
  @Override
  public PagingSource<Integer, OfflineWebData> getALl(final String lang) {
    // No ORDER BY is present, so page contents follow SQLite's row order; paging by LIMIT and
    // OFFSET depends on that order staying the same between page loads.
    final String _sql = "SELECT * FROM webdata WHERE lang=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The legacy DataSource.Factory is turned into a PagingSource through
    // asPagingSourceFactory().invoke(), which makes one PagingSource at once; the raw cast bridges
    // the generic types.
    return (PagingSource) new DataSource.Factory<Integer, OfflineWebData>() {
      @Override
      public LimitOffsetDataSource<OfflineWebData> create() {
        // LimitOffsetDataSource pages through the query by adding LIMIT and OFFSET, and it
        // observes the webdata table named last, so any write to webdata invalidates the data
        // source and the pager reloads. Both false flags turn off transaction wrapping and the
        // extra count query.
        return new LimitOffsetDataSource<OfflineWebData>(database, _statement, false, false, "webdata") {
          @Override
          protected List<OfflineWebData> convertRows(Cursor cursor) {
            // Column positions are looked up once per page, before the loop, and reused for each
            // row in it.
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(cursor, "articleUrl");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
            final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "commentsEnabled");
            final int _cursorIndexOfHybridContent = CursorUtil.getColumnIndexOrThrow(cursor, "hybridContent");
            final int _cursorIndexOfPagePath = CursorUtil.getColumnIndexOrThrow(cursor, "pagePath");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            final int _cursorIndexOfWebExclusive = CursorUtil.getColumnIndexOrThrow(cursor, "webExclusive");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            final int _cursorIndexOfPortThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "portThumbnail");
            final int _cursorIndexOfImgWeb = CursorUtil.getColumnIndexOrThrow(cursor, "imgWeb");
            final int _cursorIndexOfImgMob = CursorUtil.getColumnIndexOrThrow(cursor, "imgMob");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(cursor, "otherImages");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            final int _cursorIndexOfPaidValue = CursorUtil.getColumnIndexOrThrow(cursor, "paidValue");
            final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(cursor, "audioIcon");
            final int _cursorIndexOfCommentIcon = CursorUtil.getColumnIndexOrThrow(cursor, "commentIcon");
            final int _cursorIndexOfImageIcon = CursorUtil.getColumnIndexOrThrow(cursor, "imageIcon");
            final int _cursorIndexOfCarouselIcon = CursorUtil.getColumnIndexOrThrow(cursor, "carouselIcon");
            final int _cursorIndexOfAlbumCode = CursorUtil.getColumnIndexOrThrow(cursor, "albumCode");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfSquareImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "squareImageUrl");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfSlugName = CursorUtil.getColumnIndexOrThrow(cursor, "slugName");
            final int _cursorIndexOfVideoYoutube = CursorUtil.getColumnIndexOrThrow(cursor, "videoYoutube");
            final int _cursorIndexOfBrightcoveId = CursorUtil.getColumnIndexOrThrow(cursor, "brightcoveId");
            final int _cursorIndexOfBrightcoveStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "brightcoveStartTime");
            final int _cursorIndexOfBrightcoveAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "brightcoveAccountId");
            final int _cursorIndexOfBrightcovePosterImg = CursorUtil.getColumnIndexOrThrow(cursor, "brightcovePosterImg");
            final int _cursorIndexOfYouTubePosterImg = CursorUtil.getColumnIndexOrThrow(cursor, "youTubePosterImg");
            final int _cursorIndexOfSlugPath = CursorUtil.getColumnIndexOrThrow(cursor, "slugPath");
            final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(cursor, "expiry");
            final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(cursor, "dataString");
            // The list is sized to the page's row count, so filling it never needs to grow the
            // backing array; for example, a 20-row page allocates room for exactly 20 items.
            final List<OfflineWebData> _result = new ArrayList<OfflineWebData>(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and skips
            // the body entirely when the page is empty, which returns an empty list.
            while(cursor.moveToNext()) {
              final OfflineWebData _item;
              final String _tmpArticleId;
              if (cursor.isNull(_cursorIndexOfArticleId)) {
                _tmpArticleId = null;
              } else {
                _tmpArticleId = cursor.getString(_cursorIndexOfArticleId);
              }
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpArticleUrl;
              if (cursor.isNull(_cursorIndexOfArticleUrl)) {
                _tmpArticleUrl = null;
              } else {
                _tmpArticleUrl = cursor.getString(_cursorIndexOfArticleUrl);
              }
              final String _tmpShareUrl;
              if (cursor.isNull(_cursorIndexOfShareUrl)) {
                _tmpShareUrl = null;
              } else {
                _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
              }
              final String _tmpCommentsEnabled;
              if (cursor.isNull(_cursorIndexOfCommentsEnabled)) {
                _tmpCommentsEnabled = null;
              } else {
                _tmpCommentsEnabled = cursor.getString(_cursorIndexOfCommentsEnabled);
              }
              final String _tmpHybridContent;
              if (cursor.isNull(_cursorIndexOfHybridContent)) {
                _tmpHybridContent = null;
              } else {
                _tmpHybridContent = cursor.getString(_cursorIndexOfHybridContent);
              }
              final String _tmpPagePath;
              if (cursor.isNull(_cursorIndexOfPagePath)) {
                _tmpPagePath = null;
              } else {
                _tmpPagePath = cursor.getString(_cursorIndexOfPagePath);
              }
              final String _tmpImagePath;
              if (cursor.isNull(_cursorIndexOfImagePath)) {
                _tmpImagePath = null;
              } else {
                _tmpImagePath = cursor.getString(_cursorIndexOfImagePath);
              }
              final String _tmpWebExclusive;
              if (cursor.isNull(_cursorIndexOfWebExclusive)) {
                _tmpWebExclusive = null;
              } else {
                _tmpWebExclusive = cursor.getString(_cursorIndexOfWebExclusive);
              }
              final String _tmpThumbnail;
              if (cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
              }
              final String _tmpPortThumbnail;
              if (cursor.isNull(_cursorIndexOfPortThumbnail)) {
                _tmpPortThumbnail = null;
              } else {
                _tmpPortThumbnail = cursor.getString(_cursorIndexOfPortThumbnail);
              }
              final String _tmpImgWeb;
              if (cursor.isNull(_cursorIndexOfImgWeb)) {
                _tmpImgWeb = null;
              } else {
                _tmpImgWeb = cursor.getString(_cursorIndexOfImgWeb);
              }
              final String _tmpImgMob;
              if (cursor.isNull(_cursorIndexOfImgMob)) {
                _tmpImgMob = null;
              } else {
                _tmpImgMob = cursor.getString(_cursorIndexOfImgMob);
              }
              final String _tmpLastModified;
              if (cursor.isNull(_cursorIndexOfLastModified)) {
                _tmpLastModified = null;
              } else {
                _tmpLastModified = cursor.getString(_cursorIndexOfLastModified);
              }
              final String _tmpOtherImages;
              if (cursor.isNull(_cursorIndexOfOtherImages)) {
                _tmpOtherImages = null;
              } else {
                _tmpOtherImages = cursor.getString(_cursorIndexOfOtherImages);
              }
              final String _tmpVideo;
              if (cursor.isNull(_cursorIndexOfVideo)) {
                _tmpVideo = null;
              } else {
                _tmpVideo = cursor.getString(_cursorIndexOfVideo);
              }
              final String _tmpPaidValue;
              if (cursor.isNull(_cursorIndexOfPaidValue)) {
                _tmpPaidValue = null;
              } else {
                _tmpPaidValue = cursor.getString(_cursorIndexOfPaidValue);
              }
              final String _tmpAudioIcon;
              if (cursor.isNull(_cursorIndexOfAudioIcon)) {
                _tmpAudioIcon = null;
              } else {
                _tmpAudioIcon = cursor.getString(_cursorIndexOfAudioIcon);
              }
              final String _tmpCommentIcon;
              if (cursor.isNull(_cursorIndexOfCommentIcon)) {
                _tmpCommentIcon = null;
              } else {
                _tmpCommentIcon = cursor.getString(_cursorIndexOfCommentIcon);
              }
              final String _tmpImageIcon;
              if (cursor.isNull(_cursorIndexOfImageIcon)) {
                _tmpImageIcon = null;
              } else {
                _tmpImageIcon = cursor.getString(_cursorIndexOfImageIcon);
              }
              final String _tmpCarouselIcon;
              if (cursor.isNull(_cursorIndexOfCarouselIcon)) {
                _tmpCarouselIcon = null;
              } else {
                _tmpCarouselIcon = cursor.getString(_cursorIndexOfCarouselIcon);
              }
              final String _tmpAlbumCode;
              if (cursor.isNull(_cursorIndexOfAlbumCode)) {
                _tmpAlbumCode = null;
              } else {
                _tmpAlbumCode = cursor.getString(_cursorIndexOfAlbumCode);
              }
              final String _tmpLang;
              if (cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = cursor.getString(_cursorIndexOfLang);
              }
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpContent;
              if (cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpSquareImageUrl;
              if (cursor.isNull(_cursorIndexOfSquareImageUrl)) {
                _tmpSquareImageUrl = null;
              } else {
                _tmpSquareImageUrl = cursor.getString(_cursorIndexOfSquareImageUrl);
              }
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpSlugName;
              if (cursor.isNull(_cursorIndexOfSlugName)) {
                _tmpSlugName = null;
              } else {
                _tmpSlugName = cursor.getString(_cursorIndexOfSlugName);
              }
              final String _tmpVideoYoutube;
              if (cursor.isNull(_cursorIndexOfVideoYoutube)) {
                _tmpVideoYoutube = null;
              } else {
                _tmpVideoYoutube = cursor.getString(_cursorIndexOfVideoYoutube);
              }
              final String _tmpBrightcoveId;
              if (cursor.isNull(_cursorIndexOfBrightcoveId)) {
                _tmpBrightcoveId = null;
              } else {
                _tmpBrightcoveId = cursor.getString(_cursorIndexOfBrightcoveId);
              }
              final String _tmpBrightcoveStartTime;
              if (cursor.isNull(_cursorIndexOfBrightcoveStartTime)) {
                _tmpBrightcoveStartTime = null;
              } else {
                _tmpBrightcoveStartTime = cursor.getString(_cursorIndexOfBrightcoveStartTime);
              }
              final String _tmpBrightcoveAccountId;
              if (cursor.isNull(_cursorIndexOfBrightcoveAccountId)) {
                _tmpBrightcoveAccountId = null;
              } else {
                _tmpBrightcoveAccountId = cursor.getString(_cursorIndexOfBrightcoveAccountId);
              }
              final String _tmpBrightcovePosterImg;
              if (cursor.isNull(_cursorIndexOfBrightcovePosterImg)) {
                _tmpBrightcovePosterImg = null;
              } else {
                _tmpBrightcovePosterImg = cursor.getString(_cursorIndexOfBrightcovePosterImg);
              }
              final String _tmpYouTubePosterImg;
              if (cursor.isNull(_cursorIndexOfYouTubePosterImg)) {
                _tmpYouTubePosterImg = null;
              } else {
                _tmpYouTubePosterImg = cursor.getString(_cursorIndexOfYouTubePosterImg);
              }
              final String _tmpSlugPath;
              if (cursor.isNull(_cursorIndexOfSlugPath)) {
                _tmpSlugPath = null;
              } else {
                _tmpSlugPath = cursor.getString(_cursorIndexOfSlugPath);
              }
              // As in the single-row reader, expiry has no null check and goes into a primitive
              // long.
              final long _tmpExpiry;
              _tmpExpiry = cursor.getLong(_cursorIndexOfExpiry);
              final String _tmpDataString;
              if (cursor.isNull(_cursorIndexOfDataString)) {
                _tmpDataString = null;
              } else {
                _tmpDataString = cursor.getString(_cursorIndexOfDataString);
              }
              // The constructor arguments use the same positional order as in
              // getArticleListWithCode; a change to the OfflineWebData constructor must be made in
              // both places.
              _item = new OfflineWebData(_tmpArticleId,_tmpTitle,_tmpArticleUrl,_tmpShareUrl,_tmpCommentsEnabled,_tmpHybridContent,_tmpPagePath,_tmpImagePath,_tmpWebExclusive,_tmpThumbnail,_tmpPortThumbnail,_tmpImgWeb,_tmpImgMob,_tmpLastModified,_tmpOtherImages,_tmpVideo,_tmpPaidValue,_tmpAudioIcon,_tmpCommentIcon,_tmpImageIcon,_tmpCarouselIcon,_tmpAlbumCode,_tmpLang,_tmpCode,_tmpContent,_tmpSquareImageUrl,_tmpImage,_tmpSlugName,_tmpVideoYoutube,_tmpBrightcoveId,_tmpBrightcoveStartTime,_tmpBrightcoveAccountId,_tmpBrightcovePosterImg,_tmpYouTubePosterImg,_tmpSlugPath,_tmpExpiry,_tmpDataString);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Suspend check for whether any row has articleUrl equal to the argument; the parameter name
   * says userId but it is bound to articleUrl.
   */
  @Override
  public Object isRecordExists(final String userId, final Continuation<? super Boolean> continuation) {
    // EXISTS gives one row with a single integer: 1 if at least one row matches and 0 if none
    // does, so the cursor here always has exactly one value.
    final String _sql = "SELECT EXISTS(SELECT * FROM webdata WHERE articleUrl = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running SQLite
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the writes, this passes false, so the read runs with no transaction of its own.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          // With EXISTS the cursor holds a row, so the else branch returning null is reached only
          // if the query yields no row at all.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The integer becomes a Boolean by comparing with zero: a match gives 1, which yields
            // true, and no match gives 0, which yields false. A NULL value stays null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so the statement is released as soon as the cursor closes,
          // not in finalize as for the flow query.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column maps directly to a String or a long, so no type
   * converters are needed to read or write webdata.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
