// Stand-in for the Brightcove Player SDK: activity lifecycle helper (only its type is named).
package com.brightcove.player.util;

public class LifecycleUtil {
}
