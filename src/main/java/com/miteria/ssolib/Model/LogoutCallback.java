/*
 * Outcome of a logout, reported as success or failure, with no payload either way.
 */
package com.miteria.ssolib.Model;

public interface LogoutCallback {
    void success();

    void failure();
}
