/*
 * Persists four app-list strings in a PrefStore under fixed keys, and reads grid size, current
 * user and the reload flag from the shared LauncherAppState singleton, supplying the storage and
 * environment hooks that AppListBase declares. Construction stores the PrefStore first and then
 * starts a background thread running an AppListLoader on this object.
 */
package com.android.applist;

import android.content.Context;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.settings.PrefStore;

public final class AppListCache extends AppListBase {
    private PrefStore prefs;

    public AppListCache(Context context, PrefStore prefs) {
        // Assigned before the thread starts, and Thread.start makes this earlier write visible to
        // the new thread, so the loader sees the store if it calls the getters below.
        this.prefs = prefs;
        new Thread(new AppListLoader(this, context)).start();
    }

    @Override
    protected final String getAppList() {
        // Each getter returns the empty string when its key has never been written.
        return this.prefs.getString("app_list", "");
    }

    @Override
    protected final void setAppList(String appList) {
        this.prefs.putString("app_list", appList);
    }

    @Override
    protected final String getAppListNum() {
        return this.prefs.getString("app_list_num", "");
    }

    @Override
    protected final void setAppListNum(String appListNum) {
        this.prefs.putString("app_list_num", appListNum);
    }

    @Override
    protected final String getAppListNumS() {
        return this.prefs.getString("app_list_num_s", "");
    }

    @Override
    protected final void setAppListNumS(String appListNumS) {
        this.prefs.putString("app_list_num_s", appListNumS);
    }

    @Override
    protected final String getAppListUsername() {
        return this.prefs.getString("app_list_username", "");
    }

    @Override
    protected final void setAppListUsername(String username) {
        this.prefs.putString("app_list_username", username);
    }

    @Override
    protected final int getIconColumns() {
        return LauncherAppState.getInstance().iconColumns;
    }

    @Override
    protected final int getIconRows() {
        return LauncherAppState.getInstance().iconRows;
    }

    @Override
    protected final String getCurrentUser() {
        return LauncherAppState.getInstance().currentUser;
    }

    @Override
    protected final void loadAppList(Context context, String username) {
        // Starts a fresh LoadAppListTask on each call.
        new LoadAppListTask(context, username).execute();
    }

    @Override
    protected final void setReloadPending() {
        LauncherAppState.getInstance().reloadPending = true;
    }
}
