/*
 * Keeps client registration settings and session tokens in one Room row. insertClientInfo writes
 * it once with id 1. updateClientInfo then copies only non-null client settings into that row:
 * tokens, user id and expiry are never touched there. getAccessExpiry turns the stored expiry text
 * into a number, and getBaseurl reads the builder instead of a column.
 */
package com.miteria.ssolib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single row of the SSOModel table: client settings and the session tokens. Several callers
 * name a column differently (sha1 / certificateFingerprint, redirectUri / redirectUrl, GoogleId /
 * googleWebClientId, ssoScope / scope, expires_in / expiresAt); both names read the same column.
 */
@Entity(tableName = "SSOModel")
public class ClientInfo {
    /**
     * insertClientInfo forces this to 1 and refuses a second insert, so the table holds at most
     * one row through that path.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "access_token")
    private String accessToken;
    @ColumnInfo(name = "refresh_token")
    private String refreshToken;
    @ColumnInfo(name = "id_token")
    private String idToken;
    @ColumnInfo(name = "token_type")
    private String tokenType;
    /**
     * Stored as text. Three setters write it, and getAccessExpiry reads it back as epoch
     * milliseconds.
     */
    @ColumnInfo(name = "expires_in")
    private String expiresIn;
    @ColumnInfo(name = "package_name")
    private String packageName;
    @ColumnInfo(name = "sha1")
    private String sha1;
    /**
     * Room maps the field to the column name given here, so changing that name changes the table
     * schema that existing rows use.
     */
    @ColumnInfo(name = "clienid")
    private String clientId;
    @ColumnInfo(name = "redirectUri")
    private String redirectUri;
    @ColumnInfo(name = "GoogleId")
    private String googleId;
    @ColumnInfo(name = "FacebookId")
    private String facebookId;
    @ColumnInfo(name = "ssoScope")
    private String ssoScope;
    @ColumnInfo(name = "ClientHash")
    private String clientHash;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /**
     * setType writes the primary key, exactly like setId.
     */
    public void setType(int id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * getUserSub and setUserSub share the user_id column with getUserId and setUserId.
     */
    public String getUserSub() { return userId; }
    public void setUserSub(String userSub) { this.userId = userSub; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
    /**
     * getToken returns the refresh token, not the access token.
     */
    public String getToken() { return refreshToken; }
    public String getIdToken() { return idToken; }
    public void setIdToken(String idToken) { this.idToken = idToken; }
    public String getTokenType() { return tokenType; }
    public void setTokenType(String tokenType) { this.tokenType = tokenType; }
    public String getExpiresIn() { return expiresIn; }
    public void setExpiresIn(String expiresIn) { this.expiresIn = expiresIn; }
    /**
     * setExpiresAt and setTimestamp overwrite the same column as setExpiresIn, so whichever runs
     * last wins.
     */
    public void setExpiresAt(String expiresAt) { this.expiresIn = expiresAt; }
    public void setTimestamp(String timestamp) { this.expiresIn = timestamp; }
    public String getExpiry() { return expiresIn; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getSha1() { return sha1; }
    public void setSha1(String sha1) { this.sha1 = sha1; }
    public String getCertificateFingerprint() { return sha1; }
    public void setCertificateFingerprint(String fingerprint) { this.sha1 = fingerprint; }
    /**
     * Same effect as setCertificateFingerprint and setSha1.
     */
    public void applyCertificateFingerprint(String fingerprint) { this.sha1 = fingerprint; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getRedirectUri() { return redirectUri; }
    public void setRedirectUri(String redirectUri) { this.redirectUri = redirectUri; }
    public String getRedirectUrl() { return redirectUri; }
    public void setRedirectUrl(String redirectUrl) { this.redirectUri = redirectUrl; }
    public String getGoogleId() { return googleId; }
    public void setGoogleId(String googleId) { this.googleId = googleId; }
    public String getGoogleWebClientId() { return googleId; }
    public void setGoogleWebClientId(String id) { this.googleId = id; }
    public String getFacebookId() { return facebookId; }
    public void setFacebookId(String facebookId) { this.facebookId = facebookId; }
    public String getSsoScope() { return ssoScope; }
    public void setSsoScope(String ssoScope) { this.ssoScope = ssoScope; }
    public String getScope() { return ssoScope; }
    public void setScope(String scope) { this.ssoScope = scope; }
    public String getClientHash() { return clientHash; }
    public void setClientHash(String clientHash) { this.clientHash = clientHash; }

    /** The base URL has no column: it is the one the builder holds. */
    public String getBaseurl() { return SSO.activity().getBaseUrl(); }

    /** No column holds a web session id. */
    public String getSession() { return null; }

    /** expires_in holds the access expiry in epoch milliseconds. */
    public Long getAccessExpiry() {
        try {
            // A null column gives null, and "3600000" parses to 3600000L; the text must be a whole
            // number with no decimals or spaces.
            return expiresIn == null ? null : Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            // Text such as "" or "12.5" returns null instead of throwing, so callers must treat
            // null as an unknown expiry.
            return null;
        }
    }
}
