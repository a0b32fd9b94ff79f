/*
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), which can't be had here: only the
 * member the app calls. It sends nothing; it keeps the tags it was given, as the service would hold them.
 */
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {

    public static final Map<String, String> sentTags = new HashMap<>();

    public static void sendTag(String key, String value) {
        sentTags.put(key, value);
    }
}
