/*
 * Stand-in for the AdPOPcorn ad SDK, which no registry serves: each call is logged with its
 * arguments under the tag "AdPOPcornLauncher". With no page to show and no reward server, the
 * offerwall closes at once and no server confirms a reward.
 */
package com.igaworks.adpopcorn.interfaces;

import java.util.Arrays;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdPOPcornLauncher {
    private static IAdPOPcornEventListener eventListener;
    private static IAdPOPcornRewardItemCallbackListener rewardListener;

    static void log(String call, Object... args) {
        Log.d("AdPOPcornLauncher", call + Arrays.toString(args));
    }

    public static void initAdPOPcorn(Activity activity) {
        log("initAdPOPcorn", activity);
    }

    public static void isUnityPlatfrom(boolean isUnity) {
        log("isUnityPlatfrom", isUnity);
    }

    public static void save_resource_path(Context context, String path) {
        log("save_resource_path", context, path);
    }

    public static void setUsn(Context context, String usn) {
        log("setUsn", context, usn);
    }

    public static void showPopicon(Activity activity) {
        log("showPopicon", activity);
    }

    public static void openOfferWall(Activity activity) {
        log("openOfferWall", activity);
        if (eventListener != null) {
            eventListener.OnClosedOfferWallPage();
        }
    }

    public static void setAdEventListener(Context context, IAdPOPcornEventListener listener) {
        log("setAdEventListener", context, listener);
        eventListener = listener;
    }

    public static void setClientRewardListener(Context context, IAdPOPcornRewardItemCallbackListener listener) {
        log("setClientRewardListener", context, listener);
        rewardListener = listener;
    }

    public static void didGiveRewardItemForUnityPlugin(Context context, String cv, String rewardKey) {
        log("didGiveRewardItemForUnityPlugin", context, cv, rewardKey);
        if (rewardListener != null) {
            rewardListener.onDidGiveRewardItemResult(false, "", 0, "");
        }
    }
}
