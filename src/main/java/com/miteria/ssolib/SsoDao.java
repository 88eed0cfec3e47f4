/*
 * Implements SessionDao over a Room database whose reads all target the ssomodel row with id 1;
 * SQLite ignores case in table names, so SSOModel names the same table. Each write wraps a
 * callable in CoroutinesRoom.execute with inTransaction true, and each suspending read passes a
 * cancellation signal with inTransaction false. The callables reach the shared statements and the
 * database through the static accessors below. getExpiresIn and getSsoModelNow are blocking reads
 * that query on the calling thread.
 */
package com.miteria.ssolib;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SsoDao implements SessionDao {
    /**
     * Shared by every callable through getDatabase; it owns the transactions they begin and end.
     */
    public final RoomDatabase database;
    /**
     * Binds all fifteen ClientInfo columns for insert, and is used by InsertSsoModelCallable.
     */
    public final SsoModelInsertAdapter insertAdapter;
    /**
     * Each statement holder compiles its SQL on first use and lends it out through acquire and
     * release, so concurrent callers never share one bound statement.
     */
    public final DeleteAllStatement deleteAllStatement;
    public final UpdateTokensStatement updateTokensStatement;
    public final UpdateUserIdStatement updateUserIdStatement;
    public final UpdatePackageNameStatement updatePackageNameStatement;
    public final UpdateSha1Statement updateSha1Statement;
    public final UpdateClienidStatement updateClienidStatement;
    public final UpdateRedirectUriStatement updateRedirectUriStatement;
    public final UpdateFacebookIdStatement updateFacebookIdStatement;
    public final UpdateGoogleIdStatement updateGoogleIdStatement;
    public final UpdateSsoScopeStatement updateSsoScopeStatement;
    public final UpdateClientHashStatement updateClientHashStatement;

    /**
     * All holders are created against the same database here; they must exist before any callable
     * that reads them through the static accessors runs.
     */
    public SsoDao(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new SsoModelInsertAdapter(__db);
        new SsoModelUpdateAdapter(__db);
        this.deleteAllStatement = new DeleteAllStatement(__db);
        this.updateTokensStatement = new UpdateTokensStatement(__db);
        this.updateUserIdStatement = new UpdateUserIdStatement(__db);
        new UpdatePackageInfoStatement(__db);
        this.updatePackageNameStatement = new UpdatePackageNameStatement(__db);
        this.updateSha1Statement = new UpdateSha1Statement(__db);
        this.updateClienidStatement = new UpdateClienidStatement(__db);
        this.updateRedirectUriStatement = new UpdateRedirectUriStatement(__db);
        this.updateFacebookIdStatement = new UpdateFacebookIdStatement(__db);
        this.updateGoogleIdStatement = new UpdateGoogleIdStatement(__db);
        this.updateSsoScopeStatement = new UpdateSsoScopeStatement(__db);
        this.updateClientHashStatement = new UpdateClientHashStatement(__db);
    }

    @Override
    public Object insert(final ClientInfo ssoModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertSsoModelCallable(this, ssoModel), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }

    @Override
    public Object updateUserId(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateFlagCallable(this, id), continuation);
    }

    @Override
    public Object updateTokens(final String accesToken, final String AuthToken, final String refreshToken, final String expiresIn, final String tokenType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateTokensCallable(this, accesToken, AuthToken, refreshToken, expiresIn, tokenType), continuation);
    }

    @Override
    public Object updatePackageName(final String packageName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateTokenCallable(this, packageName), continuation);
    }

    @Override
    public Object updateRedirectUri(final String redirectUri, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateAccountCallable(this, redirectUri), continuation);
    }

    @Override
    public Object updateFacebookId(final String facebookId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateCookieCallable(this, facebookId), continuation);
    }

    @Override
    public Object updateGoogleId(final String googleId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateDeviceCallable(this, googleId), continuation);
    }

    @Override
    public Object updateSsoScope(final String SsoScope, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateProfileCallable(this, SsoScope), continuation);
    }

    @Override
    public Object updateClientHash(final String clientHash, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateLocaleCallable(this, clientHash), continuation);
    }

    @Override
    public Object updateSha1(final String sha1, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateUserCallable(this, sha1), continuation);
    }

    @Override
    public Object updateClienid(final String clienid, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateSessionCallable(this, clienid), continuation);
    }

    @Override
    public Object getSsoModel(Continuation<? super ClientInfo> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ssomodel WHERE id=?", 1);
        // Binding 1 selects the same row every other read and UpdateTokensCallable use.
        acquire.bindLong(1, 1);
        final CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, new GetSsoModelCallable(this, acquire), continuation);
    }

    /**
     * Static accessors let the separate callable classes reach this DAO's database and statement
     * holders; each only returns a field.
     */
    public static RoomDatabase getDatabase(SsoDao dao) {
        return dao.database;
    }

    public static SsoModelInsertAdapter getInsertAdapter(SsoDao dao) {
        return dao.insertAdapter;
    }

    public static DeleteAllStatement getDeleteAllStatement(SsoDao dao) {
        return dao.deleteAllStatement;
    }

    public static UpdateTokensStatement getUpdateTokensStatement(SsoDao dao) {
        return dao.updateTokensStatement;
    }

    public static UpdateUserIdStatement getUpdateUserIdStatement(SsoDao dao) {
        return dao.updateUserIdStatement;
    }

    public static UpdatePackageNameStatement getUpdatePackageNameStatement(SsoDao dao) {
        return dao.updatePackageNameStatement;
    }

    public static UpdateSha1Statement getUpdateSha1Statement(SsoDao dao) {
        return dao.updateSha1Statement;
    }

    public static UpdateClienidStatement getUpdateClienidStatement(SsoDao dao) {
        return dao.updateClienidStatement;
    }

    public static UpdateRedirectUriStatement getUpdateRedirectUriStatement(SsoDao dao) {
        return dao.updateRedirectUriStatement;
    }

    public static UpdateFacebookIdStatement getUpdateFacebookIdStatement(SsoDao ssoDao) {
        return ssoDao.updateFacebookIdStatement;
    }

    public static UpdateGoogleIdStatement getUpdateGoogleIdStatement(SsoDao ssoDao) {
        return ssoDao.updateGoogleIdStatement;
    }

    public static UpdateSsoScopeStatement getUpdateSsoScopeStatement(SsoDao ssoDao) {
        return ssoDao.updateSsoScopeStatement;
    }

    public static UpdateClientHashStatement getUpdateClientHashStatement(SsoDao ssoDao) {
        return ssoDao.updateClientHashStatement;
    }

    @Override
    public String getExpiresIn() {
        String _result;
        String text;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT expires_in FROM ssomodel WHERE id = ?", 1);
        _statement.bindLong(1, 1);
        // Room's check that this blocking call is not made from within a suspending transaction on
        // this thread.
        this.database.assertNotSuspendingTransaction();
        // maybeCopy false and a null signal: the cursor is read directly and the query cannot be
        // cancelled.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Only the first row is read; column 0 is expires_in, the single column selected.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    text = null;
                } else {
                    text = _cursor.getString(0);
                }
                _result = text;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even on exceptions; release
            // returns the query object to Room's cache, so it must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getExpiresInSuspend(Continuation<? super String> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT expires_in FROM ssomodel WHERE id = ?", 1);
        acquire.bindLong(1, 1);
        final CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, new GetExpiresInCallable(this, acquire), continuation);
    }

    @Override
    public Object deleteByUserId(final String userId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM ssomodel WHERE user_id = ?");
                // A null userId binds NULL, and since user_id = NULL is never true in SQL, that
                // call deletes no rows.
                if (userId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, userId);
                }
                // Binding happens before the transaction starts; only executeUpdateDelete runs
                // inside it, and an exception skips setTransactionSuccessful so endTransaction
                // rolls back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public ClientInfo getSsoModelNow() {
        ClientInfo ssoModel;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ssomodel WHERE id=?", 1);
        acquire.bindLong(1, 1);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            // Indexes are looked up before moveToFirst, so a table missing any of these fifteen
            // columns throws IllegalArgumentException even when it has no rows.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
            int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
            int _cursorIndexOfIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "id_token");
            int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
            int _cursorIndexOfexpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
            int _cursorIndexOfpackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfsha1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha1");
            int _cursorIndexOfclient = CursorUtil.getColumnIndexOrThrow(_cursor, "clienid");
            int _cursorIndexOfredirectUri = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUri");
            int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "GoogleId");
            int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "FacebookId");
            int _cursorIndexOfssoScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoScope");
            int _cursorIndexOfclientHash = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientHash");
            // Only the first matching row is mapped.
            if (_cursor.moveToFirst()) {
                ssoModel = new ClientInfo();
                // The id is read with no null check; each string column below checks isNull first
                // so a NULL reaches the model as null.
                ssoModel.setId(_cursor.getInt(_cursorIndexOfId));
                ssoModel.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                ssoModel.setAccessToken(_cursor.isNull(_cursorIndexOfAuthToken) ? null : _cursor.getString(_cursorIndexOfAuthToken));
                ssoModel.setRefreshToken(_cursor.isNull(_cursorIndexOfRefreshToken) ? null : _cursor.getString(_cursorIndexOfRefreshToken));
                ssoModel.setIdToken(_cursor.isNull(_cursorIndexOfIdToken) ? null : _cursor.getString(_cursorIndexOfIdToken));
                ssoModel.setTokenType(_cursor.isNull(_cursorIndexOfTokenType) ? null : _cursor.getString(_cursorIndexOfTokenType));
                ssoModel.setExpiresIn(_cursor.isNull(_cursorIndexOfexpiresIn) ? null : _cursor.getString(_cursorIndexOfexpiresIn));
                ssoModel.setPackageName(_cursor.isNull(_cursorIndexOfpackageName) ? null : _cursor.getString(_cursorIndexOfpackageName));
                ssoModel.setSha1(_cursor.isNull(_cursorIndexOfsha1) ? null : _cursor.getString(_cursorIndexOfsha1));
                ssoModel.setClientId(_cursor.isNull(_cursorIndexOfclient) ? null : _cursor.getString(_cursorIndexOfclient));
                ssoModel.setRedirectUri(_cursor.isNull(_cursorIndexOfredirectUri) ? null : _cursor.getString(_cursorIndexOfredirectUri));
                ssoModel.setGoogleId(_cursor.isNull(_cursorIndexOfGoogleId) ? null : _cursor.getString(_cursorIndexOfGoogleId));
                ssoModel.setFacebookId(_cursor.isNull(_cursorIndexOfFacebookId) ? null : _cursor.getString(_cursorIndexOfFacebookId));
                ssoModel.setSsoScope(_cursor.isNull(_cursorIndexOfssoScope) ? null : _cursor.getString(_cursorIndexOfssoScope));
                ssoModel.setClientHash(_cursor.isNull(_cursorIndexOfclientHash) ? null : _cursor.getString(_cursorIndexOfclientHash));
            } else {
                ssoModel = null;
            }
            return ssoModel;
        } finally {
            // Cursor and pooled query are freed on both the return and the exception path.
            _cursor.close();
            acquire.release();
        }
    }
}
