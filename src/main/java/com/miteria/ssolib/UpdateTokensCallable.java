/*
 * Writes a new token set into the row with id 1 inside one transaction, using the DAO's shared
 * UpdateTokensStatement; SsoDao.updateTokens builds it and runs it through CoroutinesRoom. The
 * five strings are bound in the order of the statement's SET clause, then the statement executes
 * and goes back to the holder.
 */
package com.miteria.ssolib;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTokensCallable implements Callable<Unit> {
    public final String accessToken;
    public final SsoDao dao;
    public final String expiresIn;
    public final String idToken;
    public final String refreshToken;
    /**
     * Fixed at 1 by the constructor, matching the id every read in SsoDao selects.
     */
    public final int ssoId;
    public final String tokenType;

    public UpdateTokensCallable(SsoDao dao, String accessToken, String idToken, String refreshToken, String expiresIn, String tokenType) {
        this.dao = dao;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.ssoId = 1;
    }

    @Override
    public Unit call() throws Exception {
        // Acquire is paired with the release in finally; without it the shared statement would
        // stay marked in use and later callers would each compile a new one.
        SupportSQLiteStatement stmt = SsoDao.getUpdateTokensStatement(this.dao).acquire();
        // Indexes 1 to 5 map to access_token, id_token, refresh_token, expires_in and token_type;
        // a null value binds NULL and clears that column.
        if (this.accessToken == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, this.accessToken);
        }
        if (this.idToken == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, this.idToken);
        }
        if (this.refreshToken == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, this.refreshToken);
        }
        if (this.expiresIn == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, this.expiresIn);
        }
        if (this.tokenType == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, this.tokenType);
        }
        // Index 6 is the WHERE id; e.g. ssoId 1 updates only the row with id 1, and if that row is
        // missing nothing changes and no error is raised.
        stmt.bindLong(6, this.ssoId);
        // Only execution runs inside the transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        SsoDao.getDatabase(this.dao).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Unit _result = Unit.INSTANCE;
            SsoDao.getDatabase(this.dao).setTransactionSuccessful();
            return _result;
        } finally {
            SsoDao.getDatabase(this.dao).endTransaction();
            SsoDao.getUpdateTokensStatement(this.dao).release(stmt);
        }
    }
}
