/*
 * Empties the ssomodel table inside one database transaction, using the DAO's shared delete
 * statement; SsoDao.deleteAll hands this callable to CoroutinesRoom to run.
 */
package com.miteria.ssolib;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable<Unit> {
    public final SsoDao dao;

    public DeleteAllCallable(SsoDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement stmt = SsoDao.getDeleteAllStatement(this.dao).acquire();
        SsoDao.getDatabase(this.dao).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Unit _result = Unit.INSTANCE;
            SsoDao.getDatabase(this.dao).setTransactionSuccessful();
            return _result;
        } finally {
            // The finally block ends the transaction first, which rolls back if the delete threw,
            // and then returns the shared statement so later callers can reuse it.
            SsoDao.getDatabase(this.dao).endTransaction();
            SsoDao.getDeleteAllStatement(this.dao).release(stmt);
        }
    }
}
