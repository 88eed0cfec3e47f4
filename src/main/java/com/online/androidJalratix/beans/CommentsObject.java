/*
 * Pairs one page of comments with the overall total. The list holds just the current page, so its
 * size can be below totalComments, and both fields stay null if absent.
 */
package com.online.AndroidJalratix.beans;

import java.util.List;

/**
 * A page of the comment service's comments and their total.
 */
public class CommentsObject {

    private List<Comment> comments;
    private Integer totalComments;

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public Integer getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(Integer totalComments) {
        this.totalComments = totalComments;
    }
}
