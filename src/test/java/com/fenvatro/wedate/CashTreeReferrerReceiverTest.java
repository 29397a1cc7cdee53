/*
 * Checks that a Play install-referrer broadcast sent inside the app is delivered to the receiver
 * its manifest declares, by the line that receiver logs under the tag "Referrer".
 */
package com.fenvatro.wedate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CashTreeReferrerReceiverTest {

    @Test
    public void installReferrerBroadcastReachesTheManifestReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.fenvatro.wedate", app.getPackageName());

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
        // Robolectric queues the broadcast on the main looper; idling it delivers the broadcast
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowLog.getLogsForTag("Referrer").size());
        assertEquals("SampleReferrerReceiver onReceive", ShadowLog.getLogsForTag("Referrer").get(0).msg);
    }
}
