/*
 * Mutable token bundle delivered through ModelTokenCallback.Token. Every field starts null and is
 * filled through its setter.
 */
package com.miteria.ssolib.Model;

/**
 * Tokens handed to the library's callers. The field is spelled accesToken, as the callers read it.
 */
public class ModelToken {
    private String idToken;
    private String accesToken;
    /**
     * Stored as a string, unlike the Integer expiresIn in LoginResponse.
     */
    private String expiry;
    /**
     * Boxed, so an unset code reads as null. Comparing it with == against an int unboxes it and
     * would throw.
     */
    private Integer returnCode;
    private String error;
    private String methodUsed;

    public String getIdToken() { return idToken; }
    public void setIdToken(String idToken) { this.idToken = idToken; }
    public String getAccesToken() { return accesToken; }
    public void setAccesToken(String accesToken) { this.accesToken = accesToken; }
    public String getExpiry() { return expiry; }
    public void setExpiry(String expiry) { this.expiry = expiry; }
    public Integer getReturnCode() { return returnCode; }
    public void setReturnCode(Integer returnCode) { this.returnCode = returnCode; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getMethodUsed() { return methodUsed; }
    public void setMethodUsed(String methodUsed) { this.methodUsed = methodUsed; }
}
