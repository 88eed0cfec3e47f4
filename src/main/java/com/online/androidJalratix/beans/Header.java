package com.online.AndroidJalratix.beans;

/**
 * The header object of the channel list response (MainJsonObj.header); no caller reads into it.
 */
public class Header {
}
