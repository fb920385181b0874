/*
 * Decides between a full reload, when no list is stored or it belongs to another user, and a
 * cheaper recount of screens from the stored app count.
 */
package com.android.applist;

import android.content.Context;

/** Checks the stored app list against the current user and grid size, off the main thread. */
public class AppListLoader implements Runnable {
    private AppListBase cache;
    private Context context;

    public AppListLoader(AppListBase cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public void run() {
        String currentUser = cache.getCurrentUser();
        if (cache.getAppList().isEmpty() || !cache.getAppListUsername().equals(currentUser)) {
            cache.loadAppList(context, currentUser);
            return;
        }
        String screenCount = cache.getScreenCount(Integer.parseInt(cache.getAppListNum()));
        // Only a change is stored and flagged: 2 apps go from 1 to 2 screens when the grid shrinks
        // to 1 by 1.
        if (!screenCount.equals(cache.getAppListNumS())) {
            cache.setAppListNumS(screenCount);
            cache.setReloadPending();
        }
    }
}
