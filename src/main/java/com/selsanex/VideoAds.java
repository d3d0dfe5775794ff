/*
 * Holds a static setEnabled entry point with an empty body, so calling it changes nothing.
 */
package com.selsanex;

public class VideoAds {

    private static String TAG = "Video Ads";

    public static void setEnabled(boolean enabled) {
    }
}
