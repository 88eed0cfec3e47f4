/*
 * Shared statement setting package_name, sha1, clienid and redirectUri together for one row; the
 * caller binds those four values at 1 to 4 and the id at 5.
 */
package com.miteria.ssolib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePackageInfoStatement extends SharedSQLiteStatement {
    public UpdatePackageInfoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ssomodel SET package_name = ?, sha1 = ? ,clienid = ? ,redirectUri = ? WHERE id =?";
    }
}
