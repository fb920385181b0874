/*
 * Parses the stored app list into AppInfo items, creating an AppListCache over a PrefStore on
 * first use. It checks which listed apps still resolve and records each answer in appStates for
 * the app wall's row colours. It also keeps the open app walls that Launcher refreshes after a
 * reload.
 */
package com.android.applist;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.android.launcher3.AppWallActivity;
import com.android.launcher3.settings.PrefStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Serves the cached app list and keeps the open app walls. */
public class AppListManager {
    public final Map<ComponentName, Boolean> appStates = new ConcurrentHashMap<>();
    public AppInfo selectedApp;
    /**
     * Copy-on-write, so Launcher can iterate it while walls register or leave.
     */
    public final List<AppWallActivity> listeners = new CopyOnWriteArrayList<>();
    private AppListCache cache;

    /**
     * Synchronized because it runs from background tasks and from the main thread, and it guards
     * the one-time cache creation.
     */
    public synchronized List<AppInfo> loadApps(Context context) {
        if (cache == null) {
            cache = new AppListCache(context.getApplicationContext(), new PrefStore(context));
        }
        List<AppInfo> apps = new ArrayList<>();
        // An empty stored list splits into one empty line, which has no tab and yields no apps.
        for (String line : cache.getAppList().split("\n")) {
            int tab = line.indexOf('\t');
            if (tab > 0) {
                apps.add(new AppInfo(line.substring(tab + 1), ComponentName.unflattenFromString(line.substring(0, tab))));
            }
        }
        return apps;
    }

    public int getInstalledCount(Context context) {
        int count = 0;
        for (AppInfo app : loadApps(context)) {
            boolean installed = context.getPackageManager().resolveActivity(new Intent().setComponent(app.componentName), 0) != null;
            count += installed ? 1 : 0;
            appStates.put(app.componentName, installed);
        }
        return count;
    }

    public void addListener(AppWallActivity wall) {
        listeners.add(wall);
    }

    public void removeListener(AppWallActivity wall) {
        listeners.remove(wall);
    }
}
