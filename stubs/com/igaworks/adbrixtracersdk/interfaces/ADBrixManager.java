/*
 * Stand-in for the ADBrix analytics SDK, which no registry serves: each call is logged with its
 * arguments under the tag "ADBrixManager".
 */
package com.igaworks.adbrixtracersdk.interfaces;

import java.util.Arrays;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class ADBrixManager {
    static void log(String call, Object... args) {
        Log.d("ADBrixManager", call + Arrays.toString(args));
    }

    public static void startSession(Context context) {
        log("startSession", context);
    }

    public static void endSession() {
        log("endSession");
    }

    public static void firstTimeExperience(String name) {
        log("firstTimeExperience", name);
    }

    public static void firstTimeExperience(String name, String param) {
        log("firstTimeExperience", name, param);
    }

    public static void retention(String name) {
        log("retention", name);
    }

    public static void retention(String name, String param) {
        log("retention", name, param);
    }

    public static void buy(String name) {
        log("buy", name);
    }

    public static void buy(String name, String param) {
        log("buy", name, param);
    }

    public static void setUserId(String userId) {
        log("setUserId", userId);
    }

    public static void setAge(int age) {
        log("setAge", age);
    }

    public static void setGender(int gender) {
        log("setGender", gender);
    }

    public static void setDemographic(String key, String value) {
        log("setDemographic", key, value);
    }

    public static void showAD(String name, Activity activity) {
        log("showAD", name, activity);
    }
}
