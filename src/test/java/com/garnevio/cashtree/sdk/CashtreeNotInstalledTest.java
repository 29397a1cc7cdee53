/*
 * With no com.garnevio.cashtree package installed, neither Init nor any of the six send methods
 * broadcasts anything, and each send method returns false.
 */
package com.garnevio.cashtree.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Its own class, so its own process: the SDK checks the installation once per process. */
@RunWith(RobolectricTestRunner.class)
public class CashtreeNotInstalledTest {

    @Test
    public void withoutCashtreeNothingIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is installed beforehand, so this Init must not send the launch broadcast that
        // CashtreeGameCenterTest sees.
        CashtreeGameCenter.Init(app, new Credential("partner", "secret"));

        assertFalse(CashtreeGameCenter.TrackEvent(Events.Launch, "1"));
        assertFalse(CashtreeGameCenter.TrackEventWithToken(Events.Launch, "1"));
        assertFalse(CashtreeGameCenter.TrackCustomEvent("level_up", "1"));
        assertFalse(CashtreeGameCenter.TrackCustomEventWithToken("level_up", "1"));
        assertFalse(CashtreeGameCenter.GameResult(GameResult.Draw, "1"));
        assertFalse(CashtreeGameCenter.GameResultWithToken(GameResult.Draw, "1"));
        // The empty list covers Init too: the launch broadcast is missing as well.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
