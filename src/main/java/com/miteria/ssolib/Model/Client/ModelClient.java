/*
 * Gson binding for the client configuration: a top-level client id, hash and base URL, plus one
 * Provider per social network. Any key absent from the JSON leaves its getter returning null, and
 * that includes a whole provider object.
 */
package com.miteria.ssolib.Model.Client;

import com.google.gson.annotations.SerializedName;

/**
 * The client file: client id and hash, and the Google and Facebook app ids.
 */
public class ModelClient {
    @SerializedName("clientId")
    private String clientId;
    @SerializedName("clientHash")
    private String clientHash;
    @SerializedName("baseurl")
    private String baseurl;
    @SerializedName("google")
    private Provider google;
    @SerializedName("facebook")
    private Provider facebook;

    public String getClientId() { return clientId; }
    public String getClientHash() { return clientHash; }
    public String getBaseurl() { return baseurl; }
    public Provider getGoogle() { return google; }
    public Provider getFacebook() { return facebook; }

    /**
     * Shared shape of the google and facebook entries, each holding an app id and a secret.
     */
    public static class Provider {
        @SerializedName("appId")
        private String appId;
        @SerializedName("appSecret")
        private String appSecret;

        public String getAppId() { return appId; }
        public String getAppSecret() { return appSecret; }
    }
}
