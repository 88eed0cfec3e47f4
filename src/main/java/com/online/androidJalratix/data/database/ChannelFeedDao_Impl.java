/*
 * Stores feed Article objects as rows of the SQLite table channelFeed through Room and reads them
 * back, filtered by the pair of code and lang. Writes go through one INSERT OR REPLACE adapter and
 * three reusable DELETE statements, each run inside a database transaction on Room's coroutine
 * executor, so callers suspend instead of blocking. Reads come in two forms: a PagingSource that
 * loads pages by limit and offset, and a blocking query that returns a list. Both read paths
 * decode rows with the same column-by-column mapping. One ArticleConverters instance is shared by
 * the binder, which turns the tag list into a column value, and by both read paths, which turn
 * that value back into a list.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.data.models.channelfeed.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method works against the single RoomDatabase passed to the constructor. An instance keeps
 * no feed data of its own. It holds only the reusable statements and the converter, so one
 * instance can serve all callers of the DAO.
 */
public final class ChannelFeedDao_Impl implements ChannelFeedDao {
  /**
   * This database supplies connections, transactions and change tracking to every statement and
   * query here. Each statement field below is tied to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Reuses one compiled INSERT whenever that statement is free. savePosts is its only user in this
   * class, and it always calls it inside a transaction.
   */
  private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

  /**
   * One converter serves both directions. fromTagList produces the value bound at position 46, and
   * toTagList decodes the tags column on read. Any change to one method has to stay readable by
   * the other for rows that are already stored.
   */
  private final ArticleConverters articleConverters = new ArticleConverters();

