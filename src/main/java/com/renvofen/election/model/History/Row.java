package com.renvofen.election.model.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One named row of a "multi" table; value maps each header's field key to the cell text.
 */
public class Row {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private Map<String, String> value;

    public String getName() {
        return name;
    }
}
