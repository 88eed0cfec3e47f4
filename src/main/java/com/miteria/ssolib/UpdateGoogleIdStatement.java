/*
 * Shared statement setting GoogleId for the row chosen by id, value at 1 and id at 2; SSOModel is
 * the ssomodel table, as SQLite ignores case.
 */
package com.miteria.ssolib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateGoogleIdStatement extends SharedSQLiteStatement {
    public UpdateGoogleIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE SSOModel SET GoogleId=? WHERE id=?";
    }
}
