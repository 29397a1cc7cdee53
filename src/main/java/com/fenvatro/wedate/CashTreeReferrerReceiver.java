/*
 * Receives a broadcast and only writes one verbose log line; the intent is never read and nothing
 * is stored.
 */
package com.fenvatro.wedate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CashTreeReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("Referrer", "SampleReferrerReceiver onReceive");
    }
}
