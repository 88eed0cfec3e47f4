/*
 * Declares two callbacks: one given the details of an API request, and one given two strings.
 */
package com.online.AndroidJalratix;

public interface AsyncResponseInterface {
    public void getJson( String api_url, String api_type,String reason ,   boolean isFromRelatedWebview, String app_url, String channel_url, String callFrom);
    public void dataFromDB(String inactiveUrls, String activeMessage);

}
