/*
 * Shows the app-wall list screen. onCreate builds an AppListAdapter from the shared
 * LauncherAppState data, registers with its appListManager and starts a LoadAppsTask. onResume
 * refreshes the installed-app count, and a row click stores the chosen AppInfo as the manager's
 * selectedApp before opening ShuffleActivity. onDestroy clears that selection and unregisters,
 * pairing with onCreate.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.flyme.launcher.R;
import com.android.applist.AppInfo;
import com.android.applist.AppListAdapter;

import java.util.List;

public class AppWallActivity extends Activity implements AdapterView.OnItemClickListener {
    ListView listView;
    TextView infoView;
    AppListAdapter adapter;
    LayoutInflater inflater;
    List<AppInfo> items;
    ClickHandler clickHelper;
    private TextView appCountView;

    public AppWallActivity() {
        // Built in the constructor, before onCreate, so the helper exists for the whole life of
        // the activity.
        this.clickHelper = new ClickHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_wall);
        this.listView = this.findViewById(android.R.id.list);
        this.inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.appCountView = this.findViewById(R.id.appNum);
        this.infoView = this.findViewById(R.id.text_info);
        this.adapter = new AppListAdapter(this, LauncherAppState.getInstance().appWallPrimary, LauncherAppState.getInstance().appWallSecondary, LauncherAppState.getInstance().appListManager.loadApps(this), LauncherAppState.getInstance().appListManager.appStates);
        // Must be matched by removeListener in onDestroy, or the shared manager keeps a reference
        // to this finished activity.
        LauncherAppState.getInstance().appListManager.addListener(this);
        this.listView.setOnItemClickListener(this);
        new LoadAppsTask(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume, so the count reflects apps installed or removed while another
        // screen was in front.
        this.appCountView.setText(this.getString(R.string.installed_app) + " " + LauncherAppState.getInstance().appListManager.getInstalledCount(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LauncherAppState.getInstance().appListManager.selectedApp = null;
        LauncherAppState.getInstance().appListManager.removeListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        // The position indexes items directly, so items must hold the rows in the order the list
        // shows them.
        AppInfo appInfo = this.items.get(position);
        // Handed over through the shared manager rather than the Intent; onDestroy resets it to
        // null.
        LauncherAppState.getInstance().appListManager.selectedApp = appInfo;
        Intent intent = new Intent();
        intent.setClass(this, ShuffleActivity.class);
        this.startActivity(intent);
    }
}
