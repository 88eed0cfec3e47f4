/*
 * Pairs one page of a comment's replies with their overall total. totalReplies is Integer, so a
 * missing total stays null rather than 0, and replies may be null too.
 */
package com.online.AndroidJalratix.beans;

import java.util.List;

/**
 * A page of one comment's replies and their total.
 */
public class ReplyObject {

    private List<Reply> replies;
    private Integer totalReplies;

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public Integer getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(Integer totalReplies) {
        this.totalReplies = totalReplies;
    }
}
