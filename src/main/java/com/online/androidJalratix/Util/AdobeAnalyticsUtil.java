package com.online.AndroidJalratix.Util;

import android.content.Context;

import com.adobe.marketing.mobile.MobileCore;
import com.online.AndroidJalratix.MMApp;

import java.util.HashMap;

/**
 * Adobe page names of the older generation: the edition's prefix of a page name, the channel path of the page being
 * read (home, parent and subsection names that MMApp keeps) and the state of a tag tapped in the tag cloud.
 */
public class AdobeAnalyticsUtil {

    /** "mal:android:" for the Malayalam edition ("cy"), else "eng:android:". */
    public static String getPageSuffix(Context context) {
        return ("cy".equals(MMApp.get().lang) ? "mal" : "eng") + ":android:";
    }

    /** The channel path of the page being read, "home:parent:subsection", without the names not set. */
    public static String getChannel() {
        MMApp app = MMApp.get();
        StringBuilder channel = new StringBuilder();
        for (String name : new String[]{app.getHomeChannelName(), app.getParentChannelName(), app.getSubsectionTitlelName()}) {
            if (name == null || name.isEmpty()) continue;
            if (channel.length() > 0) channel.append(':');
            channel.append(name);
        }
        return channel.toString();
    }

    /** Puts the section names of the page being read into a state's context data. */
    public static void setSectionNames(HashMap<String, String> data) {
        MMApp app = MMApp.get();
        data.put("mm.channel", app.getHomeChannelName());
        data.put("mm.subsection1", app.getParentChannelName());
        data.put("mm.subsection2", app.getSubsectionTitlelName());
    }

    /** Tracks a tap on a tag of the tag cloud with the section it was read in. */
    public static void trackArticleTagClickDetail(Context context, String tagName, String homeChannelName,
                                                  String parentChannelName, String subTagName) {
        HashMap<String, String> data = new HashMap<>();
        data.put("mm.tagName", tagName);
        data.put("mm.channel", homeChannelName);
        data.put("mm.subsection1", parentChannelName);
        data.put("mm.subsection2", subTagName);
        MobileCore.trackState(getPageSuffix(context) + "tag:" + tagName, data);
    }
}
