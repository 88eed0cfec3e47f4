/*
 * Event carrying a response string, stored unchanged in a public field.
 */
package com.online.AndroidJalratix.messages;

public class XmlStringSuccessMessage {
    public String response;

    public XmlStringSuccessMessage(String responseString) {
        this.response = responseString;
    }
}
