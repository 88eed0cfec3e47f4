/*
 * Shared statement for the five token columns of one row; parameters 1 to 5 are the new values in
 * SET order and 6 is the id.
 */
package com.miteria.ssolib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTokensStatement extends SharedSQLiteStatement {
    public UpdateTokensStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ssomodel SET access_token = ?, id_token = ? ,refresh_token = ? ,expires_in = ? ,token_type = ? WHERE id =?";
    }
}
