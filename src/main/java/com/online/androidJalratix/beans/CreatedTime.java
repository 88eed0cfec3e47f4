package com.online.AndroidJalratix.beans;

/**
 * The CreatedTime object of an editors' pick item (EditorsPickJson); no caller reads into it.
 */
public class CreatedTime {
}