  /**
   * Reusable DELETE that takes an expiry cutoff, a code and a lang, in that order. Its only user
   * is deleteExpiredPosts.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredPosts;

  /**
   * Reusable DELETE that takes a code and a lang. Its only user is deleteAllForCode.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForCode;

  /**
   * Reusable DELETE with no arguments. Its only user is deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insertion adapter and the three delete statements but runs nothing. Each SQL text
   * is asked for through createQuery only when a statement is first acquired and compiled.
   */
  public ChannelFeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text with the binder below, so the two must change
    // together. Bind positions follow the order of the column list in createQuery. Adding a column
    // in one place only would shift every later value into the wrong column.
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, an article that collides with an existing row on a primary key
        // or unique constraint removes that row and takes its place. Saving the same article again
        // therefore overwrites it instead of failing. The 64 column names and the 64 placeholders
        // pair up one to one with bind indexes 1 to 64.
        return "INSERT OR REPLACE INTO `channelFeed` (`articleId`,`title`,`articleUrl`,`primary`,`shareUrl`,`commentsEnabled`,`hybridContent`,`pagePath`,`imagePath`,`webExclusive`,`thumbnail`,`portThumbnail`,`imgWeb`,`imgMob`,`lastModified`,`otherImages`,`video`,`paidvalue`,`audioIcon`,`commentIcon`,`imageIcon`,`carouselIcon`,`albumCode`,`lang`,`code`,`content`,`squareImageUrl`,`image`,`slugName`,`videoYoutube`,`brightcoveId`,`brightcoveStartTime`,`brightcoveAccountId`,`brightcovePosterImg`,`youTubePosterImg`,`slugPath`,`infographics`,`podcast`,`slideshowIcon`,`isLive`,`liveLabel`,`isExternalUrl`,`expiry`,`isAd`,`adIndicator`,`tags`,`shortUrl`,`isPremium`,`tornerenId`,`ext`,`sectionColorName`,`adIndex`,`lng`,`section`,`lastModifiedEpoch`,`description`,`index`,`index1`,`articleType`,`text`,`isSticky`,`stickyIndex`,`articleIndex`,`channelName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Article to positions 1 to 64. A nullable String getter becomes SQL NULL when it
      // returns null and text otherwise. Primitive longs and ints are bound directly, and
      // primitive booleans are stored as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // Position 1 is articleId. A null value is bound as NULL rather than skipped, so every
        // position is rebound for each article and no value from the previous article can carry
        // over into this row.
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
        if (value.getPrimary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrimary());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShareUrl());
        }
        if (value.getCommentsEnabled() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommentsEnabled());
        }
        if (value.getHybridContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHybridContent());
        }
        if (value.getPagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPagePath());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagePath());
        }
        if (value.getWebExclusive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWebExclusive());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnail());
        }
        if (value.getPortThumbnail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPortThumbnail());
        }
        if (value.getImgWeb() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImgWeb());
        }
        if (value.getImgMob() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgMob());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastModified());
        }
        if (value.getOtherImages() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOtherImages());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideo());
        }
        if (value.getPaidvalue() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaidvalue());
        }
        if (value.getAudioIcon() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAudioIcon());
        }
        if (value.getCommentIcon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCommentIcon());
        }
        if (value.getImageIcon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImageIcon());
        }
        if (value.getCarouselIcon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCarouselIcon());
        }
        if (value.getAlbumCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAlbumCode());
        }
        if (value.getLang() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLang());
        }
        if (value.getCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCode());
        }
        if (value.getContent() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getContent());
        }
        if (value.getSquareImageUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSquareImageUrl());
        }
        if (value.getImage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getImage());
        }
        if (value.getSlugName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSlugName());
        }
        if (value.getVideoYoutube() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideoYoutube());
        }
        if (value.getBrightcoveId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBrightcoveId());
        }
        if (value.getBrightcoveStartTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBrightcoveStartTime());
        }
        if (value.getBrightcoveAccountId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBrightcoveAccountId());
        }
        if (value.getBrightcovePosterImg() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getBrightcovePosterImg());
        }
        if (value.getYouTubePosterImg() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getYouTubePosterImg());
        }
        if (value.getSlugPath() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSlugPath());
        }
        if (value.getInfographics() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getInfographics());
        }
        if (value.getPodcast() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPodcast());
        }
        if (value.getSlideshowIcon() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSlideshowIcon());
        }
        // isLive returns a String here, so position 40 holds text. This differs from isAd,
        // isPremium and isSticky, which are stored as 1 or 0 integers.
        if (value.isLive() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.isLive());
        }
        if (value.getLiveLabel() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getLiveLabel());
        }
        // isExternalUrl is also a String and is stored at position 42 as text, with null mapped to
        // NULL.
        if (value.isExternalUrl() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.isExternalUrl());
        }
        // expiry is a primitive long and is always bound, never NULL. deleteExpiredPosts later
        // compares this stored value with its cutoff.
        stmt.bindLong(43, value.getExpiry());
        // isAd is a primitive boolean: true becomes 1 and false becomes 0. Both read paths turn
        // any non-zero value back into true.
        final int _tmp = value.isAd() ? 1 : 0;
        stmt.bindLong(44, _tmp);
        // adIndicator is a primitive int, widened and bound as a long. There is no null case for
        // it.
        stmt.bindLong(45, value.getAdIndicator());
        // A tag list has no SQL type of its own, so the converter turns the whole list into one
        // string. If the converter returns null, position 46 gets NULL.
        final String _tmp_1 = articleConverters.fromTagList(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_1);
        }
        if (value.getShortUrl() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getShortUrl());
        }
        // isPremium uses the same 1 or 0 encoding as isAd, at position 48.
        final int _tmp_2 = value.isPremium() ? 1 : 0;
        stmt.bindLong(48, _tmp_2);
        if (value.getTornerenId() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTornerenId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getExt());
        }
        if (value.getSectionColorName() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getSectionColorName());
        }
        if (value.getAdIndex() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getAdIndex());
        }
        if (value.getLng() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getLng());
        }
        if (value.getSection() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getSection());
        }
        if (value.getLastModifiedEpoch() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getLastModifiedEpoch());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDescription());
        }
        // index and index1 are primitive ints, always bound, at positions 57 and 58.
        stmt.bindLong(57, value.getIndex());
        stmt.bindLong(58, value.getIndex1());
        if (value.getArticleType() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getArticleType());
        }
        if (value.getText() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getText());
        }
        // isSticky is stored as 1 or 0 at position 61.
        final int _tmp_3 = value.isSticky() ? 1 : 0;
        stmt.bindLong(61, _tmp_3);
        // stickyIndex is a boxed Integer, so unlike the other integers it can be NULL. When it is
        // present it is widened and bound as a long at position 62.
        if (value.getStickyIndex() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, value.getStickyIndex());
        }
        // articleIndex and channelName are written at positions 63 and 64. On the read side they
        // are not constructor arguments and are restored through setters after the Article is
        // built.
        stmt.bindLong(63, value.getArticleIndex());
        if (value.getChannelName() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getChannelName());
        }
      }
    };
    // Deletes the rows of one code and lang whose expiry is strictly below the cutoff. For
    // example, with a cutoff of 1000, a row with expiry 999 is removed and a row with expiry 1000
    // stays.
    this.__preparedStmtOfDeleteExpiredPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channelFeed where expiry < ? and code=? and lang=?";
        return _query;
      }
    };
    // Removes every row of one code and lang pair, whatever their expiry.
    this.__preparedStmtOfDeleteAllForCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channelFeed where code=? and lang=?";
        return _query;
      }
    };
    // Clears the whole table, for all codes and languages. With no placeholders, nothing has to be
    // bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channelFeed";
        return _query;
      }
    };
  }

  /**
   * Saves the whole list as one transaction. The adapter binds and inserts each article in list
   * order, and the transaction is marked successful only if none of them throws, so a failure
   * partway through leaves none of the batch saved. An empty list commits an empty transaction and
   * changes nothing. If two articles in the same list collide, the later one replaces the earlier
   * one.
   */
  @Override
  public Object savePosts(final List<Article> posts, final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute with true runs the callable on Room's transaction executor and
    // suspends the caller until it finishes. The Object return type with a trailing Continuation
    // is how a Kotlin suspend function appears from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the pattern begin, mark successful, end. endTransaction in the finally block
        // commits only if setTransactionSuccessful was reached and rolls back otherwise.
        __db.beginTransaction();
        try {
          // insert loops over the list, binding each article through bind above and executing the
          // shared INSERT once per element.
          __insertionAdapterOfArticle.insert(posts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path, success or exception, so the transaction is always closed before
          // the callable returns or throws.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Binds the arguments before the transaction starts, in placeholder order: cutoff at 1, code at
   * 2, lang at 3. The deletion then runs as one transaction on the coroutine executor.
   */
  @Override
  public Object deleteExpiredPosts(final long current, final String code, final String lang,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if another call is using
        // it. The release in the finally block must run on every path. Without it, the shared
        // statement stays marked as busy and every later call compiles a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredPosts.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, current);
        _argIndex = 2;
        // A null code binds NULL. In SQL, code=NULL is never true, so the delete then matches no
        // rows at all, not the rows whose code is missing.
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, code);
        }
        _argIndex = 3;
        if (lang == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lang);
        }
        __db.beginTransaction();
        try {
          // The count returned by executeUpdateDelete is dropped, so callers get no report of how
          // many rows were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block ends the transaction first and then hands the statement back for
          // reuse by the next call.
          __db.endTransaction();
          __preparedStmtOfDeleteExpiredPosts.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Has the same shape as deleteExpiredPosts without the expiry test: code is bound at 1 and lang
   * at 2, then the rows are deleted inside one transaction.
   */
  @Override
  public Object deleteAllForCode(final String code, final String lang,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForCode.acquire();
        int _argIndex = 1;
        // Null handling matches the other queries. A null code or lang makes the WHERE clause
        // false for every row, so nothing is deleted.
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, code);
        }
        _argIndex = 2;
        if (lang == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lang);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back before the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllForCode.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties channelFeed for every code and lang, using the same transaction and release pattern as
   * the other deletes.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, so the shared statement runs exactly as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Release stays in the finally block so that a failed delete still frees the shared
          // statement.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a PagingSource over the rows for one code and lang. The arguments are bound once,
   * here, into a pooled query. Each page load reruns that query with a limit and offset and
   * decodes the rows in convertRows. Nothing is read from the database until the pager asks for a
   * page.
   */
  @Override
  public PagingSource<Integer, Article> getPosts(final String code, final String lang) {
    // The SELECT has no ORDER BY, so rows come back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM channelFeed where code =? and lang=?";
    // Takes a pooled query object sized for two arguments. It is handed to the data source below
    // and is not released in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null code or lang binds NULL, and code =NULL matches no row, so the source then yields an
    // empty feed.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The DataSource.Factory uses the older paging API. asPagingSourceFactory at the end adapts
    // it, and invoke produces a single PagingSource from the adapted factory.
    return new DataSource.Factory<Integer, Article>() {
      @Override
      public LimitOffsetDataSource<Article> create() {
        // Naming channelFeed lets Room's change tracking invalidate this source whenever that
        // table changes, for example after savePosts or a delete. After invalidation, paging needs
        // a new PagingSource, which here means another call to getPosts.
        return new LimitOffsetDataSource<Article>(__db, _statement, false, false, "channelFeed") {
          @Override
          protected List<Article> convertRows(Cursor cursor) {
            // getColumnIndexOrThrow throws if the column is absent, so a table that lacks any of
            // these 64 columns fails the page load instead of producing partly filled articles.
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(cursor, "articleUrl");
            final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(cursor, "primary");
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
            final int _cursorIndexOfPaidvalue = CursorUtil.getColumnIndexOrThrow(cursor, "paidvalue");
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
            final int _cursorIndexOfInfographics = CursorUtil.getColumnIndexOrThrow(cursor, "infographics");
            final int _cursorIndexOfPodcast = CursorUtil.getColumnIndexOrThrow(cursor, "podcast");
            final int _cursorIndexOfSlideshowIcon = CursorUtil.getColumnIndexOrThrow(cursor, "slideshowIcon");
            final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
            final int _cursorIndexOfLiveLabel = CursorUtil.getColumnIndexOrThrow(cursor, "liveLabel");
            final int _cursorIndexOfIsExternalUrl = CursorUtil.getColumnIndexOrThrow(cursor, "isExternalUrl");
            final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(cursor, "expiry");
            final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(cursor, "isAd");
            final int _cursorIndexOfAdIndicator = CursorUtil.getColumnIndexOrThrow(cursor, "adIndicator");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shortUrl");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            final int _cursorIndexOfTornerenId = CursorUtil.getColumnIndexOrThrow(cursor, "tornerenId");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            final int _cursorIndexOfSectionColorName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionColorName");
            final int _cursorIndexOfAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adIndex");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(cursor, "section");
            final int _cursorIndexOfLastModifiedEpoch = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedEpoch");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            final int _cursorIndexOfIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "index1");
            final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(cursor, "articleType");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(cursor, "isSticky");
            final int _cursorIndexOfStickyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickyIndex");
            final int _cursorIndexOfArticleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleIndex");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            // The list is sized to the page's row count, and an empty page gives an empty list.
            final List<Article> _result = new ArrayList<Article>(cursor.getCount());
            // moveToNext steps from before the first row to past the last, producing one Article
            // per row.
            while (cursor.moveToNext()) {
              final Article _item;
              final String _tmpArticleId;
              // Each text column is checked with isNull first, and SQL NULL becomes a Java null.
              // This matches the NULL the binder stores when a getter returns null.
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
              final String _tmpPrimary;
              if (cursor.isNull(_cursorIndexOfPrimary)) {
                _tmpPrimary = null;
              } else {
                _tmpPrimary = cursor.getString(_cursorIndexOfPrimary);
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
              final String _tmpPaidvalue;
              if (cursor.isNull(_cursorIndexOfPaidvalue)) {
                _tmpPaidvalue = null;
              } else {
                _tmpPaidvalue = cursor.getString(_cursorIndexOfPaidvalue);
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
              final String _tmpInfographics;
              if (cursor.isNull(_cursorIndexOfInfographics)) {
                _tmpInfographics = null;
              } else {
                _tmpInfographics = cursor.getString(_cursorIndexOfInfographics);
              }
              final String _tmpPodcast;
              if (cursor.isNull(_cursorIndexOfPodcast)) {
                _tmpPodcast = null;
              } else {
                _tmpPodcast = cursor.getString(_cursorIndexOfPodcast);
              }
              final String _tmpSlideshowIcon;
              if (cursor.isNull(_cursorIndexOfSlideshowIcon)) {
                _tmpSlideshowIcon = null;
              } else {
                _tmpSlideshowIcon = cursor.getString(_cursorIndexOfSlideshowIcon);
              }
              // isLive is read back as text, the same way the binder stored it at position 40.
              final String _tmpIsLive;
              if (cursor.isNull(_cursorIndexOfIsLive)) {
                _tmpIsLive = null;
              } else {
                _tmpIsLive = cursor.getString(_cursorIndexOfIsLive);
              }
              final String _tmpLiveLabel;
              if (cursor.isNull(_cursorIndexOfLiveLabel)) {
                _tmpLiveLabel = null;
              } else {
                _tmpLiveLabel = cursor.getString(_cursorIndexOfLiveLabel);
              }
              final String _tmpIsExternalUrl;
              if (cursor.isNull(_cursorIndexOfIsExternalUrl)) {
                _tmpIsExternalUrl = null;
              } else {
                _tmpIsExternalUrl = cursor.getString(_cursorIndexOfIsExternalUrl);
              }
              // expiry is read as a long with no null check, which mirrors the binder: it never
              // stores NULL there.
              final long _tmpExpiry;
              _tmpExpiry = cursor.getLong(_cursorIndexOfExpiry);
              final boolean _tmpIsAd;
              final int _tmp;
              // isAd comes back as an int, and any non-zero value counts as true. A stored 1 gives
              // true and a stored 0 gives false.
              _tmp = cursor.getInt(_cursorIndexOfIsAd);
              _tmpIsAd = _tmp != 0;
              final int _tmpAdIndicator;
              _tmpAdIndicator = cursor.getInt(_cursorIndexOfAdIndicator);
              final List<Tag> _tmpTags;
              final String _tmp_1;
              // The tags text, or null when the column is NULL, goes to toTagList. What a null
              // input turns into is decided by the converter.
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = articleConverters.toTagList(_tmp_1);
              final String _tmpShortUrl;
              if (cursor.isNull(_cursorIndexOfShortUrl)) {
                _tmpShortUrl = null;
              } else {
                _tmpShortUrl = cursor.getString(_cursorIndexOfShortUrl);
              }
              final boolean _tmpIsPremium;
              final int _tmp_2;
              // isPremium uses the same non-zero test as isAd.
              _tmp_2 = cursor.getInt(_cursorIndexOfIsPremium);
              _tmpIsPremium = _tmp_2 != 0;
              final String _tmpTornerenId;
              if (cursor.isNull(_cursorIndexOfTornerenId)) {
                _tmpTornerenId = null;
              } else {
                _tmpTornerenId = cursor.getString(_cursorIndexOfTornerenId);
              }
              final String _tmpExt;
              if (cursor.isNull(_cursorIndexOfExt)) {
                _tmpExt = null;
              } else {
                _tmpExt = cursor.getString(_cursorIndexOfExt);
              }
              final String _tmpSectionColorName;
              if (cursor.isNull(_cursorIndexOfSectionColorName)) {
                _tmpSectionColorName = null;
              } else {
                _tmpSectionColorName = cursor.getString(_cursorIndexOfSectionColorName);
              }
              final String _tmpAdIndex;
              if (cursor.isNull(_cursorIndexOfAdIndex)) {
                _tmpAdIndex = null;
              } else {
                _tmpAdIndex = cursor.getString(_cursorIndexOfAdIndex);
              }
              final String _tmpLng;
              if (cursor.isNull(_cursorIndexOfLng)) {
                _tmpLng = null;
              } else {
                _tmpLng = cursor.getString(_cursorIndexOfLng);
              }
              final String _tmpSection;
              if (cursor.isNull(_cursorIndexOfSection)) {
                _tmpSection = null;
              } else {
                _tmpSection = cursor.getString(_cursorIndexOfSection);
              }
              final String _tmpLastModifiedEpoch;
              if (cursor.isNull(_cursorIndexOfLastModifiedEpoch)) {
                _tmpLastModifiedEpoch = null;
              } else {
                _tmpLastModifiedEpoch = cursor.getString(_cursorIndexOfLastModifiedEpoch);
              }
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              // index and index1 are read as plain ints, the way they were bound.
              final int _tmpIndex;
              _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
              final int _tmpIndex1;
              _tmpIndex1 = cursor.getInt(_cursorIndexOfIndex1);
              final String _tmpArticleType;
              if (cursor.isNull(_cursorIndexOfArticleType)) {
                _tmpArticleType = null;
              } else {
                _tmpArticleType = cursor.getString(_cursorIndexOfArticleType);
              }
              final String _tmpText;
              if (cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = cursor.getString(_cursorIndexOfText);
              }
              final boolean _tmpIsSticky;
              final int _tmp_3;
              // isSticky is decoded the same way: non-zero means true.
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSticky);
              _tmpIsSticky = _tmp_3 != 0;
              final Integer _tmpStickyIndex;
              // stickyIndex keeps NULL as a null Integer. It is the only integer field in the row
              // that can be absent.
              if (cursor.isNull(_cursorIndexOfStickyIndex)) {
                _tmpStickyIndex = null;
              } else {
                _tmpStickyIndex = cursor.getInt(_cursorIndexOfStickyIndex);
              }
              // The constructor takes the 62 values from articleId to stickyIndex, positionally.
              // If Article's parameters are reordered without updating this call, fields of the
              // same type would be swapped without any error.
              _item = new Article(_tmpArticleId,_tmpTitle,_tmpArticleUrl,_tmpPrimary,_tmpShareUrl,_tmpCommentsEnabled,_tmpHybridContent,_tmpPagePath,_tmpImagePath,_tmpWebExclusive,_tmpThumbnail,_tmpPortThumbnail,_tmpImgWeb,_tmpImgMob,_tmpLastModified,_tmpOtherImages,_tmpVideo,_tmpPaidvalue,_tmpAudioIcon,_tmpCommentIcon,_tmpImageIcon,_tmpCarouselIcon,_tmpAlbumCode,_tmpLang,_tmpCode,_tmpContent,_tmpSquareImageUrl,_tmpImage,_tmpSlugName,_tmpVideoYoutube,_tmpBrightcoveId,_tmpBrightcoveStartTime,_tmpBrightcoveAccountId,_tmpBrightcovePosterImg,_tmpYouTubePosterImg,_tmpSlugPath,_tmpInfographics,_tmpPodcast,_tmpSlideshowIcon,_tmpIsLive,_tmpLiveLabel,_tmpIsExternalUrl,_tmpExpiry,_tmpIsAd,_tmpAdIndicator,_tmpTags,_tmpShortUrl,_tmpIsPremium,_tmpTornerenId,_tmpExt,_tmpSectionColorName,_tmpAdIndex,_tmpLng,_tmpSection,_tmpLastModifiedEpoch,_tmpDescription,_tmpIndex,_tmpIndex1,_tmpArticleType,_tmpText,_tmpIsSticky,_tmpStickyIndex);
              final int _tmpArticleIndex;
              // articleIndex is not a constructor parameter, so it is read here and applied
              // through its setter.
              _tmpArticleIndex = cursor.getInt(_cursorIndexOfArticleIndex);
              _item.setArticleIndex(_tmpArticleIndex);
              final String _tmpChannelName;
              // channelName may be NULL. It is applied last, after which the finished Article
              // joins the page.
              if (cursor.isNull(_cursorIndexOfChannelName)) {
                _tmpChannelName = null;
              } else {
                _tmpChannelName = cursor.getString(_cursorIndexOfChannelName);
              }
              _item.setChannelName(_tmpChannelName);
              _result.add(_item);
            }
            // The page list goes back to the data source, which passes it on to paging.
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Blocking counterpart of getPosts: the same query and the same row mapping, but every matching
   * row is read at once and returned as one list. It is not a suspend function, so it runs on the
   * calling thread.
   */
  @Override
  public List<Article> getArticles(final String code, final String lang) {
    // This is the same SELECT as getPosts, so it also has no ORDER BY and returns rows in SQLite's
    // order.
    final String _sql = "SELECT * FROM channelFeed where code =? and lang=?";
    // Takes a pooled query object sized for two arguments. The finally block below returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null code or lang binds NULL and matches no row, so the method then returns an empty list.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Fails fast if the call comes from a coroutine context inherited from a suspending Room
    // transaction without being on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query through the database, which rejects main-thread calls unless the
    // database was built to allow them. false means the cursor is not copied, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop. A missing column throws here,
      // and the finally block still closes the cursor.
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUrl");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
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
      final int _cursorIndexOfPaidvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "paidvalue");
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
      final int _cursorIndexOfInfographics = CursorUtil.getColumnIndexOrThrow(_cursor, "infographics");
      final int _cursorIndexOfPodcast = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast");
      final int _cursorIndexOfSlideshowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "slideshowIcon");
      final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
      final int _cursorIndexOfLiveLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "liveLabel");
      final int _cursorIndexOfIsExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternalUrl");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAd");
      final int _cursorIndexOfAdIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "adIndicator");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfTornerenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tornerenId");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfSectionColorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionColorName");
      final int _cursorIndexOfAdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "adIndex");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfLastModifiedEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedEpoch");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIndex1 = CursorUtil.getColumnIndexOrThrow(_cursor, "index1");
      final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
      final int _cursorIndexOfStickyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stickyIndex");
      final int _cursorIndexOfArticleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIndex");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      // The list is sized to the number of matching rows. No matches gives an empty list rather
      // than null.
      final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
      // Each pass builds exactly one Article from the current row.
      while(_cursor.moveToNext()) {
        final Article _item;
        final String _tmpArticleId;
        // As in convertRows, SQL NULL in a text column becomes a Java null.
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
        final String _tmpPrimary;
        if (_cursor.isNull(_cursorIndexOfPrimary)) {
          _tmpPrimary = null;
        } else {
          _tmpPrimary = _cursor.getString(_cursorIndexOfPrimary);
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
        final String _tmpPaidvalue;
        if (_cursor.isNull(_cursorIndexOfPaidvalue)) {
          _tmpPaidvalue = null;
        } else {
          _tmpPaidvalue = _cursor.getString(_cursorIndexOfPaidvalue);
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
        final String _tmpInfographics;
        if (_cursor.isNull(_cursorIndexOfInfographics)) {
          _tmpInfographics = null;
        } else {
          _tmpInfographics = _cursor.getString(_cursorIndexOfInfographics);
        }
        final String _tmpPodcast;
        if (_cursor.isNull(_cursorIndexOfPodcast)) {
          _tmpPodcast = null;
        } else {
          _tmpPodcast = _cursor.getString(_cursorIndexOfPodcast);
        }
        final String _tmpSlideshowIcon;
        if (_cursor.isNull(_cursorIndexOfSlideshowIcon)) {
          _tmpSlideshowIcon = null;
        } else {
          _tmpSlideshowIcon = _cursor.getString(_cursorIndexOfSlideshowIcon);
        }
        // isLive stays text here as well.
        final String _tmpIsLive;
        if (_cursor.isNull(_cursorIndexOfIsLive)) {
          _tmpIsLive = null;
        } else {
          _tmpIsLive = _cursor.getString(_cursorIndexOfIsLive);
        }
        final String _tmpLiveLabel;
        if (_cursor.isNull(_cursorIndexOfLiveLabel)) {
          _tmpLiveLabel = null;
        } else {
          _tmpLiveLabel = _cursor.getString(_cursorIndexOfLiveLabel);
        }
        final String _tmpIsExternalUrl;
        if (_cursor.isNull(_cursorIndexOfIsExternalUrl)) {
          _tmpIsExternalUrl = null;
        } else {
          _tmpIsExternalUrl = _cursor.getString(_cursorIndexOfIsExternalUrl);
        }
        // expiry has no null check, because the binder always stores a number there.
        final long _tmpExpiry;
        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
        final boolean _tmpIsAd;
        final int _tmp;
        // 1 decodes to true and 0 to false, and any other non-zero value is also true.
        _tmp = _cursor.getInt(_cursorIndexOfIsAd);
        _tmpIsAd = _tmp != 0;
        final int _tmpAdIndicator;
        _tmpAdIndicator = _cursor.getInt(_cursorIndexOfAdIndicator);
        final List<Tag> _tmpTags;
        final String _tmp_1;
        // The tags text, possibly null, goes to the shared converter, the same instance the binder
        // uses.
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = articleConverters.toTagList(_tmp_1);
        final String _tmpShortUrl;
        if (_cursor.isNull(_cursorIndexOfShortUrl)) {
          _tmpShortUrl = null;
        } else {
          _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
        }
        final boolean _tmpIsPremium;
        final int _tmp_2;
        // isPremium is decoded with the same non-zero rule.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp_2 != 0;
        final String _tmpTornerenId;
        if (_cursor.isNull(_cursorIndexOfTornerenId)) {
          _tmpTornerenId = null;
        } else {
          _tmpTornerenId = _cursor.getString(_cursorIndexOfTornerenId);
        }
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        final String _tmpSectionColorName;
        if (_cursor.isNull(_cursorIndexOfSectionColorName)) {
          _tmpSectionColorName = null;
        } else {
          _tmpSectionColorName = _cursor.getString(_cursorIndexOfSectionColorName);
        }
        final String _tmpAdIndex;
        if (_cursor.isNull(_cursorIndexOfAdIndex)) {
          _tmpAdIndex = null;
        } else {
          _tmpAdIndex = _cursor.getString(_cursorIndexOfAdIndex);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final String _tmpLastModifiedEpoch;
        if (_cursor.isNull(_cursorIndexOfLastModifiedEpoch)) {
          _tmpLastModifiedEpoch = null;
        } else {
          _tmpLastModifiedEpoch = _cursor.getString(_cursorIndexOfLastModifiedEpoch);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpIndex;
        // index and index1 are read as plain ints.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpIndex1;
        _tmpIndex1 = _cursor.getInt(_cursorIndexOfIndex1);
        final String _tmpArticleType;
        if (_cursor.isNull(_cursorIndexOfArticleType)) {
          _tmpArticleType = null;
        } else {
          _tmpArticleType = _cursor.getString(_cursorIndexOfArticleType);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final boolean _tmpIsSticky;
        final int _tmp_3;
        // isSticky: non-zero means true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSticky);
        _tmpIsSticky = _tmp_3 != 0;
        final Integer _tmpStickyIndex;
        // stickyIndex is the only integer that can be read back as null.
        if (_cursor.isNull(_cursorIndexOfStickyIndex)) {
          _tmpStickyIndex = null;
        } else {
          _tmpStickyIndex = _cursor.getInt(_cursorIndexOfStickyIndex);
        }
        // Positional constructor with 62 values, identical to the call in convertRows, so both
        // read paths have to be kept in step with Article.
        _item = new Article(_tmpArticleId,_tmpTitle,_tmpArticleUrl,_tmpPrimary,_tmpShareUrl,_tmpCommentsEnabled,_tmpHybridContent,_tmpPagePath,_tmpImagePath,_tmpWebExclusive,_tmpThumbnail,_tmpPortThumbnail,_tmpImgWeb,_tmpImgMob,_tmpLastModified,_tmpOtherImages,_tmpVideo,_tmpPaidvalue,_tmpAudioIcon,_tmpCommentIcon,_tmpImageIcon,_tmpCarouselIcon,_tmpAlbumCode,_tmpLang,_tmpCode,_tmpContent,_tmpSquareImageUrl,_tmpImage,_tmpSlugName,_tmpVideoYoutube,_tmpBrightcoveId,_tmpBrightcoveStartTime,_tmpBrightcoveAccountId,_tmpBrightcovePosterImg,_tmpYouTubePosterImg,_tmpSlugPath,_tmpInfographics,_tmpPodcast,_tmpSlideshowIcon,_tmpIsLive,_tmpLiveLabel,_tmpIsExternalUrl,_tmpExpiry,_tmpIsAd,_tmpAdIndicator,_tmpTags,_tmpShortUrl,_tmpIsPremium,_tmpTornerenId,_tmpExt,_tmpSectionColorName,_tmpAdIndex,_tmpLng,_tmpSection,_tmpLastModifiedEpoch,_tmpDescription,_tmpIndex,_tmpIndex1,_tmpArticleType,_tmpText,_tmpIsSticky,_tmpStickyIndex);
        final int _tmpArticleIndex;
        // articleIndex is set through its setter after construction.
        _tmpArticleIndex = _cursor.getInt(_cursorIndexOfArticleIndex);
        _item.setArticleIndex(_tmpArticleIndex);
        final String _tmpChannelName;
        // channelName, possibly null, is set through its setter before the item is added.
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        _result.add(_item);
      }
      // Returning inside try still runs the finally block below.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both on success and on any
      // exception thrown while decoding.
      _cursor.close();
      // Gives the query object back to Room's pool; it must not be touched after this call.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because ArticleConverters is created directly in this class, so nothing
   * has to be supplied to the database builder for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
