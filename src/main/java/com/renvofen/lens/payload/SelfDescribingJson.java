package com.renvofen.lens.payload;

/**
 * Type of the context slots that Util declares; nothing fills them.
 */
public class SelfDescribingJson {
}
