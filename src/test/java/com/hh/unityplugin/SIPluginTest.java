package com.hh.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SIPluginTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // Each test gets a fresh, empty cursor with the name, number and type columns, and adds
        // its own rows to it.
        PhoneContacts.rows = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE});
    }

    private String contactResult() {
        SIPlugin.GetContact(activity);
        // Reads the first Unity message; Robolectric clears ShadowLog between tests, so that
        // message comes from this test.
        return ShadowLog.getLogsForTag("Unity").get(0).msg;
    }

    @Test
    public void getContactSendsEachContactWithANumber() {
        PhoneContacts.rows.addRow(new Object[] {"Kim", "010-1234-5678", Phone.TYPE_MOBILE});
        PhoneContacts.rows.addRow(new Object[] {"Lee", "", Phone.TYPE_HOME});
        PhoneContacts.rows.addRow(new Object[] {"Park", "02-555-0100", Phone.TYPE_WORK});

        // Each contact with a number becomes name||number##; Lee's empty number drops that row,
        // and the others keep their order.
        assertEquals("ContactMgr.OnContactResult(Kim||010-1234-5678##Park||02-555-0100##)", contactResult());
    }

    @Test
    public void getContactSendsNullWithoutANumber() {
        PhoneContacts.rows.addRow(new Object[] {"Lee", "", Phone.TYPE_HOME});

        // When no contact is left after the empty numbers go, the result is the word NULL instead
        // of an empty list.
        assertEquals("ContactMgr.OnContactResult(NULL)", contactResult());
    }

    @Test
    public void sendToKakaoOpensTheLinkWithEncodedValues() {
        ComponentName kakao = new ComponentName("com.kakao.talk", "com.kakao.talk.Link");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(kakao);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("kakaolink");
        // KakaoLink.isAvailableIntent's MATCH_DEFAULT_ONLY lookup skips filters without
        // CATEGORY_DEFAULT, so the filter carries that category along with ACTION_VIEW and the
        // kakaolink scheme.
        packages.addIntentFilterForActivity(kakao, filter);

        // The &, ?, = and Korean text come back intact only because each value is URL-encoded; a
        // raw & in msg would split it into another parameter.
        assertTrue(SIPlugin.SendToKakao(activity, "http://example.com/a?b=1&c=2", "같이 해요 & play", "stage=3"));

        Uri link = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("kakaolink", link.getScheme());
        assertEquals("http://example.com/a?b=1&c=2", link.getQueryParameter("url"));
        assertEquals("같이 해요 & play", link.getQueryParameter("msg"));
        assertEquals("com.fenvatro.wedate", link.getQueryParameter("appid"));
        assertEquals("1.0", link.getQueryParameter("appver"));
        assertEquals("stage=3", link.getQueryParameter("actioninfo"));
        assertEquals("UTF-8", link.getQueryParameter("encoding"));
    }

    @Test
    public void sendToKakaoWithoutKakaoTalkStartsNothing() {
        assertFalse(SIPlugin.SendToKakao(activity, "http://example.com", "hi", "stage=3"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
