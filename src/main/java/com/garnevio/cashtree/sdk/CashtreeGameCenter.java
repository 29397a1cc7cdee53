package com.garnevio.cashtree.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Until Init runs, isInstalled stays false, so every tracking call returns false without sending
 * anything.
 */
public class CashtreeGameCenter {
    private static final String PKG_ID = "com.garnevio.cashtree";
    private static final int VALUE_COUNT = 5;

    private static Credential credential;
    private static boolean init = false;

    private static boolean isInstalled = false;
    private static Context context;

    /**
     * Prepare for event tracking and result posting.
     * 
     * The installation check and the Launch event happen only on the first call.
     */
    public static void Init(Context c, Credential cred) {
        context = c;
        credential = cred;

        // Later calls still replace the context and credential, but the first installation result
        // is kept.
        if (!init) {
            init = true;
            isInstalled = isInstalled(c.getPackageManager());

            // Send a Launch event
            TrackEvent(Events.Launch);
        }
    }

    private static boolean isInstalled(PackageManager manager) {
        try {
            manager.getPackageInfo(PKG_ID, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true once the broadcast is sent, not when it is received. The result is false only
     * when the Cashtree app was not found at Init.
     */
    private static boolean Track(String path, String e, String ... events) {
        if (!isInstalled) {
            return false;
        }

        // Build parameters of URI
        Uri.Builder uri = Uri.parse(path).buildUpon();

        // A fresh session value is generated for every call, while the token stays the same for
        // the Credential's lifetime.
        uri.appendQueryParameter("t", credential.getToken());
        uri.appendQueryParameter("s", credential.getSession());
        
        // Only custom events carry the event name as "e".
        if (e != null) {
            uri.appendQueryParameter("e", e);
        }

        if (events != null && events.length > 0) {
            // Values beyond VALUE_COUNT are dropped. Blank values are skipped but keep their slot,
            // so ("a", " ", "c") sends v1=a and v3=c.
            for(int i=0; i<events.length && i<VALUE_COUNT; i++) {
                if (isNotBlank(events[i])) {
                    uri.appendQueryParameter("v" + (i+1), events[i]);
                }
            }
        }
        
        String urlPath = uri.build().toString();

        // Send intent with data
        Intent intent = new Intent("com.garnevio.cashtree.GAME_CENTER");
        // The explicit package limits delivery to the Cashtree app.
        intent.setPackage(PKG_ID);
        intent.putExtra("path", urlPath);
        intent.putExtra("version", "10100");
        // Without this flag, the broadcast would not reach the Cashtree app while it is in the
        // stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        context.sendBroadcast(intent);
        
        return true;
    }

    private static boolean isNotBlank(String value) {
        return !TextUtils.isEmpty(value) && value.trim().length() > 0;
    }

    /**
     * Tracking a generic event.
     * 
     * Events are sent as a single broadcast: no retry is available where delivery failure occurs.
     * 
     * @param events - value 1-5
     */
    public static boolean TrackEvent(Events eventType, String ... events) {
        String path = "/track/".concat(eventType.getLabel());
        return Track(path, null, events);
    }

    /**
     * To use as an alternative of {@link #TrackEvent(Events, String...)}.
     * 
     * @param events - a comma delimited values 1-5
     */
    public static boolean TrackEventWithToken(Events eventType, String events) {
        String path = "/track/".concat(eventType.getLabel());
        String[] values = splitToken(events);
        return Track(path, null, values);
    }

    /**
     * Tracking custom event.
     * 
     * Events are sent as a single broadcast: no retry is available where delivery failure occurs.
     * 
     * @param customEvent - event name
     * @param events - value 1-5
     */
    public static boolean TrackCustomEvent(String customEvent, String ... events) {
        String path = "/track/".concat(Events.Custom.getLabel());
        return Track(path, customEvent, events);
    }

    /**
     * To use as an alternative of {@link #TrackCustomEvent(String, String...)}.
     * 
     * @param customEvent - event name
     * @param events - a comma delimited values 1-5
     */
    public static boolean TrackCustomEventWithToken(String customEvent, String events) {
        String path = "/track/".concat(Events.Custom.getLabel());
        String[] values = splitToken(events);
        return Track(path, customEvent, values);
    }

    /**
     * Posting a game result to Cashtree.
     * 
     * Results are sent as a single broadcast: no retry is available where delivery failure occurs.
     *	
     * @param events - value 1-5
     */
    public static boolean GameResult(GameResult result, String ... events) {
        String path = "/result/".concat(result.getLabel());
        return Track(path, null, events);
    }

    /**
     * To use as an alternative of {@link #GameResult(GameResult, String...)}.
     * 
     * @param events - a comma delimited values 1-5
     */
    public static boolean GameResultWithToken(GameResult result, String events) {
        String path = "/result/".concat(result.getLabel());
        String[] values = splitToken(events);
        return Track(path, null, values);
    }
    
    /**
     * Returns null for null or blank input, which Track treats as no values. Spaces are not
     * trimmed, so "a, b" sends " b" as v2.
     */
    private static String[] splitToken(String events) {
        String[] values = null;
        if (isNotBlank(events)) {
            values = events.split(",");
        }
        return values;
    }
}
