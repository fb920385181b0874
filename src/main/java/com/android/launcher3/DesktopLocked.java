package com.android.launcher3;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alpha.flyme.launcher.R;

/**
 * Shown while the desktop is locked. It offers a cancel button, a padlock long press and a switch
 * for automatic relocking.
 */
public class DesktopLocked extends Activity implements View.OnClickListener {

    private Button cancelButton;
    private View relockView;
    SwitchCompat relockSwitch;
    private TextView relockInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desktop_locked);

        // Set the title.
        setTitle(R.string.desktop_is_locked);

        // Set up the button actions.
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        // Set up a long click listener on the padlock.
        View padlock = findViewById(R.id.padlock);
        padlock.setOnLongClickListener(new PadlockLongClickListener(this));

        // Post a delayed task to run after ten seconds.
        Handler handler = new Handler();
        // Runs RelockTimeoutRunnable after 10000 ms, that is ten seconds.
        handler.postDelayed(new RelockTimeoutRunnable(this), 10000);

        // Initialise the ability to switch the automatic relock off.
        relockView = findViewById(R.id.automatically_relock);
        relockView.setOnClickListener(this);

        relockSwitch = findViewById(R.id.automatically_relock_switch);
        relockSwitch.setOnClickListener(this);
        // Automatic relock starts switched on each time this screen is created.
        relockSwitch.setChecked(true);

        relockInfo = (TextView) findViewById(R.id.automatically_relock_info);
    }

    @Override
    public void onClick(View v) {
        // A tap on the switch has already toggled it, so only a tap on the surrounding row flips
        // it by hand. Flipping again for a switch tap would undo the user's change.
        if (v.equals(cancelButton)) {
            // Close the screen.
            finish();

        } else if (v == relockView) {
            // Flip the automatically relock switch.
            relockSwitch.setChecked(!relockSwitch.isChecked());
            updateRelockInfo();

        } else if (v == relockSwitch) {
            // Update the info text for the flipped switch.
            updateRelockInfo();
        }
    }

    /**
     * Updates the information about the automatically lock feature.
     */
    private void updateRelockInfo() {
        if (relockSwitch.isChecked()) {
            relockInfo.setText(R.string.desktop_is_locked_info2);
        } else {
            relockInfo.setText(R.string.desktop_is_locked_info3);
        }
    }
}
