/*
 * Shows the title of AppListManager's selected app as its only view; a selection must exist before
 * this starts.
 */
package com.android.launcher3;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the app picked on the app wall. */
public class ShuffleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText(LauncherAppState.getInstance().appListManager.selectedApp.title);
        setContentView(titleView);
    }
}
