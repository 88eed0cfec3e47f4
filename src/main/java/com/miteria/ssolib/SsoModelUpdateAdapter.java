/*
 * Describes a full-row update of a ClientInfo in SSOModel: createQuery sets all fifteen columns
 * and matches the row by id, and bind fills sixteen placeholders. EntityDeletionOrUpdateAdapter
 * acquires the statement, calls bind per entity and counts the rows changed, so a model whose id
 * has no row changes nothing instead of inserting.
 */
package com.miteria.ssolib;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SsoModelUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClientInfo> {
    public SsoModelUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT means a constraint failure undoes this statement's changes and raises an error,
        // while earlier statements in the same transaction stay applied.
        return "UPDATE OR ABORT `SSOModel` SET `id` = ?,`user_id` = ?,`access_token` = ?,`refresh_token` = ?,`id_token` = ?,`token_type` = ?,`expires_in` = ?,`package_name` = ?,`sha1` = ?,`clienid` = ?,`redirectUri` = ?,`GoogleId` = ?,`FacebookId` = ?,`ssoScope` = ?,`ClientHash` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ClientInfo value) {
        // The id fills index 1 for SET and again index 16 for WHERE, so the row keeps its id; e.g.
        // a model with id 1 runs SET id = 1 ... WHERE id = 1.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as NULL and overwrite stored values, so an update clears any
        // column the model leaves unset.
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
        if (value.getClientHash() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getClientHash());
        }
        // Index 16 belongs to the WHERE clause, the only parameter outside the column list.
        stmt.bindLong(16, value.getId());
    }
}
