/*
 * Builds and stores the launcher's app list through abstract accessors that a subclass backs with
 * storage. LoadAppListTask queries launchable activities on a background thread, then on the main
 * thread writes the list, its count, its screen count and its user, and finally flags a reload.
 * getScreenCount turns an app count into screens for the current icon grid.
 */
package com.android.applist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app list fields. The list is stored as lines of a flattened component, tab, label. */
public abstract class AppListBase {

    protected abstract String getAppList();
    protected abstract void setAppList(String appList);
    protected abstract String getAppListNum();
    protected abstract void setAppListNum(String appListNum);
    protected abstract String getAppListNumS();
    protected abstract void setAppListNumS(String appListNumS);
    protected abstract String getAppListUsername();
    protected abstract void setAppListUsername(String username);
    protected abstract int getIconColumns();
    protected abstract int getIconRows();
    protected abstract String getCurrentUser();
    protected abstract void loadAppList(Context context, String username);
    protected abstract void setReloadPending();

    /**
     * Rounds up: 4 apps on a 2 by 1 grid give (4 + 2 - 1) / 2 = 2 screens. Columns and rows must
     * be positive.
     */
    final String getScreenCount(int appCount) {
        int perScreen = getIconColumns() * getIconRows();
        return String.valueOf((appCount + perScreen - 1) / perScreen);
    }

    /** Lists the launchable activities in the background, sorted by label, and stores them. */
    protected class LoadAppListTask extends AsyncTask<Void, Void, List<String>> {
        private Context context;
        private String username;

        public LoadAppListTask(Context context, String username) {
            this.context = context;
            this.username = username;
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            PackageManager pm = context.getPackageManager();
            Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> activities = pm.queryIntentActivities(launchable, 0);
            // Orders the lines by display label, so the stored list is already sorted.
            Collections.sort(activities, new ResolveInfo.DisplayNameComparator(pm));
            List<String> lines = new ArrayList<>();
            for (ResolveInfo info : activities) {
                // Same packageName/className form as ComponentName.flattenToString, which
                // AppListManager unflattens when it parses the list.
                lines.add(info.activityInfo.packageName + "/" + info.activityInfo.name + "\t" + info.loadLabel(pm));
            }
            return lines;
        }

        @Override
        protected void onPostExecute(List<String> lines) {
            setAppList(TextUtils.join("\n", lines));
            setAppListNum(String.valueOf(lines.size()));
            setAppListNumS(getScreenCount(lines.size()));
            // The recorded user lets AppListLoader tell whether this list is still current.
            setAppListUsername(username);
            // Flagged last, so whoever acts on the flag reads a complete list and counts.
            setReloadPending();
        }
    }
}
