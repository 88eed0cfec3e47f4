/*
 * Holds the signed-in user's profile and tokens as plain fields with getters and setters. No
 * method computes expiry or validity. exp is text while expires_in and loginTime are longs that
 * default to 0, and nothing here fixes their units.
 */
package com.online.AndroidJalratix.beans;

/**
 * The signed-in user as the SSO service describes it, kept in the preferences file "lkjlkj" (key userDetail).
 */
public class User {

    private String sub;
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    private String mobileNumber;
    private String profileImage;
    /**
     * The token fields keep underscore names, and their accessors such as getAccess_token follow
     * them. A mapper that works from field names reads and writes exactly these names, so renaming
     * a field changes the stored and parsed key.
     */
    private String access_token;
    private String id_token;
    private String refresh_token;
    /**
     * exp is a string while expires_in is a long, and this class does not relate the two. Any
     * expiry check must parse exp itself.
     */
    private String exp;
    /**
     * Defaults to 0 when absent. A check such as loginTime + expires_in must first put both values
     * in the same unit, which this class does not do. For example, 3600 seconds added to a
     * loginTime in milliseconds moves the expiry only 3.6 seconds past login.
     */
    private long expires_in;
    /**
     * Stays 0 until setLoginTime is called, so a zero value means it was never set.
     */
    private long loginTime;

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getId_token() {
        return id_token;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
