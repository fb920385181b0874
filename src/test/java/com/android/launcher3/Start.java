/*
 * A test that starts the launcher twice in a row, plus helpers the other tests share. newProcess
 * resets the launcher's shared state as a fresh process would, installApp registers a launchable
 * activity in Robolectric's package manager, and waitFor alternates real sleeps with main-looper
 * time.
 */
package com.android.launcher3;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;

import com.android.applist.AppListManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Starts the launcher twice and prints its desktop: mvn -B -q test -Dtest=Start. Its helpers serve the tests. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        installApp("Camera");
        installApp("Browser");
        installApp("Clock");
        for (String start : new String[] {"first", "second"}) {
            // A new process each time, with the preferences of the first.
            newProcess();
            ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
            // Rows bound during onCreate, before any waiting.
            System.out.println(start + " start, desktop rows on opening: " + controller.get().items.getCount());
            // Gives the background load its full 10 s.
            waitFor(() -> false);
            for (int i = 0; i < controller.get().items.getCount(); i++) {
                System.out.println("  " + controller.get().items.getItem(i));
            }
            controller.destroy();
        }
    }

    static LauncherAppState newProcess() {
        LauncherAppState state = LauncherAppState.getInstance();
        // A fresh manager drops the cached list parser, the installed states, the listeners and
        // the selection.
        state.appListManager = new AppListManager();
        state.reloadPending = false;
        state.desktopLocked = true;
        state.currentUser = "UserHandle{0}";
        return state;
    }

    /** Installs a launchable app and returns its line in a stored list. */
    static String installApp(String label) {
        ComponentName component = new ComponentName("org." + label, "org." + label + ".Main");
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        // The label is what the list sorts by and shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        // Same tab-separated form that AppListBase writes.
        return component.flattenToString() + "\t" + label;
    }

    /** Runs background work and the main looper until done, or for 10 s of looper time. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // 20 ms of real time for background threads, then 100 ms of looper time; 100 rounds
            // make 10 s.
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
