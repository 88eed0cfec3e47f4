/*
 * Mutable holder pairing a User with a message. Both stay null until set.
 */
package com.miteria.ssolib.Model;

public class UserInfo {
    private User user;
    private String message;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
