/*
 * Refreshes one app wall. In the background it records which apps still resolve, then parses the
 * list again. On the main thread it replaces the wall's rows, sets the adapter anew and shows the
 * info text only for an empty list.
 */
package com.android.launcher3;

import android.os.AsyncTask;
import android.view.View;

import com.android.applist.AppInfo;
import com.android.applist.AppListManager;

import java.util.List;

/** Checks which apps are installed in the background, then shows the list on the app wall. */
final class LoadAppsTask extends AsyncTask<Void, Void, List<AppInfo>> {
    private AppWallActivity activity;

    LoadAppsTask(AppWallActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        AppListManager manager = LauncherAppState.getInstance().appListManager;
        manager.getInstalledCount(activity);
        return manager.loadApps(activity);
    }

    @Override
    protected void onPostExecute(List<AppInfo> apps) {
        activity.adapter.clear();
        activity.adapter.addAll(apps);
        activity.items = apps;
        activity.listView.setAdapter(activity.adapter);
        activity.infoView.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
