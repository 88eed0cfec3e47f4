package com.miteria.ssolib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads the row with id 1 for the suspending getSsoModel.
 */
public final class GetSsoModelCallable implements Callable<ClientInfo> {
    public final SsoDao dao;
    public final RoomSQLiteQuery statement;

    public GetSsoModelCallable(SsoDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public ClientInfo call() throws Exception {
        // The blocking reader maps the same columns; it acquires its own statement.
        statement.release();
        return dao.getSsoModelNow();
    }
}
