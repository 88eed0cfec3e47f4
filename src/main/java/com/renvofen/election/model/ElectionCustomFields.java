/*
 * Carries election menu titles, poll URLs and a list of poll events, and implements Serializable
 * so an instance can pass through Java serialization together with its events. The fields have no
 * Gson annotations and package-private access, so code in the same package can set them directly
 * and bypass the setters.
 */
package com.renvofen.election.model;

import java.io.Serializable;
import java.util.List;

public class ElectionCustomFields implements Serializable
{
    String title;
    String menuNameEng;
    String menuNameMal;
    String pollEngUrl;
    String pollMalUrl;
    /**
     * setPollevent stores the list reference it is given and getPollevent returns that same list,
     * so changes made through either one are shared.
     */
    List<PollEvent> pollevent;


    public String getPollMalUrl() {
        return pollMalUrl;
    }

    public void setPollMalUrl(String pollMalUrl) {
        this.pollMalUrl = pollMalUrl;
    }

    public String getPollEngUrl() {
        return pollEngUrl;
    }

    public void setPollEngUrl(String pollEngUrl) {
        this.pollEngUrl = pollEngUrl;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMenuNameEng() {
        return menuNameEng;
    }

    public void setMenuNameEng(String menuNameEng) {
        this.menuNameEng = menuNameEng;
    }

    public String getMenuNameMal() {
        return menuNameMal;
    }

    public void setMenuNameMal(String menuNameMal) {
        this.menuNameMal = menuNameMal;
    }

    public List<PollEvent> getPollevent() {
        return pollevent;
    }

    public void setPollevent(List<PollEvent> pollevent) {
        this.pollevent = pollevent;
    }

    /**
     * As a non-static inner class, each PollEvent is tied to an enclosing ElectionCustomFields and
     * is created with outer.new PollEvent(); serializing one also writes that enclosing object.
     */
    public class PollEvent implements Serializable
    {
        String url;
        String addUri;
        String engUrl;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        String position;



        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAddUri() {
            return addUri;
        }

        public void setAddUri(String addUri) {
            this.addUri = addUri;
        }

        public String getEngUrl() {
            return engUrl;
        }

        public void setEngUrl(String engUrl) {
            this.engUrl = engUrl;
        }
    }
}
