/*
 * Data holder for one reply, shaped like Comment but with replyId in place of commentId, an extra
 * text field and no reply count. All members are fields with getters and setters. The vote counts
 * default to 0, while replyId and abuseReason are Integer and may be null.
 */
package com.online.AndroidJalratix.beans;

/**
 * One reply of a comment (ReplyObject.replies).
 */
public class Reply {

    private Integer replyId;
    private String content;
    /**
     * content and text are stored independently: neither setter touches the other, and nothing
     * here says which one a given response fills.
     */
    private String text;
    private String userId;
    private String userName;
    private String imgUrl;
    /**
     * Typed Object as in Comment, so its runtime type depends on how it was filled; check that
     * type before formatting.
     */
    private Object time;
    private int upVotes;
    private int downVotes;
    private String selfVote;
    /**
     * Defaults to false. The accessors are getIsModerated and setIsModerated, matching Comment.
     */
    private boolean isModerated;
    /**
     * Null when no abuse reason is set; unboxing it to int then throws NullPointerException.
     */
    private Integer abuseReason;

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
