/*
 * Holds the application context, which Launcher.onCreate sets.
 */
package com.android.launcher3;

import android.content.Context;

public class LauncherModel {
    public Context appContext;
}
