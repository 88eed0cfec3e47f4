/*
 * Shared statement that writes one ClientHash value into the row chosen by id; the caller binds
 * the value at 1 and the id at 2.
 */
package com.miteria.ssolib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateClientHashStatement extends SharedSQLiteStatement {
    public UpdateClientHashStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ssomodel SET ClientHash=? WHERE id=?";
    }
}
