package com.online.AndroidJalratix;

import com.online.androidJalratix.data.network.utils.NetworkConstants;

/**
 * The older generation's constants: the share-text lines (the Hilt app's) and the list positions that take the
 * promotional adverts, one an advert, in order.
 */
public class Constants {
    public static final String VIAMANORAMA = NetworkConstants.VIAMANORAMA;
    public static final String MOBILEMANORAMA = NetworkConstants.MOBILEMANORAMA;
    public static final int[] mAdPositions = {2, 6, 10, 14, 18, 22};
    /** The calendar a contest reminder is added to (the app's). */
    public static final int calander_id = com.online.commons.ConstantsKt.calander_id;
}
