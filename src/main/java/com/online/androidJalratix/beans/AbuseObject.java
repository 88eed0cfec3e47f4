package com.online.AndroidJalratix.beans;

import java.util.List;

/**
 * The comment service's spam-report reasons (cached for a day).
 */
public class AbuseObject {

    private List<Reason> reasons;

    public List<Reason> getReasons() {
        return reasons;
    }

    public void setReasons(List<Reason> reasons) {
        this.reasons = reasons;
    }
}
