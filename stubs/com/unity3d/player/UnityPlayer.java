/*
 * Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here: whoever plays Unity's
 * part sets currentActivity, and each message sent to the game is logged under the tag "Unity".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * This stub only logs the message; in Unity, UnitySendMessage calls the method on the named
     * game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
