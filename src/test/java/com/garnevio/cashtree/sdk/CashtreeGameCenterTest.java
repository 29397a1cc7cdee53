/*
 * Checks the broadcasts CashtreeGameCenter sends: Cashtree's action and package, a version extra,
 * and a path extra that parses as /track/<label> or /result/<label> with the token in t, the
 * session in s, a custom name in e and values in v1 to v5. Cashtree is installed and Init is
 * called before every test.
 */
package com.garnevio.cashtree.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK keeps its state in static fields, so the first Init of this process comes first by name. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CashtreeGameCenterTest {
    private static final Credential credential = new Credential("partner", "secret");
    private Application app;

    @Before
    public void installCashtreeAndInit() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo cashtree = new PackageInfo();
        cashtree.packageName = "com.garnevio.cashtree";
        shadowOf(app.getPackageManager()).installPackage(cashtree);
        CashtreeGameCenter.Init(app, credential);
    }

    /**
     * Parses the path extra of the latest broadcast; with none sent, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private Uri lastPath() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return Uri.parse(sent.get(sent.size() - 1).getStringExtra("path"));
    }

    @Test
    public void firstInitSendsLaunchOnce() {
        // The broadcast list starts empty in each test while the SDK's static state carries over,
        // so this Init and the one in setup give a single launch; that holds only because this
        // name sorts first.
        CashtreeGameCenter.Init(app, credential);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent launch = sent.get(0);
        assertEquals("com.garnevio.cashtree.GAME_CENTER", launch.getAction());
        assertEquals("com.garnevio.cashtree", launch.getPackage());
        assertEquals("10100", launch.getStringExtra("version"));
        Uri path = lastPath();
        assertEquals("/track/launch", path.getPath());
        assertEquals(credential.getToken(), path.getQueryParameter("t"));
        // s has the session form checked in CredentialTest: digits, a dash and ten hex characters.
        assertTrue(path.getQueryParameter("s").matches("\\d+-[0-9a-f]{10}"));
    }

    @Test
    public void trackEventSendsUpToFiveValuesSkippingBlanks() {
        // Trace: 1 and 2 go to v1 and v2, the blank third value leaves v3 out, 4 and 5 keep their
        // places as v4 and v5, and the sixth is dropped.
        assertTrue(CashtreeGameCenter.TrackEvent(Events.Launch, "1", "2", " ", "4", "5", "6"));
        Uri path = lastPath();
        assertEquals("/track/launch", path.getPath());
        assertEquals("2", path.getQueryParameter("v2"));
        assertNull(path.getQueryParameter("v3"));
        assertEquals("5", path.getQueryParameter("v5"));
        assertNull(path.getQueryParameter("v6"));
        assertNull(path.getQueryParameter("e"));

        // The WithToken forms split one comma-separated string into the same numbered values:
        // a,b,c gives v1=a, v2=b, v3=c.
        assertTrue(CashtreeGameCenter.TrackEventWithToken(Events.Launch, "a,b,c"));
        assertEquals("c", lastPath().getQueryParameter("v3"));

        assertTrue(CashtreeGameCenter.TrackEventWithToken(Events.Launch, " "));
        assertNull(lastPath().getQueryParameter("v1"));
    }

    @Test
    public void trackCustomEventSendsItsName() {
        assertTrue(CashtreeGameCenter.TrackCustomEvent("level_up", "3"));
        Uri path = lastPath();
        assertEquals("/track/custom", path.getPath());
        assertEquals("level_up", path.getQueryParameter("e"));
        assertEquals("3", path.getQueryParameter("v1"));

        assertTrue(CashtreeGameCenter.TrackCustomEventWithToken("stage", "a,b"));
        assertEquals("stage", lastPath().getQueryParameter("e"));
        assertEquals("b", lastPath().getQueryParameter("v2"));
    }

    @Test
    public void gameResultSendsTheOutcome() {
        assertTrue(CashtreeGameCenter.GameResult(GameResult.Win, "100"));
        assertEquals("/result/win", lastPath().getPath());
        assertEquals("100", lastPath().getQueryParameter("v1"));

        assertTrue(CashtreeGameCenter.GameResultWithToken(GameResult.Lose, "7,8"));
        assertEquals("/result/lose", lastPath().getPath());
        assertEquals("8", lastPath().getQueryParameter("v2"));
    }
}
