/*
 * Declares an empty class with no fields or methods.
 */
package com.online.AndroidJalratix.Util;

public class StreamingAnalyticsUtil {
}
