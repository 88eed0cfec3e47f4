package com.renvofen.election.model.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One column of a poll table: its label, total, colour and the key of its value in each row.
 */
public class Header {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("field")
    @Expose
    private String field;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    public String getField() {
        return field;
    }
}
