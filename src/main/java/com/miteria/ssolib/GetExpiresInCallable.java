/*
 * Runs the given Room query on the DAO's database and returns the first column of the first row as
 * a string. The finally block closes the cursor and releases the statement whether the read
 * succeeds or throws.
 */
package com.miteria.ssolib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads expires_in of the row with id 1 for the suspending getExpiresInSuspend.
 */
public final class GetExpiresInCallable implements Callable<String> {
    public final SsoDao dao;
    public final RoomSQLiteQuery statement;

    public GetExpiresInCallable(SsoDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public String call() throws Exception {
        Cursor cursor = DBUtil.query(SsoDao.getDatabase(dao), statement, false, null);
        try {
            // No row, or a NULL in that column, yields null rather than an exception.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
