/*
 * Shared statement that writes one user_id value into the row chosen by id; the caller binds the
 * value at 1 and the id at 2.
 */
package com.miteria.ssolib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserIdStatement extends SharedSQLiteStatement {
    public UpdateUserIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ssomodel SET user_id = ? WHERE id =?";
    }
}
