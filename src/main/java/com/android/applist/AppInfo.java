/*
 * An app of the stored list: its label and the component that launches it.
 */
package com.android.applist;

import android.content.ComponentName;

public class AppInfo {
    public final String title;
    public final ComponentName componentName;

    public AppInfo(String title, ComponentName componentName) {
        this.title = title;
        this.componentName = componentName;
    }
}
