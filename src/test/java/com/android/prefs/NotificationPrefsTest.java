/*
 * Robolectric tests of NotificationPrefs that write through its setters and read back through its
 * getters and through the app's default SharedPreferences. They check that stored values come
 * back, that component getters fall back to defaults, and that an instance built with a null
 * second argument keeps nothing.
 */
package com.android.prefs;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationPrefsTest {
    /**
     * The test reads raw keys here to confirm that NotificationPrefs writes into this same default
     * store.
     */
    private SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private NotificationPrefs prefs = new NotificationPrefs(RuntimeEnvironment.getApplication());

    @Test
    public void storedValuesReadBackAndDefaultsStandIn() {
        prefs.setMissedCallEnabled(true);
        prefs.setUnreadSmsEnabled(true);
        prefs.setUnreadGmailEnabled(true);
        assertTrue(prefs.isMissedCallEnabled() && prefs.isUnreadSmsEnabled() && prefs.isUnreadGmailEnabled());
        prefs.setLastRequestTime(1234L);
        assertEquals(1234L, shared.getLong("LAST_REQUEST_TIME", 0));
        // No "sms_app" value is stored yet, so the getter is expected to return its built-in
        // messaging component.
        assertEquals("com.android.mms/com.android.mms.ui.ConversationList", prefs.getSmsAppComponent());
        shared.edit().putString("sms_app", "org.sms/.Main").commit();
        assertEquals("org.sms/.Main", prefs.getSmsAppComponent());

        // After setting the flag to true, this instance still reads false, yet its getters still
        // return default components.
        NotificationPrefs none = new NotificationPrefs(RuntimeEnvironment.getApplication(), null);
        none.setMissedCallEnabled(true);
        assertFalse(none.isMissedCallEnabled());
        assertEquals("com.fsck.k9/com.fsck.k9.activity.Accounts", none.getK9AppComponent());
    }

    @Test
    public void everyNotificationKeyIsKnownAndNoOther() {
        // The key list is split on single spaces, so the second piece needs its leading space to
        // keep "sms_app" and "gmail_app" apart.
        for (String key : ("missed_call unread_sms unread_gmail unread_k9mail unread_samsungmail unread_htcmail phone_app sms_app"
                + " gmail_app k9mail_app samsungmail_app notification_apps").split(" ")) {
            assertTrue(key, prefs.isNotificationKey(key));
        }
        assertFalse(prefs.isNotificationKey("theme"));
    }
}
