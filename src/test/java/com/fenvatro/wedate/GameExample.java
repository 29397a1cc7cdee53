/*
 * Sets up a Robolectric phone with contacts, Cashtree and a KakaoTalk handler, then calls the
 * contact, KakaoLink, AdPOPcorn, ADBrix and Cashtree entry points in turn, as the Unity side
 * would. What comes back reaches stdout through ShadowLog.stream, and the Cashtree broadcasts are
 * listed from the shadow application. A last referrer broadcast runs the manifest receiver.
 */
package com.fenvatro.wedate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.garnevio.cashtree.sdk.CashtreeGameCenter;
import com.garnevio.cashtree.sdk.Credential;
import com.garnevio.cashtree.sdk.Events;
import com.garnevio.cashtree.sdk.GameResult;
import com.hh.unityplugin.PhoneContacts;
import com.hh.unityplugin.SIPlugin;
import com.misadex.adpopcornunityplugin.AdPOPcornUnityPlugin;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * An example, not a test: plays the Unity game's part on a Robolectric phone and prints what
 * comes back. Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone: two contacts, one with no number; the Cashtree app and KakaoTalk installed.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // PhoneContacts answers every query with this static cursor, so it is filled before
        // GetContact runs; the empty number of "Lee" keeps that row out of the result, as
        // SIPluginTest shows.
        PhoneContacts.rows = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE});
        PhoneContacts.rows.addRow(new Object[] {"Kim", "010-1234-5678", Phone.TYPE_MOBILE});
        PhoneContacts.rows.addRow(new Object[] {"Lee", "", Phone.TYPE_HOME});
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo cashtree = new PackageInfo();
        cashtree.packageName = "com.garnevio.cashtree";
        // With this package present the Cashtree calls broadcast; without it they return false and
        // send nothing.
        packages.installPackage(cashtree);
        ComponentName kakao = new ComponentName("com.kakao.talk", "com.kakao.talk.Link");
        packages.addActivityIfNotPresent(kakao);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("kakaolink");
        packages.addIntentFilterForActivity(kakao, filter);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        ShadowLog.stream = System.out;

        SIPlugin.GetContact(activity);
        System.out.println("SendToKakao: " + SIPlugin.SendToKakao(activity, "http://example.com", "같이 해요!", "stage=1"));
        System.out.println("KakaoLink started: " + shadowOf(activity).getNextStartedActivity().getData());

        AdPOPcornUnityPlugin.initAdpopcorn();
        AdPOPcornUnityPlugin.setUsn("user1");
        AdPOPcornUnityPlugin.setAdpopcornEventListner();
        AdPOPcornUnityPlugin.setClientRewardEventListener();
        AdPOPcornUnityPlugin.openOfferwall();
        AdPOPcornUnityPlugin.didGiveRewardItemForUnity("cv1", "rewardkey1");
        AdPOPcornUnityPlugin.adbrixStartSession();
        AdPOPcornUnityPlugin.adbrixBuy("gem", "100");
        AdPOPcornUnityPlugin.adbrixEndSession();

        CashtreeGameCenter.Init(app, new Credential("partner", "secret"));
        CashtreeGameCenter.TrackEvent(Events.Launch, "1");
        CashtreeGameCenter.TrackCustomEvent("level_up", "3");
        CashtreeGameCenter.GameResult(GameResult.Win, "100");
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            System.out.println("Cashtree broadcast: " + sent.getStringExtra("path"));
        }

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
