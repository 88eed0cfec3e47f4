/*
 * Writes one ClientInfo through the DAO's insert adapter inside a transaction, for SsoDao.insert
 * to run through CoroutinesRoom; the adapter's INSERT OR REPLACE lets a model with an existing id
 * overwrite that row.
 */
package com.miteria.ssolib;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSsoModelCallable implements Callable<Unit> {
    public final SsoDao dao;
    public final ClientInfo model;

    public InsertSsoModelCallable(SsoDao dao, ClientInfo model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Unit call() throws Exception {
        SsoDao.getDatabase(this.dao).beginTransaction();
        try {
            SsoDao.getInsertAdapter(this.dao).insert(this.model);
            Unit _result = Unit.INSTANCE;
            SsoDao.getDatabase(this.dao).setTransactionSuccessful();
            return _result;
        } finally {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            SsoDao.getDatabase(this.dao).endTransaction();
        }
    }
}
