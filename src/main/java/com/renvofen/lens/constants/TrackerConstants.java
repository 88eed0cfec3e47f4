/*
 * Fixed tracker settings as strings: the app identifier, the schema name, the JSON content type
 * for posted bodies, two app lifecycle labels and the collector endpoint.
 */
package com.renvofen.lens.constants;

public class TrackerConstants {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SCHEMA_NAME = "mmnews/v10";
    public static final String POST_CONTENT_TYPE = "application/json; charset=utf-8";

    public static final String ENTER_BACKGROUND = "Backgrounded App";
    public static final String ENTER_FOREGROUND = "Foregrounded App";

    public static final String ENDPOINT = "https://collector.example/t";
}
