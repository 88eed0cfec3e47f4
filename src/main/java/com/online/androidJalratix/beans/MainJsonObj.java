/*
 * Exposes a Header and a Channel list as public fields, with no accessors.
 */
package com.online.AndroidJalratix.beans;

import java.util.List;

public class MainJsonObj {

    public Header header;
    public List<Channel> channel;



}
