/*
 * Opens a URL through an ACTION_VIEW intent and lets the system pick the handling app. goToYouTube
 * makes the same call.
 */
package com.renvivex.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands URLs to the app that handles them.
 */
public class Utils {

    public static void goToYouTube(Context context, String url) {
        goToWebPage(context, url);
    }

    public static void goToWebPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        context.startActivity(intent);
    }
}
