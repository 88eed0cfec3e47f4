/*
 * Holds a response string in one public field, to hand on as an object.
 */
package com.online.AndroidJalratix.beans;

public class CurrentSuccessmessage {
    public String response;

    public CurrentSuccessmessage(String response) {
        this.response = response;
    }
}
