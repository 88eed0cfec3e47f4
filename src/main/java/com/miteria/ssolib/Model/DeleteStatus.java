/*
 * Mutable holder for a message and an error text. Both stay null until their setters are called.
 */
package com.miteria.ssolib.Model;

public class DeleteStatus {
    private String message;
    private String error;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
}
