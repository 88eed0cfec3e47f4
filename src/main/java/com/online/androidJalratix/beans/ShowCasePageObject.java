package com.online.AndroidJalratix.beans;

/**
 * A showcase page section of the English feeds. Its members come with the screens that read them.
 */
public class ShowCasePageObject {
}
