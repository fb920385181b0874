/*
 * Holds process-wide launcher settings in a single instance: grid size, current user, app wall
 * colours, lock state and the shared AppListManager.
 */
package com.android.launcher3;

import android.graphics.Color;

import com.android.applist.AppListManager;

/** Launcher-wide state of the process. */
public final class LauncherAppState {
    private static final LauncherAppState INSTANCE = new LauncherAppState();

    public int iconColumns = 4;
    /**
     * 4 by 5 puts 20 icons on a screen.
     */
    public int iconRows = 5;
    public String currentUser;
    /** The Launcher shows the stored app list again and clears this. */
    public volatile boolean reloadPending;
    public int appWallPrimary = Color.BLACK;
    public int appWallSecondary = Color.GRAY;
    public AppListManager appListManager = new AppListManager();
    public boolean desktopLocked = true;

    public static LauncherAppState getInstance() {
        return INSTANCE;
    }
}
