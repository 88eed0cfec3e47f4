package com.online.AndroidJalratix.beans;

/**
 * The LastModifiedTime object of an editors' pick item (EditorsPickJson); no caller reads into it.
 */
public class LastModifiedTime {
}
