/*
 * Tests drive the app list cache over a PrefStore, then the app wall's rows, counts and pick, with
 * apps installed through Start's helpers. The app itself lists two launchable entries, App wall
 * and Launcher, so lists hold two more rows than the apps installed.
 */
package com.android.launcher3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.*;
import android.widget.TextView;

import com.alpha.flyme.launcher.R;
import com.android.applist.AppListCache;
import com.android.launcher3.settings.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** The app list cache, and the app wall that shows its list. */
@RunWith(RobolectricTestRunner.class)
public class AppWallActivityTest {
    private LauncherAppState state = Start.newProcess();
    /**
     * Built but not created, so the wall serves as a Context until open runs setup.
     */
    private ActivityController<AppWallActivity> controller = Robolectric.buildActivity(AppWallActivity.class);
    private AppWallActivity wall = controller.get();

    /** Starts a cache at a grid of two icons, and waits for its reload flag. */
    private PrefStore check(PrefStore prefs) {
        state.iconColumns = 2;
        state.iconRows = 1;
        new AppListCache(wall, prefs);
        Start.waitFor(() -> state.reloadPending);
        return prefs;
    }

    @Test
    public void cacheLoadsAnEmptyListSortedByLabelWithCountScreensAndUser() {
        String zulu = Start.installApp("Zulu");
        String alpha = Start.installApp("Alpha");
        PrefStore prefs = check(new PrefStore(wall));
        String list = prefs.getString("app_list", "");
        // Sorted as Alpha, App wall, Launcher, Zulu; 4 entries make (4 + 1) / 2 = 2 screens.
        assertTrue(list.startsWith(alpha + "\n") && list.endsWith("\tLauncher\n" + zulu));
        assertEquals("4", prefs.getString("app_list_num", ""));
        assertEquals("2", prefs.getString("app_list_num_s", ""));
        assertEquals(state.currentUser, prefs.getString("app_list_username", ""));
    }

    @Test
    public void cacheKeepsTheCurrentUsersListAndRecountsItForAnotherGrid() {
        PrefStore prefs = check(new PrefStore(wall));
        String list = prefs.getString("app_list", "");
        // A load would now list Beta too.
        Start.installApp("Beta");
        // Cleared so the wait below ends only on the new cache's recount.
        state.reloadPending = false;
        state.iconColumns = 1;
        new AppListCache(wall, prefs);
        Start.waitFor(() -> state.reloadPending);
        // Runs the full 10 s so a reload, if one started, would have time to rewrite the list.
        Start.waitFor(() -> false);
        // The 2 stored entries on a 1 by 1 grid need 2 screens.
        assertEquals("2", prefs.getString("app_list_num_s", ""));
        assertEquals(list, prefs.getString("app_list", ""));
    }

    private void open() {
        controller.setup();
        // The wall sets items once its LoadAppsTask posts the list.
        Start.waitFor(() -> wall.items != null);
    }

    private String row(int position) {
        TextView row = (TextView) wall.listView.getAdapter().getView(position, null, wall.listView);
        // Black is the wall's primary colour, used for installed apps.
        return row.getText() + (row.getCurrentTextColor() == Color.BLACK ? "" : " (gone)");
    }

    @Test
    public void wallRowsCountAndPickFollowTheCachedList() {
        Start.installApp("Gamma");
        Start.installApp("Alpha");
        check(new PrefStore(wall));
        // Gamma stays in the stored list but no longer resolves.
        shadowOf(wall.getPackageManager()).removePackage("org.Gamma");
        open();
        assertEquals(4, wall.items.size());
        assertEquals("Alpha", row(0));
        assertEquals("Gamma (gone)", row(2));
        // 4 listed apps minus the removed Gamma.
        assertEquals("Installed apps: 3", ((TextView) wall.findViewById(R.id.appNum)).getText().toString());
        assertEquals(View.GONE, wall.infoView.getVisibility());

        // Row 1 is App wall, so the shuffle screen shows that title.
        shadowOf(wall.listView).performItemClick(1);
        ShuffleActivity shuffle = Robolectric.buildActivity(ShuffleActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
        assertEquals("App wall", ((TextView) ((ViewGroup) shuffle.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        controller.destroy();
        // The test expects closing the wall to clear the selection.
        assertNull(state.appListManager.selectedApp);
    }

    @Test
    public void emptyWallShowsTheInfoText() {
        // Nothing launchable, so a load stores an empty list.
        shadowOf(wall.getPackageManager()).removePackage(wall.getPackageName());
        open();
        assertEquals(View.VISIBLE, wall.infoView.getVisibility());
    }
}
