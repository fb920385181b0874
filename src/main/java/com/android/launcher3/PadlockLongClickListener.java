/*
 * A long press on the padlock clears the lock flag and finishes the locked screen; returning true
 * consumes the press.
 */
package com.android.launcher3;

import android.view.View;

/** Unlocks the desktop and closes the locked screen. */
final class PadlockLongClickListener implements View.OnLongClickListener {
    private DesktopLocked activity;

    PadlockLongClickListener(DesktopLocked activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        LauncherAppState.getInstance().desktopLocked = false;
        activity.finish();
        return true;
    }
}
