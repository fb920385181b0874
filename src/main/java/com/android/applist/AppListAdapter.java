/*
 * Adapts the stored app list to a list view, painting each row's title by the installed state that
 * AppListManager.getInstalledCount records in the shared map.
 */
package com.android.applist;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** One row per app: its title in the primary colour when installed, else in the secondary one. */
public class AppListAdapter extends ArrayAdapter<AppInfo> {
    private int primaryColor;
    private int secondaryColor;
    /**
     * Shared with AppListManager, so later checks show when rows are next drawn.
     */
    private Map<ComponentName, Boolean> appStates;

    public AppListAdapter(Context context, int primaryColor, int secondaryColor, List<AppInfo> apps, Map<ComponentName, Boolean> appStates) {
        super(context, android.R.layout.simple_list_item_1, apps);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.appStates = appStates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base row's text comes from AppInfo's default toString, hence the title is set below.
        TextView row = (TextView) super.getView(position, convertView, parent);
        AppInfo app = getItem(position);
        row.setText(app.title);
        // A missing entry reads as not installed.
        row.setTextColor(Boolean.TRUE.equals(appStates.get(app.componentName)) ? primaryColor : secondaryColor);
        return row;
    }
}
