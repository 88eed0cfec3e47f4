/*
 * Pairs a numeric reason id with its display text. reasonId is Integer, so it may be null, and
 * unboxing it then throws NullPointerException.
 */
package com.online.AndroidJalratix.beans;

/**
 * One spam-report reason of the comment service.
 */
public class Reason {

    private Integer reasonId;
    private String reason;

    public Integer getReasonId() {
        return reasonId;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
