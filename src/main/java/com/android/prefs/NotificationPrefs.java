/*
 * Reads and writes notification preferences in a SharedPreferences store: boolean toggles for
 * missed-call and unread-message counts, and component strings naming the apps to open. Each key
 * comes from a string resource, resolved through the Context on every call. Reads fall back to a
 * default and writes are skipped when the store is null, which the second constructor allows.
 * isNotificationKey tells whether a given key belongs to this set.
 */
package com.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alpha.flyme.launcher.R;

public final class NotificationPrefs {
    private SharedPreferences prefs;
    private Context context;
    /**
     * Key under which setLastRequestTime stores the time as a long.
     */
    public static String lastRequestTimeKey = "LAST_REQUEST_TIME";

    public NotificationPrefs(Context ctx) {
        this.context = ctx;
        // The one-argument form always uses the application's default preferences file.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public NotificationPrefs(Context ctx, SharedPreferences prefs) {
        this.context = ctx;
        // The store is injected directly here and may be null.
        this.prefs = prefs;
    }

    public final boolean isNotificationKey(String key) {
        // Covers exactly the twelve keys the accessors below use, so a change to any of them
        // returns true; a null key throws NullPointerException.
        return key.equals(this.context.getString(R.string.pref_missed_call_key))
                || key.equals(this.context.getString(R.string.pref_unread_sms_key))
                || key.equals(this.context.getString(R.string.pref_unread_gmail_key))
                || key.equals(this.context.getString(R.string.pref_unread_k9mail_key))
                || key.equals(this.context.getString(R.string.pref_unread_samsungmail_key))
                || key.equals(this.context.getString(R.string.pref_unread_htcmail_key))
                || key.equals(this.context.getString(R.string.pref_phone_app_key))
                || key.equals(this.context.getString(R.string.pref_sms_app_key))
                || key.equals(this.context.getString(R.string.pref_gmail_app_key))
                || key.equals(this.context.getString(R.string.pref_k9mail_app_key))
                || key.equals(this.context.getString(R.string.pref_samsungmail_app_key))
                || key.equals(this.context.getString(R.string.pref_notification_apps));
    }

    public final boolean isMissedCallEnabled() {
        // Yields false when the key is missing or the store is null.
        return this.getBooleanPref(this.context.getString(R.string.pref_missed_call_key), false);
    }

    public final void setMissedCallEnabled(boolean enabled) {
        this.putBooleanPref(this.context.getString(R.string.pref_missed_call_key), enabled);
    }

    public final boolean isUnreadSmsEnabled() {
        return this.getBooleanPref(this.context.getString(R.string.pref_unread_sms_key), false);
    }

    public final void setUnreadSmsEnabled(boolean enabled) {
        this.putBooleanPref(this.context.getString(R.string.pref_unread_sms_key), enabled);
    }

    public final boolean isUnreadGmailEnabled() {
        return this.getBooleanPref(this.context.getString(R.string.pref_unread_gmail_key), false);
    }

    public final void setUnreadGmailEnabled(boolean enabled) {
        this.putBooleanPref(this.context.getString(R.string.pref_unread_gmail_key), enabled);
    }

    public final boolean isUnreadK9MailEnabled() {
        return this.getBooleanPref(this.context.getString(R.string.pref_unread_k9mail_key), false);
    }

    public final boolean isUnreadSamsungMailEnabled() {
        return this.getBooleanPref(this.context.getString(R.string.pref_unread_samsungmail_key), false);
    }

    public final boolean isUnreadHtcMailEnabled() {
        return this.getBooleanPref(this.context.getString(R.string.pref_unread_htcmail_key), false);
    }

    public final String getPhoneAppComponent() {
        // Defaults are component names in package/class form, returned when nothing is stored or
        // the store is null.
        return this.getStringPref(this.context.getString(R.string.pref_phone_app_key), "com.android.contacts/com.android.contacts.activities.DialtactsActivity");
    }

    public final String getSmsAppComponent() {
        return this.getStringPref(this.context.getString(R.string.pref_sms_app_key), "com.android.mms/com.android.mms.ui.ConversationList");
    }

    public final String getGmailAppComponent() {
        return this.getStringPref(this.context.getString(R.string.pref_gmail_app_key), "com.google.android.gm/com.google.android.gm.ConversationListActivityGmail");
    }

    public final String getK9AppComponent() {
        return this.getStringPref(this.context.getString(R.string.pref_k9mail_app_key), "com.fsck.k9/com.fsck.k9.activity.Accounts");
    }

    public final String getSamsungMailAppComponent() {
        return this.getStringPref(this.context.getString(R.string.pref_samsungmail_app_key), "com.android.email/com.android.email.activity.Welcome");
    }

    public final String getNotificationApps() {
        // Empty string when unset.
        return this.getStringPref(this.context.getString(R.string.pref_notification_apps), "");
    }

    public final void setLastRequestTime(Long lastRequestTime) {
        // Unboxed before the null-store check, so a null argument throws even when no store
        // exists.
        long longValue = lastRequestTime.longValue();
        if (this.prefs != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putLong(lastRequestTimeKey, longValue);
            // commit writes synchronously and returns only after the save, unlike putBooleanPref's
            // apply, which writes to disk in the background.
            editor.commit();
        }
    }

    private String getStringPref(String key, String defaultValue) {
        if (this.prefs != null) {
            return this.prefs.getString(key, defaultValue);
        }
        return defaultValue;
    }

    private boolean getBooleanPref(String key, boolean defaultValue) {
        if (this.prefs != null) {
            // Yields false when the key is missing or the store is null.
            return this.prefs.getBoolean(key, false);
        }
        return false;
    }

    private void putBooleanPref(String key, boolean value) {
        if (this.prefs != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean(key, value);
            // apply updates the in-memory values at once, so a following read sees the new value
            // before the disk write finishes.
            editor.apply();
        }
    }
}
