package com.online.AndroidJalratix.beans.home;

/**
 * A trending-topic section of the home screen, named by its lower-case channel title.
 */
public class AdobeItem {

    private final String name;

    public AdobeItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
