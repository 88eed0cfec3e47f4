package com.online.AndroidJalratix.beans;

/**
 * The counts of a comment or reply after a vote, and the user's own vote.
 */
public class VoteSuccess {
    private Integer upVotes;
    private Integer downVotes;
    private String selfVote;

    public Integer getUpVotes() {
        return upVotes;
    }

    public Integer getDownVotes() {
        return downVotes;
    }

    public String getSelfVote() {
        return selfVote;
    }
}
