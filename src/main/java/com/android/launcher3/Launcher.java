/*
 * The main activity binds a desktop row per stored app, then polls every 500 ms on its handler.
 * When LauncherAppState's reload flag is set, it clears the flag, rebinds the rows and starts a
 * LoadAppsTask for each registered app wall. A long press opens the locked screen while the
 * desktop is locked; otherwise it starts a platform drag whose DragObject names this activity as
 * source.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alpha.flyme.launcher.R;
import com.android.applist.AppInfo;

/** The home screen: the Edit drop target above one shortcut per app of the stored list. */
public class Launcher extends Activity implements DropTargetInfo, AdapterView.OnItemLongClickListener, Runnable {
    private LauncherModel model = new LauncherModel();
    private Handler handler = new Handler();
    ArrayAdapter<ShortcutItemInfo> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState.getInstance().currentUser = Process.myUserHandle().toString();
        model.appContext = getApplicationContext();
        setContentView(R.layout.launcher);
        ((ButtonDropTarget) findViewById(R.id.edit_target)).launcher = this;
        // Rows show each ShortcutItemInfo's toString, which is its title.
        items = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        BaseRecyclerView desktop = findViewById(R.id.desktop);
        desktop.setAdapter(items);
        desktop.setOnItemLongClickListener(this);
        bindItems();
        // Starts the poll; run reschedules itself until onDestroy removes it.
        handler.post(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows titles changed on the edit screen.
        items.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(this);
    }

    /** Shows a reloaded app list here and on the open app walls. */
    @Override
    public void run() {
        LauncherAppState state = LauncherAppState.getInstance();
        if (state.reloadPending) {
            // Cleared before rebinding, so a reload flagged meanwhile is caught on the next tick.
            state.reloadPending = false;
            bindItems();
            for (AppWallActivity wall : state.appListManager.listeners) {
                new LoadAppsTask(wall).execute();
            }
        }
        handler.postDelayed(this, 500);
    }

    private void bindItems() {
        items.clear();
        for (AppInfo app : LauncherAppState.getInstance().appListManager.loadApps(this)) {
            items.add(new ShortcutItemInfo(app.title));
        }
    }

    public LauncherModel getModel() {
        return model;
    }

    @Override
    public boolean supportsEditDropTarget() {
        return true;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (LauncherAppState.getInstance().desktopLocked) {
            startActivity(new Intent(this, DesktopLocked.class));
        } else {
            // No clip data travels; drop targets read the item from the DragObject local state.
            view.startDragAndDrop(null, new View.DragShadowBuilder(view), new DragObject(this, items.getItem(position)), 0);
        }
        return true;
    }
}
