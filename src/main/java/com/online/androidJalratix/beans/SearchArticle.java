/*
 * One page of search results. totalPages is text, so a caller must parse it before comparing it
 * with a page number, and results may be null if absent.
 */
package com.online.AndroidJalratix.beans;

import java.util.List;

/**
 * A page of search results.
 */
public class SearchArticle {

    private List<Result> results;
    private String totalPages;

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }
}
