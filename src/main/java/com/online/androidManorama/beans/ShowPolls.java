/*
 * Wraps an ElectionCustomFields instance passed to the constructor. The getter returns that same
 * reference, and the setter replaces it.
 */
package com.online.AndroidJalratix.beans;

import com.renvofen.election.model.ElectionCustomFields;

public class ShowPolls {
    ElectionCustomFields pollfields;

    public ShowPolls(ElectionCustomFields pollfields) {

        this.pollfields = pollfields;
    }
    public ElectionCustomFields getPollfields() {
        return pollfields;
    }

    public void setPollfields(ElectionCustomFields pollfields) {
        this.pollfields = pollfields;
    }


}
