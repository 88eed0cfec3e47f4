/*
 * Data holder for one comment: all members are fields with getters and setters, and none compute
 * anything. The vote counts are ints and default to 0 when absent. commentId and abuseReason are
 * Integer and can be null, so unboxing them needs care.
 */
package com.online.AndroidJalratix.beans;

/**
 * One comment of a page of the comment service (CommentsObject.comments).
 */
public class Comment {

    private Integer commentId;
    private String content;
    private String userId;
    private String userName;
    private String imgUrl;
    /**
     * time is typed Object, so its runtime type depends on how it was filled. Callers must check
     * that type before formatting or comparing it.
     */
    private Object time;
    private int upVotes;
    private int downVotes;
    /**
     * The current reader's vote, kept as a raw string; its possible values are not defined here.
     */
    private String selfVote;
    /**
     * The reply count arrives as text, unlike the int upVotes and downVotes, so parse it before
     * any arithmetic.
     */
    private String reply_count;
    /**
     * Defaults to false. The accessors are getIsModerated and setIsModerated, not the bean-style
     * isModerated, so tools that derive property names from accessors see a different name from
     * the field.
     */
    private boolean isModerated;
    /**
     * Integer, so it stays null when no abuse reason is set. Unboxing it to int while null throws
     * NullPointerException.
     */
    private Integer abuseReason;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public int getUpVotes() {
        return upVotes;
    }

    public void setUpVotes(int upVotes) {
        this.upVotes = upVotes;
    }

    public int getDownVotes() {
        return downVotes;
    }

    public void setDownVotes(int downVotes) {
        this.downVotes = downVotes;
    }

    public String getSelfVote() {
        return selfVote;
    }

    public void setSelfVote(String selfVote) {
        this.selfVote = selfVote;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public boolean getIsModerated() {
        return isModerated;
    }

    public void setIsModerated(boolean isModerated) {
        this.isModerated = isModerated;
    }

    public Integer getAbuseReason() {
        return abuseReason;
    }

    public void setAbuseReason(Integer abuseReason) {
        this.abuseReason = abuseReason;
    }
}
