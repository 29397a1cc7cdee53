package com.misadex.adpopcornunityplugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import android.app.Activity;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornRewardItem;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornRewardItemCallbackListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The test plays the ad SDK where the stand-in has no flow: it calls the listeners the plug-in registered. */
@RunWith(RobolectricTestRunner.class)
public class AdPOPcornUnityPluginTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    /**
     * Returns the message texts for one tag in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Builds a reward item whose other fields derive from the key: for c1 the title is Title c1,
     * the cv cv-c1 and the rtid rt-c1.
     */
    private static IAdPOPcornRewardItem item(final String key, final long quantity) {
        return new IAdPOPcornRewardItem() {
            public String getCampaignKey() { return key; }
            public String getCampaignTitle() { return "Title " + key; }
            public long getRewardQuantity() { return quantity; }
            public String getCV() { return "cv-" + key; }
            public String getRTID() { return "rt-" + key; }
        };
    }

    @Test
    public void adpopcornCallsReachTheSdkAfterInit() {
        AdPOPcornUnityPlugin.initAdpopcorn();
        AdPOPcornUnityPlugin.setUsn("user1");
        AdPOPcornUnityPlugin.showPopicon();
        AdPOPcornUnityPlugin.openOfferwall();

        // initAdpopcorn makes three SDK calls in this order, passing true to isUnityPlatfrom and
        // assets as the resource path; then setUsn forwards the user number with the activity.
        assertEquals(asList("initAdPOPcorn[" + activity + "]", "isUnityPlatfrom[true]",
                "save_resource_path[" + activity + ", assets]", "setUsn[" + activity + ", user1]",
                "showPopicon[" + activity + "]", "openOfferWall[" + activity + "]"), logs("AdPOPcornLauncher"));
    }

    @Test
    public void adEventsReachUnity() {
        AdPOPcornUnityPlugin.setAdpopcornEventListner();
        IAdPOPcornEventListener sdk = AdPOPcornUnityPlugin.apListener;

        sdk.OnCompletedEvent();
        sdk.OnClosedCouponWindow();
        sdk.OnClosedAdPage();
        AdPOPcornUnityPlugin.openOfferwall();

        assertEquals(asList("AdpopcornPlugin.OnCompletedEventForUnity()", "AdpopcornPlugin.OnClosedCouponWindowForUnity()",
                "AdpopcornPlugin.OnClosedAdPageForUnity()", "AdpopcornPlugin.OnClosedOfferWallPageForUnity()"), logs("Unity"));
    }

    @Test
    public void rewardsReachUnityOneMessageEach() {
        AdPOPcornUnityPlugin.setClientRewardEventListener();
        IAdPOPcornRewardItemCallbackListener sdk = AdPOPcornUnityPlugin.crListener;

        // Two items give two messages, each a query string of campaignkey, campaignname, quantity,
        // cv and rewardkey, with quantity 20 written as 20.
        sdk.onGetRewardInfo(true, "1", new IAdPOPcornRewardItem[] {item("c1", 1), item("c2", 20)});
        sdk.onGetRewardInfo(true, "1", new IAdPOPcornRewardItem[0]);
        // Neither an empty list nor a failure with a null list sends anything, which is why only
        // two messages are expected.
        sdk.onGetRewardInfo(false, "500", null);

        assertEquals(asList(
                "AdpopcornPlugin.OnGetRewardInfoForUnity(campaignkey=c1&campaignname=Title c1&quantity=1&cv=cv-c1&rewardkey=rt-c1)",
                "AdpopcornPlugin.OnGetRewardInfoForUnity(campaignkey=c2&campaignname=Title c2&quantity=20&cv=cv-c2&rewardkey=rt-c2)"),
                logs("Unity"));
    }

    @Test
    public void didGiveRewardItemSendsTheSdkAnswerToUnity() {
        AdPOPcornUnityPlugin.setClientRewardEventListener();
        AdPOPcornUnityPlugin.didGiveRewardItemForUnity("cv-c1", "rt-c1");
        AdPOPcornUnityPlugin.crListener.onDidGiveRewardItemResult(true, "1", 1, "rt-c1");

        // The check uses contains rather than an exact list because registering the reward
        // listener is logged under this tag too.
        assertTrue(logs("AdPOPcornLauncher").contains("didGiveRewardItemForUnityPlugin[" + activity + ", cv-c1, rt-c1]"));
        assertEquals(asList("AdpopcornPlugin.OnDidGiveRewardItemRequestResultForUnity(false)",
                "AdpopcornPlugin.OnDidGiveRewardItemRequestResultForUnity(true)"), logs("Unity"));
    }

    @Test
    public void adbrixCallsReachTheSdk() {
        AdPOPcornUnityPlugin.adbrixStartSession();
        AdPOPcornUnityPlugin.adbrixFirstTimeExperience("tutorial");
        AdPOPcornUnityPlugin.adbrixFirstTimeExperience("tutorial", "step1");
        AdPOPcornUnityPlugin.adbrixRetention("stage");
        AdPOPcornUnityPlugin.adbrixRetention("stage", "3");
        AdPOPcornUnityPlugin.adbrixBuy("gem");
        AdPOPcornUnityPlugin.adbrixBuy("gem", "100");
        AdPOPcornUnityPlugin.adbrixSetUserID("user1");
        AdPOPcornUnityPlugin.adbrixSetAge(25);
        AdPOPcornUnityPlugin.adbrixSetGender(2);
        AdPOPcornUnityPlugin.adbrixSetDemographic("city", "Seoul");
        AdPOPcornUnityPlugin.adbrixShowAD("main");
        AdPOPcornUnityPlugin.adbrixEndSession();

        // Each wrapper forwards its arguments unchanged and in order; showAD adds the current
        // activity after the name, and endSession passes none.
        assertEquals(asList("startSession[" + activity + "]", "firstTimeExperience[tutorial]",
                "firstTimeExperience[tutorial, step1]", "retention[stage]", "retention[stage, 3]", "buy[gem]",
                "buy[gem, 100]", "setUserId[user1]", "setAge[25]", "setGender[2]", "setDemographic[city, Seoul]",
                "showAD[main, " + activity + "]", "endSession[]"), logs("ADBrixManager"));
    }
}
