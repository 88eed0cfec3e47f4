package com.jalratix.froomle.data.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalratix.froomle.data.models.FroomleEvent;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FroomleEventDao_Impl implements FroomleEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FroomleEvent> __insertionAdapterOfFroomleEvent;

  private final EntityDeletionOrUpdateAdapter<FroomleEvent> __deletionAdapterOfFroomleEvent;

  public FroomleEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFroomleEvent = new EntityInsertionAdapter<FroomleEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `froomle_events` (`eventType`,`uniqueId`,`entityType`,`pageType`,`userId`,`appId`,`itemId`,`userGroup`,`listName`,`reqId`,`version`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FroomleEvent entity) {
        if (entity.getEventType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getEventType());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUniqueId());
        }
        if (entity.getEntityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEntityType());
        }
        if (entity.getPageType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPageType());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        if (entity.getAppId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getItemId());
        }
        if (entity.getUserGroup() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserGroup());
        }
        if (entity.getListName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getListName());
        }
        if (entity.getReqId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReqId());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVersion());
        }
        statement.bindLong(12, entity.getId());
      }
    };
    this.__deletionAdapterOfFroomleEvent = new EntityDeletionOrUpdateAdapter<FroomleEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `froomle_events` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FroomleEvent entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final FroomleEvent event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFroomleEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvents(final List<FroomleEvent> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFroomleEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM froomle_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FroomleEvent> getEvents() {
    final String _sql = "SELECT * FROM froomle_events ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfUserGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroup");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<FroomleEvent> _result = new ArrayList<FroomleEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FroomleEvent _item;
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpUserGroup;
        if (_cursor.isNull(_cursorIndexOfUserGroup)) {
          _tmpUserGroup = null;
        } else {
          _tmpUserGroup = _cursor.getString(_cursorIndexOfUserGroup);
        }
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new FroomleEvent(_tmpEventType,_tmpUniqueId,_tmpEntityType,_tmpPageType,_tmpUserId,_tmpAppId,_tmpItemId,_tmpUserGroup,_tmpListName,_tmpReqId,_tmpVersion,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
