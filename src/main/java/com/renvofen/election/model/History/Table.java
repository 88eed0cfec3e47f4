package com.renvofen.election.model.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A poll table. code picks the card ("Kerala", "National", "custom..."), type "multi" gives a
 * grid of rows against the headers.
 */
public class Table {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("header")
    @Expose
    private List<Header> header;
    @SerializedName("rows")
    @Expose
    private List<Row> rows;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public List<Header> getHeader() {
        return header;
    }

    public List<Row> getRows() {
        return rows;
    }
}
