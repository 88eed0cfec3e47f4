/*
 * Tells Room how to write a ClientInfo as one ssomodel row: createQuery gives the INSERT OR
 * REPLACE text and bind fills its fifteen placeholders from the model's getters.
 * EntityInsertionAdapter acquires a statement, calls bind, executes the insert and releases the
 * statement, so bind only has to set parameters.
 */
package com.miteria.ssolib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SsoModelInsertAdapter extends EntityInsertionAdapter<ClientInfo> {
    public SsoModelInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a model whose id already has a row replace that row instead of failing;
        // the column list order fixes the parameter indexes used in bind.
        return "INSERT OR REPLACE INTO `SSOModel` (`id`,`user_id`,`access_token`,`refresh_token`,`id_token`,`token_type`,`expires_in`,`package_name`,`sha1`,`clienid`,`redirectUri`,`GoogleId`,`FacebookId`,`ssoScope`,`ClientHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ClientInfo value) {
        // Parameter 1 is the id, written with bindLong and no null check.
        stmt.bindLong(1, value.getId());
        // Each string goes through bindNull when absent, since bindString rejects null; indexes 2
        // to 15 follow the column list, e.g. getClientId binds at 10 into the clienid column.
        if (value.getUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUserId());
        }
        if (value.getAccessToken() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getRefreshToken());
        }
        if (value.getIdToken() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getIdToken());
        }
        if (value.getTokenType() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getTokenType());
        }
        if (value.getExpiresIn() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getExpiresIn());
        }
        if (value.getPackageName() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getPackageName());
        }
        if (value.getSha1() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getSha1());
        }
        if (value.getClientId() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getClientId());
        }
        if (value.getRedirectUri() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getRedirectUri());
        }
        if (value.getGoogleId() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getGoogleId());
        }
        if (value.getFacebookId() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getFacebookId());
        }
        if (value.getSsoScope() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getSsoScope());
        }
        // Index 15, ClientHash, is the last of the fifteen placeholders in the query.
        if (value.getClientHash() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getClientHash());
        }
    }
}
