/*
 * Single-method receiver that is handed a ModelToken.
 */
package com.miteria.ssolib.Model;

public interface ModelTokenCallback {
    void Token(ModelToken token);
}
