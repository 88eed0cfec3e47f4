/*
 * Declares two callbacks, one for a section tap with its type and URL and one for a home load
 * error.
 */
package com.online.AndroidJalratix.beans.home;

public interface HomeInteractionListener {

    void onSectionClick(int type, String sectionUrl);

    void onHomeLoadError();

}
