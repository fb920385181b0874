/*
 * On timeout, sets the lock flag only while the screen's relock switch is checked, then finishes
 * that screen either way.
 */
package com.android.launcher3;

/** Locks the desktop again when the relock switch is on, and closes the locked screen. */
final class RelockTimeoutRunnable implements Runnable {
    private DesktopLocked activity;

    RelockTimeoutRunnable(DesktopLocked activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.relockSwitch.isChecked()) {
            LauncherAppState.getInstance().desktopLocked = true;
        }
        activity.finish();
    }
}
