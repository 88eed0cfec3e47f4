/*
 * Shared statement that writes one sha1 value into the row chosen by id; the caller binds the
 * value at 1 and the id at 2.
 */
package com.miteria.ssolib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSha1Statement extends SharedSQLiteStatement {
    public UpdateSha1Statement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ssomodel SET sha1=? WHERE id=?";
    }
}
