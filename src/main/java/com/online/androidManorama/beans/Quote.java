/*
 * Holds a quotation's text, author and paragraph number, each a String that Gson maps from the key
 * of the same name.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quote {
    @SerializedName("quotesText")
    @Expose
    private String quotesText;
    @SerializedName("quotesAuthor")
    @Expose
    private String quotesAuthor;
    /**
     * This value is kept as a string, like the other paragraph numbers in these beans, so convert
     * it before using it as an index or comparing it numerically.
     */
    @SerializedName("paraNumber")
    @Expose
    private String paraNumber;

    public String getQuotesText() {
        return quotesText;
    }

    public void setQuotesText(String quotesText) {
        this.quotesText = quotesText;
    }

    public String getQuotesAuthor() {
        return quotesAuthor;
    }

    public void setQuotesAuthor(String quotesAuthor) {
        this.quotesAuthor = quotesAuthor;
    }

    public String getParaNumber() {
        return paraNumber;
    }

    public void setParaNumber(String paraNumber) {
        this.paraNumber = paraNumber;
    }
}
